package com.lorvevan.wukongim.message.timer;

/**
 * Stand-in for the IM SDK's network check step under its timer package (plain: a() runs one check; the stand-in
 * connection needs none).
 */
public class NetworkChecker {
    /** Runs one network check of the checker. */
    public static void a(NetworkChecker checker) {
    }
}
