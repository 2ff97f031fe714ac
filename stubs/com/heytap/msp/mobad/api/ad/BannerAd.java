package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class BannerAd extends LocalAd {
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = new TextView(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /** Fills the view with the ad's title. */
    public void loadAd() {
        if (!fetch()) {
            listener.onAdFailed(NO_FILL, noFill());
            return;
        }
        adView.setText(title);
        listener.onAdReady();
        listener.onAdShow();
    }

    /** Takes the view out of its parent. */
    @Override
    public void destroyAd() {
        super.destroyAd();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
