/*
 * Holds one claim decoded from a packet's claims array by VelmeTixContent, with toString listing
 * user id, amount and claim time.
 */
package com.chat.velmetix.model;

import androidx.core.util.Preconditions$zzc;

public final class VelmeTixClaim {

    public String userId;
    public Long amount;
    public Long claimTime;

    @Override
    public final String toString() {
        return Preconditions$zzc.b("") + userId +
                Preconditions$zzc.b("") + amount +
                Preconditions$zzc.b("") + claimTime +
                '}';
    }
}
