package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Log tag under which the activity's own messages are read; used as it stands.
     */
    private static final String APP = "zzzzzzzzzzzzzzzzzzzzz";
    /**
     * Toast text expected when a reward video is asked for but none has loaded.
     */
    private static final String LOADING = "视频资源加载中,请稍后再试";

    /**
     * Clears the properties after each test so that a leftover value, such as mimo.fill=false,
     * cannot starve ads or change sign-in answers in the next test; miLogin also rewrites mi.login
     * as it consumes codes.
     */
    @After
    public void clearProperties() {
        System.clearProperty("mimo.fill");
        System.clearProperty("mi.login");
        System.clearProperty("mimo.templates");
    }

    /**
     * setup() runs create, start and resume; the idle second then runs what was posted to the main
     * looper during them, such as the miLogin answer and ad load answers.
     */
    private static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle(1);
        return controller;
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs each task that falls
     * due; idle(0) runs only what is already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Messages come back in the order they were logged, and they stay across calls within a test
     * unless ShadowLog is cleared.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The bridge logs each evalString, so this list is the sequence of script calls that the
     * activity made into the game.
     */
    private static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Returns a view whose text contains the given text, case-insensitively, and that is shown
     * with all its ancestors; null means that nothing visible carries it, which is how the tests
     * check that a creative is gone.
     */
    private static View shown(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void startSignsInShowsTheBannerAndCachesAReward() {
        AppActivity activity = start().get();
        assertEquals(activity, AppActivity.mActivity);
        // containsAll is used because this test does not check the order; the lifecycle test pins
        // the full order.
        assertTrue(logs("SDKWrapper").containsAll(List.of("setGLSurfaceView", "init")));
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertTrue(logs("MiCommplatform").contains("onUserAgreed"));
        assertTrue(logs(APP).contains("finishLoginProcess:登陆成功"));
        assertTrue(logs(APP).contains("onSuccess: "));
        // Only a shown banner puts this creative into its container, so finding it proves that the
        // load and the show both happened.
        assertTrue(shown(activity, "横幅广告") != null);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) activity.bannerView.getLayoutParams()).gravity);
        // A reward was cached during start(), so no toast is expected and the success script is
        // expected within the two idle seconds.
        AppActivity.PlayVideo();
        idle(2);
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(List.of("evalString: cc.PlayVideoSuccess()"), scripts());
    }

    @Test
    public void signInRetriesOnMinus102AndStopsOnCancel() {
        System.setProperty("mi.login", "-102,0");
        start();
        // subList(1, 3) skips the first MiCommplatform entry, which is logged before the first
        // sign-in.
        assertEquals(List.of("miLogin answers -102", "miLogin answers 0"), logs("MiCommplatform").subList(1, 3));
        assertTrue(logs(APP).contains("finishLoginProcess:登陆成功"));

        // Cleared so that the second start's log counts are its own.
        ShadowLog.clear();
        System.setProperty("mi.login", "-12");
        start();
        assertTrue(logs(APP).contains("finishLoginProcess:取消登录"));
        assertFalse(logs(APP).contains("finishLoginProcess:登陆成功"));
        // A single miLogin line shows that a -12 answer is not retried.
        assertEquals(1, logs("MiCommplatform").stream().filter(m -> m.startsWith("miLogin")).count());
    }

    @Test
    public void rewardCallsTheNumberedGameFunctionTwoSecondsLater() {
        start();
        // The reward reaches the game two seconds after the call: no script at one second, the
        // numbered function at two.
        AppActivity.PlayVideo3();
        idle(1);
        assertEquals(List.of(), scripts());
        idle(1);
        assertEquals(List.of("evalString: cc.PlayVideoSuccess3()"), scripts());
        // Two loads are expected: one during start and one after the video is used.
        assertEquals(2, logs("MMAdRewardVideo").stream().filter(m -> m.startsWith("load")).count());

        // With an argument, VideoIndex takes it, yet the callback still names 3 from the earlier
        // PlayVideo3.
        AppActivity.PlayVideo("level2");
        idle(2);
        assertEquals("level2", AppActivity.VideoIndex);
        assertEquals("evalString: cc.PlayVideoSuccess3()", scripts().get(1));

        // With fills off, the first PlayVideo3 still plays the video cached after the last play,
        // making the third script; the second finds none and toasts, so the count stays at 3.
        System.setProperty("mimo.fill", "false");
        AppActivity.PlayVideo3();
        idle(2);
        AppActivity.PlayVideo3();
        idle(2);
        assertEquals(LOADING, ShadowToast.getTextOfLatestToast());
        assertEquals(3, scripts().size());
    }

    @Test
    public void withNoAdFilledPlayVideoToastsAndLoadsAgain() {
        // Set before start, so both the banner load and the reward load fail.
        System.setProperty("mimo.fill", "false");
        AppActivity activity = start().get();
        assertTrue(logs(APP).stream().anyMatch(m -> m.startsWith("onBannerAdLoadError")));
        assertEquals(null, shown(activity, "横幅广告"));
        AppActivity.PlayVideo5();
        idle(2);
        assertEquals(LOADING, ShadowToast.getTextOfLatestToast());
        // One failed load comes from start and one more from PlayVideo5 after the toast.
        assertEquals(2, logs("MMAdRewardVideo").stream().filter(m -> m.startsWith("load")).count());
        assertEquals(List.of(), scripts());
    }

    @Test
    public void playVideoSccuCallsBackAtOnce() {
        start();
        AppActivity.PlayVideo7();
        idle(2);
        // Without any idle, get(1) must be this call's own script, right after the delayed one
        // from PlayVideo7.
        AppActivity.playVideoSccu();
        assertEquals("evalString: cc.PlayVideoSuccess7()", scripts().get(1));
    }

    @Test
    public void templateAdShowsAndItsDismissalStartsTheThirtySeconds() {
        AppActivity activity = start().get();
        AppActivity.showChaping();
        // A second showChaping in the same instant must not request again: requestAd is logged
        // once.
        AppActivity.showChaping();
        idle(1);
        assertEquals(1, Collections.frequency(logs(APP), "requestAd: "));
        AppActivity.ShowWin();
        assertEquals(1, Collections.frequency(logs(APP), "requestAd: "));
        assertTrue(shown(activity, "模板广告") != null);

        // A tap on the close control removes the creative and dismisses the ad.
        shown(activity, "关闭").performClick();
        assertEquals(null, shown(activity, "模板广告"));
        // Right after the dismissal, no new request is made.
        AppActivity.showChaping();
        assertEquals(1, Collections.frequency(logs(APP), "requestAd: "));
        // Moving lastTime back by 30001 ms puts it just over 30000 ms ago, so the next call
        // requests again.
        activity.lastTime -= 30001;
        AppActivity.showChaping();
        idle(1);
        assertEquals(2, Collections.frequency(logs(APP), "requestAd: "));
        assertTrue(shown(activity, "模板广告") != null);
    }

    @Test
    public void templateLoadErrorOrEmptyAnswerReopensTheGate() {
        System.setProperty("mimo.fill", "false");
        start();
        AppActivity.ShowWin();
        idle(1);
        // After a load error, YuanshengShow is expected to be true again so that ShowWin can
        // request.
        assertTrue(AppActivity.mActivity.YuanshengShow);
        System.clearProperty("mimo.fill");
        // Zero templates gives an empty list, which must reopen the gate as well.
        System.setProperty("mimo.templates", "0");
        AppActivity.ShowWin();
        idle(1);
        assertTrue(AppActivity.mActivity.YuanshengShow);
        AppActivity.ShowWin();
        // Three requests, one per ShowWin, prove that neither failure left the gate shut.
        assertEquals(3, Collections.frequency(logs(APP), "requestAd: "));
    }

    @Test
    public void handlerMessagesCallTheGameBack() {
        start();
        // 10 and 110 are expected to call onGameCallBack with "0" and "110", in send order; 5 is
        // only logged, under milibuy.
        AppActivity.handler.sendEmptyMessage(10);
        AppActivity.handler.sendEmptyMessage(110);
        AppActivity.handler.sendEmptyMessage(5);
        idle(1);
        AppActivity.success_back("s");
        assertEquals(List.of("evalString: onGameCallBack(\"0\");", "evalString: onGameCallBack(\"110\");",
                "evalString: onGameCallBack(\"s\");"), scripts());
        assertTrue(logs("milibuy").contains("msg.what = 5"));
    }

    @Test
    public void backKeyExitDialogKillsTheProcessOnConfirmation() {
        AppActivity activity = start().get();
        // A back ACTION_DOWN alone is expected to open the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // idle(0) runs the work that the click left due, before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleIsForwardedToSDKWrapper() {
        // One instance goes through pause, save, stop, restart, restore and resume, then a new
        // intent and a configuration change.
        ActivityController<AppActivity> controller = start().pause().saveInstanceState(new Bundle()).stop()
                .restart().restoreInstanceState(new Bundle()).resume().newIntent(new Intent()).configurationChange();
        Intent request = new Intent(Intent.ACTION_PICK);
        controller.get().startActivityForResult(request, 1);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, new Intent());
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Exact equality, so any reordered, missing or extra forwarded call fails; onStart appears
        // twice, once from the first start and once from the restart.
        assertEquals(List.of("setGLSurfaceView", "init", "onStart", "onResume", "onPause", "onSaveInstanceState",
                "onStop", "onRestart", "onStart", "onRestoreInstanceState", "onResume", "onNewIntent",
                "onConfigurationChanged", "onActivityResult", "onBackPressed", "onPause", "onStop", "onDestroy"),
                logs("SDKWrapper"));
    }

    @Test
    public void nonRootInstanceSkipsSetupAndTeardown() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // A non-root instance is expected to skip sign-in, the banner, SDKWrapper init and
        // onDestroy.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        idle(1);
        controller.pause().stop().destroy();
        // mActivity is static and may still hold an earlier instance, so this only requires that
        // it is not this one.
        assertNotSame(controller.get(), AppActivity.mActivity);
        assertEquals(List.of(), logs("MiCommplatform"));
        assertEquals(List.of(), logs("MMAdBanner"));
        assertFalse(logs("SDKWrapper").contains("init"));
        assertFalse(logs("SDKWrapper").contains("onDestroy"));
    }
}
