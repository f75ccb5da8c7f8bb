package com.chat.uikit.group.service.entity;

/**
 * A group's QR code and how long it stays valid.
 */
public class GroupQr {
    public int day;
    public String qrcode;
    public String expire;
}
