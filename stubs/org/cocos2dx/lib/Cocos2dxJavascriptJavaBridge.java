package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine, which is not to be had here: no GL thread and no JS engine. */
public class Cocos2dxJavascriptJavaBridge {
    /** There is no JS engine: the script is logged, so that what the game's script would run can be read. */
    public static void evalString(String script) {
        Log.d("JSBridge", script);
    }
}
