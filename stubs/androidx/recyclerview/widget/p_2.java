package androidx.recyclerview.widget;

/** Stand-in for an obfuscated RecyclerView-package class that carries the chat screen as b (name as the app calls it). */
public class p_2 {
    public Object b;
}
