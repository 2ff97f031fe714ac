package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public interface INativeRewardAdListener {
    void onAdSuccess(List<INativeAdData> list);

    void onAdFailed(NativeAdError error);

    void onAdError(NativeAdError error, INativeAdData data);

    void onReward(Object... objects);

    void onRewardFail(Object... objects);

    void onInstallCompleted(String packageName);
}
