package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsgExtra;

/** Stand-in for the WuKongIM SDK's message extra upload hook. */
public interface IUploadMsgExtraListener {
    void onUpload(WKMsgExtra msgExtra);
}
