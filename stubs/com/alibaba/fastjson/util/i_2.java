package com.alibaba.fastjson.util;

/** Stand-in for fastjson's value converter function (obfuscated name as the app calls it). */
public interface i_2 {
    Object apply_2(Object value);
}
