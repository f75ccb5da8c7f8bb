package top.zibin.luban.io;

import java.util.ArrayList;

/**
 * Stand-in for Glide's GroupedLinkedMap.LinkedEntry, R8-repackaged under Luban's io package as the app calls it: a the
 * key, b the values, c the previous and d the next entry.
 */
public final class d_2 {
    public final e a;
    public ArrayList b;
    public d_2 c;
    public d_2 d;

    public d_2(e key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
