package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's GlideExperiments builder (obfuscated name as the app calls it): a holds the experiments. */
public class f_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
