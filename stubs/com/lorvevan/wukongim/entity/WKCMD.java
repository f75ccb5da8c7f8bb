package com.lorvevan.wukongim.entity;

import org.json.JSONObject;

/** Stand-in for the WuKongIM SDK's command message: its key and its parameters. */
public class WKCMD {
    public String cmdKey;
    public JSONObject paramJsonObject;

    public WKCMD(String cmdKey, JSONObject paramJsonObject) {
        this.cmdKey = cmdKey;
        this.paramJsonObject = paramJsonObject;
    }
}
