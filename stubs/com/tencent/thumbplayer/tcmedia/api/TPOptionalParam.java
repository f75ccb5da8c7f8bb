package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPOptionalParam: one keyed player option (a long, a boolean or an object). */
public class TPOptionalParam {
    private int key;
    private final OptionalParamLong paramLong = new OptionalParamLong();
    private final OptionalParamBoolean paramBoolean = new OptionalParamBoolean();
    private final OptionalParamObject paramObject = new OptionalParamObject();
    private int paramType;

    public int getKey() {
        return key;
    }

    public int getParamType() {
        return paramType;
    }

    public OptionalParamLong getParamLong() {
        return paramLong;
    }

    public OptionalParamBoolean getParamBoolean() {
        return paramBoolean;
    }

    public OptionalParamObject getParamObject() {
        return paramObject;
    }

    public TPOptionalParam buildLong(int key, long value) {
        this.key = key;
        this.paramType = 2;
        paramLong.value = value;
        return this;
    }

    /** A queued int option (kept as a long). */
    public TPOptionalParam buildQueueInt(int key, int value) {
        this.key = key;
        this.paramType = 4;
        paramLong.value = value;
        return this;
    }

    /** A long option value. */
    public static class OptionalParamLong {
        public long value;
    }

    /** A boolean option value. */
    public static class OptionalParamBoolean {
        public boolean value;
    }

    /** An object option value. */
    public static class OptionalParamObject {
        public Object objectValue;
    }
}
