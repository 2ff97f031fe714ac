package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public interface INativeAdData {
    String getTitle();

    String getDesc();

    List<INativeAdFile> getImgFiles();

    INativeAdFile getLogoFile();

    void onAdShow(View view);

    void onAdClick(View view);
}
