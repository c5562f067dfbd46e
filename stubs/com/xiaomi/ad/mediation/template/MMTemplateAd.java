/*
 * Stand-in for a Xiaomi template ad: showing it puts a placeholder creative with a close control
 * into the template container that its request named. A tap on the creative is a click; a tap on
 * "关闭" takes the creative away and dismisses the ad.
 */
package com.xiaomi.ad.mediation.template;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMTemplateAd {
    private final MMAdConfig config;

    public MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        ViewGroup container = config.getTemplateContainer();
        LinearLayout creative = new LinearLayout(container.getContext());
        creative.setOrientation(LinearLayout.VERTICAL);
        TextView ad = MiMoNewSdk.creative(container.getContext(), "模板广告", 0xFF2E7D32);
        ad.setOnClickListener(v -> listener.onAdClicked());
        creative.addView(ad, new LinearLayout.LayoutParams(600, 400));
        TextView close = MiMoNewSdk.creative(container.getContext(), "关闭", 0xFF424242);
        close.setOnClickListener(v -> {
            container.removeView(creative);
            Log.d("MMTemplateAd", "dismissed");
            listener.onAdDismissed();
        });
        creative.addView(close);
        container.addView(creative);
        Log.d("MMTemplateAd", "showAd");
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
