package com.chat.base.views;

/**
 * Role interface of the app's shared helper (no methods of its own are called through it).
 */
public interface ViewCallback {
}
