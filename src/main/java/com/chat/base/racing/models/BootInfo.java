/*
 * Serializable holder for startup settings: an id, an API URL, a TCP address and a nested OssInfo,
 * each with a plain getter and setter. getInviteCodeFromId derives a code from a given id string.
 */
package com.chat.base.racing.models;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.util.Preconditions$zzc;

import java.io.Serializable;

@Keep
public class BootInfo implements Serializable {


    private String id;
    private OssInfo mOssInfo;
    private String apiUrl;

    private String mTcpAddress;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * Works on its argument, not on the stored id field. It returns the run of ASCII letters at
     * the end of the string. For example, "abc123XYZ" stops at '3' at index 5 and returns "XYZ".
     * "ab12" returns "", and null or empty input returns "".
     */
    public String getInviteCodeFromId(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // 取末尾连续的字母部分
        int separatorIndex = id.length() - 1;
        while (separatorIndex >= 0) {
            char c = id.charAt(separatorIndex);
            if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z')) {
                break;
            }
            separatorIndex--;
        }
        // The loop stops on the first non-letter, or at -1 when every character is a letter.
        // Stepping forward one gives the start of the letter run, which is 0 for an all-letter id,
        // so the whole string is returned.
        separatorIndex++;
        return id.substring(separatorIndex);
    }

    public OssInfo getOssInfo() {
        return mOssInfo;
    }

    public String getTcpAddress() {
        return mTcpAddress;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOssInfo(OssInfo info) {
        this.mOssInfo = info;
    }

    public void setTcpAddress(String tcpAddress) {
        this.mTcpAddress = tcpAddress;
    }


    /**
     * Only the OssInfo and the TCP address go into the text; id and apiUrl are left out.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(Preconditions$zzc.b(""));
        stringBuilder.append(this.mOssInfo);
        stringBuilder.append(Preconditions$zzc.b(""));
        stringBuilder.append(this.mTcpAddress);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
