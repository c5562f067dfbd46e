/*
 * Stand-in for the Xiaomi ad-mediation SDK's request settings: the sizes and reward of an ad and
 * the containers that its creative is shown in.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private ViewGroup bannerContainer;
    private ViewGroup templateContainer;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }

    // The stand-in shows banners in their container and reward videos in the activity that
    // showAd is given, so these keep nothing.
    public void setBannerActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }
}
