package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.cocos2dx.javascript.util.AdMgr;

/**
 * The game's activity: its view holds a RelativeLayout for the banner, and the ads are set up here,
 * AdMgr.init first, since the native ad is built from the Context that it saves.
 */
public class AppActivity extends Activity {
    public static Activity mActiveity;
    public static View MainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActiveity = this;
        FrameLayout gameView = new FrameLayout(this);
        RelativeLayout bannerParent = new RelativeLayout(this);
        gameView.addView(bannerParent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MainView = gameView;
        setContentView(MainView);

        AdMgr.init(this);
        AdMgr.initbanner(this, bannerParent);
        AdMgr.initInterstAd(this);
        AdMgr.initInterstVideoAd(this);
        AdMgr.initrewardad(this);
    }
}
