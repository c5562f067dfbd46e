/*
 * Stand-in for a Xiaomi banner ad: showing it puts a placeholder creative into the banner
 * container that its request named.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMBannerAd {
    private final MMAdConfig config;

    public MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        container.addView(MiMoNewSdk.creative(container.getContext(), "横幅广告", 0xFF1565C0),
                new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        Log.d("MMBannerAd", "show");
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdRenderFail(int errorCode, String message);

        void onAdShow();

        void onAdDismissed();

        void onAdClicked();
    }
}
