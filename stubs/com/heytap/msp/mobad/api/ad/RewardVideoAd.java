package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class RewardVideoAd extends LocalAd {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    /** The inventory is local, so the fetch never reaches the params' timeout. */
    public void loadAd(RewardVideoAdParams params) {
        if (fetch()) {
            listener.onAdSuccess();
        } else {
            listener.onAdFailed(NO_FILL, noFill());
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays a ready video to its end and rewards it; then it is no longer ready. */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(0L);
    }
}
