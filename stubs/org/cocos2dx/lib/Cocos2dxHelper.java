package org.cocos2dx.lib;

/** Stand-in for the Cocos2d-x engine, which is not to be had here: no GL thread and no JS engine. */
public class Cocos2dxHelper {
    /** There is no GL thread: the runnable runs at once on the caller's thread. */
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
