package androidx.camera.core.impl;

import kotlin.reflect.jvm.internal.impl.types.w;

/**
 * Stand-in for an R8-merged type under this obfuscated name: kotlin-reflect's AbstractReceiverValue (a receiver with
 * its type), and ExoPlayer's Player as the track selection adapter holds it (only players answer S0).
 */
public abstract class l0_2 {
    private final w receiverType;

    public l0_2(w receiverType) {
        this.receiverType = receiverType;
    }

    public w getType() {
        return receiverType;
    }

    /** Player.isCommandAvailable(command). */
    public boolean S0(int command) {
        return false;
    }
}
