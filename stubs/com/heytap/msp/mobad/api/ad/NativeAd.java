package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeRewardAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class NativeAd extends LocalAd {
    private final INativeRewardAdListener listener;

    public NativeAd(Context context, String posId, int count, INativeRewardAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    /** The inventory holds one ad a position, so the list holds at most one whatever the count. */
    public void loadAd() {
        if (!fetch()) {
            listener.onAdFailed(new NativeAdError(NO_FILL, noFill()));
            return;
        }
        final String adTitle = title;
        final String adDesc = desc;
        final String adImg = img;
        final INativeAdFile image = new INativeAdFile() {
            @Override
            public String getUrl() {
                return adImg;
            }
        };
        listener.onAdSuccess(Collections.<INativeAdData>singletonList(new INativeAdData() {
            @Override
            public String getTitle() {
                return adTitle;
            }

            @Override
            public String getDesc() {
                return adDesc;
            }

            @Override
            public List<INativeAdFile> getImgFiles() {
                return Collections.singletonList(image);
            }

            /** The inventory has no logo of its own: the ad's image stands for it. */
            @Override
            public INativeAdFile getLogoFile() {
                return image;
            }

            @Override
            public void onAdShow(View view) {
                Log.d("MobAd", "impression of '" + adTitle + "' on " + view);
            }

            @Override
            public void onAdClick(View view) {
                Log.d("MobAd", "click on '" + adTitle + "' on " + view);
            }
        }));
    }
}
