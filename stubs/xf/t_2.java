package xf;

/** Stand-in for kotlin-reflect's class constructor descriptor implementation (obfuscated name as the app calls it). */
public abstract class t_2 extends i_2 {
}
