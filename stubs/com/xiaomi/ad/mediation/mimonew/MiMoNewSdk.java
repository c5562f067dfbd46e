/*
 * Stand-in for the Xiaomi ad-mediation SDK's entry point, not the ad service: start-up always
 * succeeds. It also makes the stand-in's creatives, solid-coloured placeholders with a word.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static final String TAG = "MiMoNewSdk";

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.d(TAG, "init " + appId + " " + appName);
        listener.onSuccess();
    }

    /** A placeholder creative: one word, white on the given colour. */
    public static TextView creative(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
