package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.d("MobAd", "init " + appId + " debug=" + params.debug);
    }
}
