/*
 * The one place where AppActivity hands the engine's view and its lifecycle to the SDKs that the
 * game wraps. The project wraps no further SDK, so it only logs each call that it receives.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    private static final SDKWrapper mInstance = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return mInstance;
    }

    public void init(Context context) {
        Log.d(TAG, "init");
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        Log.d(TAG, "setGLSurfaceView");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "onRestoreInstanceState");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }
}
