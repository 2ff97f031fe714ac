package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class InterstitialAd extends LocalAd {
    IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (fetch()) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(NO_FILL, noFill());
        }
    }

    /** Shows a loaded ad only; the player closes it at once. */
    public void showAd() {
        if (ready) {
            listener.onAdShow();
            played();
            listener.onAdClose();
        }
    }

    void played() {
    }
}
