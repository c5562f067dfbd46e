/*
 * Stand-in for the Cocos2d-x engine's script bridge. There is no script engine to run the game's
 * function, so it logs the script that it is given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
