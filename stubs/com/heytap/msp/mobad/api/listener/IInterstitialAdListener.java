package com.heytap.msp.mobad.api.listener;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public interface IInterstitialAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdClose();
}
