package com.alibaba.fastjson.util;

/** Stand-in for a fastjson util class (obfuscated name as the app calls it; plain): s is its source value. */
public class h_2 {
    public Object s;
}
