/*
 * Hosts a Cocos2d-x game in one activity and connects it to a mediation ad SDK and a game-center
 * login and exit SDK. Static methods such as the PlayVideo family, showChaping, ShowWin,
 * success_back and exit are the entry points the JavaScript side calls. They reach the live
 * instance through mActivity, switch to the UI thread to load or show ads, and report results by
 * evaluating JavaScript on the GL thread. onCreate signs the user in, starts the ad SDK and, one
 * second later, creates the banner, reward-video and template ad objects, so ad calls assume that
 * delay has passed. Every lifecycle callback is forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.yzdtz.mi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static String TAG = "zzzzzzzzzzzzzzzzzzzzz";

    /**
     * Records the index string passed to PlayVideo(String); that overload leaves Video unchanged.
     */
    static String VideoIndex;
    private boolean showIcon = true;
    private String UnitId = null;
    private static RelativeLayout rl_icon;
    /**
     * Static handle to the running activity, assigned in onCreate. Every static bridge method
     * dereferences it, so none may run before that assignment, and none may run when onCreate
     * returned early on a non-root instance.
     */
    public static AppActivity mActivity;
    /**
     * Set to the current time in milliseconds on each showChaping call; GetYuansheng compares it
     * with lastTime.
     */
    public long firstTime;
    /**
     * Set when a template ad is dismissed. It starts at 0, so the first GetYuansheng check always
     * passes.
     */
    public long lastTime;

    private static LinearLayout ll_banner;

    private static final AppActivity single = new AppActivity();

    public static AppActivity getInstance() {
        return single;
    }

    public static boolean noAD = true;

    /**
     * Chooses which JavaScript success function VideoCallBack calls. It defaults to 0 and is set
     * by the PlayVideo methods that take no argument.
     */
    static int Video;

    static int NativeNum = 0;

    /**
     * Padding in pixels applied to all four sides of the template container; 0 means no padding.
     */
    private int mSize = 0;
    /**
     * Gate for template ads. It is false while a request is in flight or an ad is on screen, and
     * it returns to true on a load error, a null or empty answer, a show error, a render failure or
     * a dismissal. showChaping and ShowWin skip their request while it is false.
     */
    public boolean YuanshengShow = true;
    public ViewGroup container;
    public LayoutInflater inflater;
    private ViewGroup mBannerContainer;
    private ViewGroup mTemplateContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the task root skips all SDK setup and never assigns mActivity.
        // onDestroy skips teardown under the same condition.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        // Must be assigned before onUserAgreed and MiLogin, which pass mActivity to the SDK.
        mActivity = this;
        renoResize();
        MultiDex.install(this);
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        MiLogin();
        initMiMoSdk();
        //初始化banne
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdBanner = new MMAdBanner(getApplication(), "YOUR_BANNER_AD_UNIT_ID");
                mAdBanner.onCreate();
                showBanner();
                mAdRewardVideo = new MMAdRewardVideo(getApplication(), "YOUR_REWARD_VIDEO_AD_UNIT_ID");
                mAdRewardVideo.onCreate();
                loadRewardAD();
                mAdTemplate = new MMAdTemplate(getApplication(), "YOUR_TEMPLATE_AD_UNIT_ID");
                mAdTemplate.onCreate();
            }
        }, 1000);

    }

    //原生
    private MMAdTemplate mAdTemplate;

    /**
     * Inflates a fresh template layout, creates a new MMAdTemplate and loads one ad into its
     * container. On success, ShowNative displays the ad. showChaping and ShowWin call this on the
     * UI thread after clearing YuanshengShow.
     */
    public void requestAd() {
        Log.e(TAG, "requestAd: ");
        templateView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_template, null);
        mTemplateContainer = templateView.findViewById(R.id.template_container);
        mAdTemplate = new MMAdTemplate(mActivity, "YOUR_TEMPLATE_AD_UNIT_ID");
        mAdTemplate.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        mTemplateContainer.setPadding(mSize, mSize, mSize, mSize);
        adConfig.setTemplateContainer(mTemplateContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> mmTemplateAds) {
                // The first ad in the returned list is the one stored and shown. A null or empty
                // list instead records an error with code -100 and reopens the gate.
                if (mmTemplateAds != null && !mmTemplateAds.isEmpty()) {
                    Log.e(TAG, "onTemplateAdLoaded: " + mmTemplateAds);
                    mNativeAd.setValue(mmTemplateAds.get(0));
                    ShowNative();
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    YuanshengShow = true;
                }

            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "onTemplateAdLoadError: " + mmAdError);
                // Reopens the gate so the next showChaping or ShowWin call can try again.
                YuanshengShow = true;
            }
        });
    }

    /**
     * Holds the most recently loaded template ad, which ShowNative reads.
     */
    private MutableLiveData<MMTemplateAd> mNativeAd = new MutableLiveData<>();
    public LinearLayout templateView;

    /**
     * Shows the ad held in mNativeAd, then attaches templateView, which contains the template
     * container, over the game as a full-size content view anchored at the bottom centre, until
     * the ad is dismissed. It must follow a successful load, because mNativeAd is read without a
     * null check.
     */
    public void ShowNative() {
        final LinearLayout shownView = templateView;
        mNativeAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdRenderFailed() {
                Log.e(TAG, "onAdRenderFailed: ");
                YuanshengShow = true;
            }

            @Override
            public void onError(MMAdError mmAdError) {
                MLog.e("TemplateAdFragment", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                YuanshengShow = true;
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: ");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed: ");
                // Dismissal takes this ad's templateView away, reopens the gate and stamps
                // lastTime, which starts the 30-second wait that GetYuansheng checks.
                ((ViewGroup) shownView.getParent()).removeView(shownView);
                YuanshengShow = true;
                lastTime = System.currentTimeMillis();
            }
        });
        //TODO 根据需求调整LayoutParams
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addContentView(templateView, layoutParams);
    }


    //banner
    private MMAdBanner mAdBanner;
    public LinearLayout bannerView;
    private MMBannerAd mBannerAd;

    /**
     * Inflates a new banner layout, clears its ad container and loads a banner sized for a 600 by
     * 90 view from 640 by 320 images. When an ad arrives, loadBanner shows it. This needs
     * mAdBanner, which exists only after the delayed runnable in onCreate has run.
     */
    public void showBanner() {
        bannerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_banner_ad, null);
        mBannerContainer = bannerView.findViewById(R.id.view_ad_container);
        mBannerContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 320;
        adConfig.imageWidth = 640;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mBannerContainer);
        adConfig.setBannerActivity(this);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> mmBannerAds) {
                // The first ad of a non-empty list replaces mBannerAd. With an empty or null list
                // the field keeps its earlier value, so the null check below only blocks the case
                // where no banner was ever received.
                if (mmBannerAds != null && mmBannerAds.size() > 0) {
                    mBannerAd = mmBannerAds.get(0);
                }
                // 没有拿到广告对象时不展示
                if (mBannerAd != null) {
                    loadBanner();
                }


            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "onBannerAdLoadError: " + mmAdError.toString());
            }


        });
    }

    /**
     * Shows mBannerAd into the container prepared by showBanner, then adds bannerView at its
     * natural size at the bottom centre of the window. The listener callbacks are empty, so render
     * failures and dismissals change no state.
     */
    public void loadBanner() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdRenderFail(int errorCode, String message) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdClicked() {

            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addContentView(bannerView, layoutParams);
    }

    //小米登录
    public void MiLogin() {
        Log.e(TAG, "MiLogin: 小米登录");
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                Log.e(TAG, "finishLoginProcess:     " + code);
                switch (code) {
                    case 0:
                        Log.e(TAG, "finishLoginProcess:登陆成功");
                        String uid = info.getUid(); //获取用户的登陆后的UID（即用户唯一标识）
                        String session = info.getSessionId(); //获取用户的登陆的Session
                        break;
                    case -102:
                        // 登录失败时重新登录
                        MiLogin();
                        Log.e(TAG, "finishLoginProcess:登陆失败");
                        break;

                    case -12:
                        Log.e(TAG, "finishLoginProcess:取消登录");
                        break;
                    default:
                        break;
                }
            }
        });

    }

    public void initMiMoSdk() {
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID",
                "益智大挑战", new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                        Log.e(TAG, "onSuccess: ");

                    }

                    @Override
                    public void onFailed(int errCode) {
                        // 延迟或者失败的回调
                        Log.e(TAG, "onFailed: " + errCode);
                    }
                });
    }


    //定时器
    public void adPushTimer() {
        // Reposts itself on a new Handler every 60,000 ms, so once started it keeps rescheduling
        // for the life of the looper. Each tick does nothing except schedule the next one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adPushTimer();
            }
        }, 1000 * 60);
    }

    /**
     * Formats the current date in the default time zone as yyyy-MM-dd, producing the strings
     * ShowWin compares against fixed dates.
     */
    public String GetTime() {
        Date day = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(day);
    }

    /**
     * Returns true when more than 30,000 ms separate the latest showChaping call from the last
     * template dismissal. For example, with lastTime 100000 a firstTime of 125000 gives 25000 and
     * returns false, while 131000 gives 31000 and returns true.
     */
    public Boolean GetYuansheng() {
        if (firstTime - lastTime > 30000) {
            return true;
        } else {
            return false;
        }
    }


    //原生广告获取
    public static void showChaping() {
        Log.e(TAG, "chapingfun: ");
        mActivity.firstTime = System.currentTimeMillis();
        Log.e(TAG, "Move: lastTime " + mActivity.lastTime);
        Log.e(TAG, "Move: firstTime " + mActivity.firstTime);
        if (mActivity.GetYuansheng()) {
            if (mActivity.YuanshengShow) {
                mActivity.YuanshengShow = false;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.requestAd();
                    }
                });
            }
        }

    }

    /**
     * Does nothing when today's date string equals either of two fixed dates. Otherwise it
     * requests a template ad like showChaping, but without stamping firstTime or checking the
     * 30-second gap.
     */
    public static void ShowWin() {
        Log.e(TAG, "ShowWin: ");
        if (mActivity.GetTime().equals("2023-08-21") || mActivity.GetTime().equals("2023-08-18")) {
        } else {
            if (mActivity.YuanshengShow) {
                mActivity.YuanshengShow = false;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.requestAd();
                    }
                });
            }
        }
    }


    /**
     * Finishes the activity and then ends the process with status 0, so later lifecycle callbacks
     * such as onDestroy are not guaranteed to run.
     */
    public static void exit() {
        mActivity.finish();
        System.exit(0);
    }

    /**
     * Stores index in VideoIndex but leaves Video unchanged, so the success callback goes to the
     * function chosen by the last numbered PlayVideo call, or cc.PlayVideoSuccess() if there was
     * none. If a reward ad is cached it is shown; otherwise a "loading, try again later" toast
     * appears and a new load starts.
     */
    public static void PlayVideo(String index) {
        VideoIndex = index;
        Log.e(TAG, "chapingfun: 0");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }
    /**
     * Video 0 selects cc.PlayVideoSuccess() with no number. The numbered variants below differ
     * only in the Video value they set, which VideoCallBack appends to the function name.
     */
    public static void PlayVideo() {
        Video = 0;
        Log.e(TAG, "chapingfun: 1");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo1() {
        Video = 1;
        Log.e(TAG, "chapingfun: 2");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo2() {
        Video = 2;
        Log.e(TAG, "chapingfun: 3");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }


    public static void PlayVideo3() {
        Video = 3;
        Log.e(TAG, "chapingfun:4 ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }


    public static void PlayVideo4() {
        Video = 4;
        Log.e(TAG, "chapingfun: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo5() {
        Log.e(TAG, "chapingfun: ");
        Video = 5;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo6() {
        Log.e(TAG, "PlayVideo6: ");
        Video = 6;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo7() {
        Log.e(TAG, "chapingfun: ");
        Video = 7;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo8() {
        Log.e(TAG, "chapingfun: ");
        Video = 8;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    public static void PlayVideo9() {
        Log.e(TAG, "chapingfun: ");
        Video = 9;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }

    /**
     * Sets the highest index, so the reward callback becomes cc.PlayVideoSuccess10().
     */
    public static void PlayVideo10() {
        Log.e(TAG, "chapingfun: ");
        Video = 10;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.mAd.getValue() != null) {
                    mActivity.showRewardAD();
                } else {
                    Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
                    mActivity.loadRewardAD();
                }
            }
        });
    }


    /**
     * Builds the JavaScript success call from Video and runs it on the GL thread, where the script
     * engine runs. For example, Video 0 gives cc.PlayVideoSuccess() and Video 3 gives
     * cc.PlayVideoSuccess3(). Video is read inside the runnable, so a PlayVideo call made in
     * between changes which function fires.
     */
    public void VideoCallBack() {
        Log.e(TAG, "VideoCallBack: ");
        if (Video == 0) {
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.PlayVideoSuccess()");
                }
            });

        } else {
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.PlayVideoSuccess" + Video + "()");
                }
            });

        }


    }

    /**
     * Static entry point that runs the success callback directly, without showing any ad.
     */
    public static void playVideoSccu() {
        Log.e(TAG, "playVideoSccu: 视频成功回调");
        mActivity.VideoCallBack();


    }


    //激励视频
    MMAdRewardVideo mAdRewardVideo;

    /**
     * Loads one reward video, with a reward of 5 coins and portrait 1080 by 1920 sizes, and
     * reports through mRewardVideoAdListener. It is called from the delayed setup in onCreate,
     * from the PlayVideo methods when nothing is cached, and from onAdShown to preload the next
     * ad.
     */
    public void loadRewardAD() {
        Log.e(TAG, "loadRewardAD: ");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    /**
     * Cached reward ad that the PlayVideo methods show when it is non-null. Only a successful load
     * sets it, and showing it clears it, so a failed follow-up load leaves nothing to show.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    /**
     * Receives an MMAdError with code -100 when a load callback delivers null instead of an ad.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


    /**
     * Only successful loads are stored; a load error leaves mAd as it was.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            Log.e(TAG, "=====" + ad);
            if (ad != null) {
                mAd.setValue(ad);
                Log.e(TAG, "=====" + mAd.getValue());
            } else {
                mAdError.setValue(new MMAdError(-100));
                Log.e(TAG, "=====" + mAdError);
            }
        }


        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {

        }
    };

    /**
     * Attaches the interaction listener and then shows the ad in mActivity. The listener must be
     * set first so that the shown and reward events reach it. Requires mAd to hold an ad, which
     * every caller checks first.
     */
    public void showRewardAD() {
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                // The shown ad is used up. As soon as it appears the next one is requested, so a
                // cached ad is usually ready for the following PlayVideo call.
                mAd.setValue(null);
                loadRewardAD();
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.e(TAG, "onAdError" + ad + "---------" + error);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdVideoComplete" + ad);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdClosed" + ad);
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.e(TAG, "onAdReward");
                // The reward is reported to JavaScript through VideoCallBack 2000 ms later on the
                // main looper, not inside the SDK callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoCallBack();
                    }
                }, 2000);
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdVideoSkipped");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {

            }
        });
        mAd.getValue().showAd(mActivity);
    }


    /**
     * Empty; calls to this and the following stubs have no effect, and loadInterstitialVideoAd
     * only logs.
     */
    public static void loadAd() {

    }


    public static void showAd() {

    }

    public static void loadInterstitialVideoAd() {
        Log.e("loadInterstitialVideoAd", "loadInterstitialVideoAd: ");
    }


    public void initLoad() {

    }

    private static void initBanner() {

    }

    private void initDataVideo() {

    }

    public void LoadNative() {

    }

    private static void initData() {

    }

    private static void loadVideo() {

    }

    private static void playVideo() {

    }

    /**
     * Wraps the string as onGameCallBack("...") and evaluates it on the GL thread. The argument is
     * inserted between quotes without escaping, so it must not contain a double quote or a
     * backslash.
     */
    public static void success_back(String callBackStr) {
        final String jsCallStr = String.format("onGameCallBack(\"%s\");", callBackStr);
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SBSBSB", "runOnGLThread: jsCallStr == " + jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    /**
     * Static handler bound to the looper of the thread that loads the class. Message 10 sends
     * success_back("0") and message 110 sends success_back("110"); other codes are only logged.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("milibuy", "msg.what = " + msg.what);
            switch (msg.what) {
                case 10:
                    success_back("0");
                    break;
                case 110:
                    success_back("110");
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // Hands the view to SDKWrapper before returning it to the engine.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // showIcon is reset to true on every pause.
        showIcon = true;
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the early return in onCreate, so an instance that skipped SDK setup also skips
        // SDK teardown.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees back presses, configuration changes, state restore and save, and onStart
        // before the base class does; the other forwarded callbacks run after super.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }


    DialogInterface.OnClickListener exitConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button finishes the activity.
            if (which == DialogInterface.BUTTON_POSITIVE)
                finish();
            return;
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Requiring a repeat count of 0 requests the exit dialog once per press rather than on
        // every auto-repeat. The event still passes to super, which can also reach onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
            MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                @Override
                public void onExit(int i) {
                    // Result 10001 is the code this class treats as a confirmed exit. The process
                    // is killed directly, which skips onDestroy.
                    if (i == 10001) {
                        Process.killProcess(Process.myPid());
                    }
                }
            });
        return super.dispatchKeyEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so the event is never consumed here, even after the exit
        // dialog is requested.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    if (code == 10001) {
                        Process.killProcess(Process.myPid());
                    }
                }
            });
        }
        return false;
    }

    /**
     * On API 28 and later, hides the status bar, lays content out beneath it and lets the window
     * extend into display cutouts on the short edges. Older versions keep the default window
     * settings.
     */
    public void renoResize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);


        }

    }


    /**
     * Empty; calling it has no effect.
     */
    public void showNativeIcon() {


    }

}
