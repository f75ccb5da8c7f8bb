package oa;

/** Stand-in for ExoPlayer's VideoSize (obfuscated name as the app calls it; plain). */
public class u_2 {
}
