package com.heytap.msp.mobad.api.listener;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public interface IBannerAdListener extends IInterstitialAdListener {
}
