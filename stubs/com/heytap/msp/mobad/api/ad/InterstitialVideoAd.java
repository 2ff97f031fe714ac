package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class InterstitialVideoAd extends InterstitialAd {
    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        setAdListener(listener);
    }

    /** The video plays to its end before it is closed. */
    @Override
    void played() {
        ((IInterstitialVideoAdListener) listener).onVideoPlayComplete();
    }
}
