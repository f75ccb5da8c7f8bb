package com.chat.uikit.enity;

/**
 * The user's QR card data.
 */
public class UserQr {
    public String data;
}
