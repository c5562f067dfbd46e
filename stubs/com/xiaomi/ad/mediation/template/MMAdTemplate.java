/*
 * Stand-in for the Xiaomi ad-mediation SDK's template-ad loader: each load is answered by the
 * stand-in ad network with a list of template ads, as many as the system property mimo.templates
 * says (one when it is unset).
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {
    public MMAdTemplate(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        answer(() -> listener.onTemplateAdLoaded(Collections.nCopies(Integer.getInteger("mimo.templates", 1), new MMTemplateAd(config))),
                listener::onTemplateAdLoadError);
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
