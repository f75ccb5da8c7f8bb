package com.tencent.qcloud.tuicore.util;

/** Stand-in for TUICore's ErrorMessageConverter: no localized IM error table here, the message is kept. */
public class ErrorMessageConverter {
    public static String convertIMError(int errorCode, String errorMessage) {
        return errorMessage;
    }
}
