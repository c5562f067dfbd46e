/*
 * Stand-in for the Xiaomi game-center SDK, not the sign-in service. miLogin answers on the main
 * looper with the codes listed in the system property mi.login (comma-separated), one a sign-in,
 * in turn, and with 0, signed in, when none is left. miAppExit shows a plain dialog whose "退出"
 * answers 10001 and whose "取消" only closes it.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String[] codes = System.getProperty("mi.login", "").split(",", 2);
        System.setProperty("mi.login", codes.length > 1 ? codes[1] : "");
        int code = codes[0].trim().isEmpty() ? 0 : Integer.parseInt(codes[0].trim());
        MiAccountInfo info = code == 0
                ? new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()) : null;
        Log.d(TAG, "miLogin answers " + code);
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, info));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("取消", null)
                .show();
    }
}
