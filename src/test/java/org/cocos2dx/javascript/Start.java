/*
 * The start: runs AppActivity under Robolectric, its Android host here, created, started and
 * resumed, and past the one-second ad setup. Then each line of standard input is a call that the
 * game's script makes through the engine's bridge, or a person's action:
 *   NAME or NAME ARG   AppActivity's public static method NAME, with ARG as its one String
 *   handler N          message N to AppActivity.handler
 *   back               the back key pressed and released
 *   tap TEXT           a click on the view showing TEXT, in the dialog on top when one shows
 * After each line the main looper runs three seconds of its clock; then the toasts shown and the
 * texts on screen are printed. Android's log goes to standard output. It ends at the end of its
 * input, when the app calls exit(), or when the app's process is killed.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.logging", "stdout");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int toasts = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : null;
            if (words[0].isEmpty()) {
                continue;
            } else if (words[0].equals("handler")) {
                AppActivity.handler.sendEmptyMessage(Integer.parseInt(arg));
            } else if (words[0].equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (words[0].equals("tap")) {
                View view = find(top(activity), arg);
                if (view == null) {
                    System.out.println("nothing on screen shows " + arg);
                } else {
                    view.performClick();
                }
            } else if (arg == null) {
                AppActivity.class.getMethod(words[0]).invoke(null);
            } else {
                AppActivity.class.getMethod(words[0], String.class).invoke(null, arg);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("the app's process was killed");
                System.exit(0);
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("on screen: " + texts(activity.getWindow().getDecorView()));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
                }
            }
        }
    }

    private static View top(AppActivity activity) {
        View top = activity.getWindow().getDecorView();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog.getWindow().getDecorView();
            }
        }
        return top;
    }

    private static View find(View window, String text) {
        for (TextView view : textViews(window, new ArrayList<>())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    private static List<String> texts(View window) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(window, new ArrayList<>())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The text views on screen below view, with a text, in drawing order. */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            textViews(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
