package kotlin.collections;

/** Stand-in for kotlin.collections.ArrayDeque under its obfuscated name as the app calls it. */
public class k_2 extends java.util.ArrayList<Object> {
}
