package com.alibaba.fastjson.asm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for fastjson's ASM ClassWriter (obfuscated name as the app calls it): n / o are the first and last of its
 * linked name-and-type entries, d(String) gives a name's constant-pool index.
 */
public final class c_2 {
    public Object n;
    public media.parser.TrackHolder o;
    private final List<String> constants = new ArrayList<>();

    public int d(String value) {
        int index = constants.indexOf(value);
        if (index < 0) {
            constants.add(value);
            index = constants.size() - 1;
        }
        return index + 1;
    }
}
