/*
 * Stand-in for the Xiaomi ad-mediation SDK's start-up callback.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errCode);
}
