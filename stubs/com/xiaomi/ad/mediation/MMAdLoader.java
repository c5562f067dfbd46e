/*
 * Part of the stand-in for the Xiaomi ad-mediation SDK: what its banner, reward-video and
 * template loaders share. A load is answered later on the main looper, as a network answers, with
 * one ad, or with a no-fill error when the system property mimo.fill is false.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class MMAdLoader {
    private final String adUnitId;

    public MMAdLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
        Log.d(getClass().getSimpleName(), "onCreate " + adUnitId);
    }

    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        Log.d(getClass().getSimpleName(), "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Boolean.parseBoolean(System.getProperty("mimo.fill", "true"))) {
                loaded.run();
            } else {
                Log.d(getClass().getSimpleName(), "no ad filled");
                failed.accept(new MMAdError(-1, "no ad filled"));
            }
        });
    }
}
