package com.tencent.liteav.videobase.filter;

/** Stand-in for an R8-outlined identity helper of LiteAV's filters: hands the filter back. */
public final class ProgramSupplier {
    private ProgramSupplier() {
    }

    public static <T extends TextureFilter> T get(T filter) {
        return filter;
    }
}
