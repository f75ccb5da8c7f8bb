package com.chat.base.ui.components;

/**
 * A clickable span's payload: what was tapped (mention, url, ...) and its text.
 */
public class NormalClickableContent {
    public enum NormalClickableTypes {
        Remind, URL, Phone, Email, Other
    }

    public NormalClickableTypes type;
    public String content;

    public NormalClickableContent(NormalClickableTypes type, String content) {
        this.type = type;
        this.content = content;
    }
}
