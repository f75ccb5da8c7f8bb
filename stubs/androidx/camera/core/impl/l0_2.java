/** Stand-in for ExoPlayer's Player interface as the track selection adapter holds it (obfuscated name as the app calls it). */
package androidx.camera.core.impl;

public interface l0_2 {

    /** Player.isCommandAvailable(command). */
    boolean S0(int command);
}
