/*
 * Wraps an ad SDK behind static methods so the game can set up, load, show and destroy banner,
 * interstitial, interstitial video, rewarded video and native ads. init stores the Context and
 * starts the SDK. Each per-kind init method builds its ad object with a listener and keeps it in a
 * static field, and the later load, show and destroy methods act on that field, so each init has
 * to run before its matching call. Reward and native results go back to the JavaScript layer as
 * script strings posted to the GL thread through Cocos2dxJavascriptJavaBridge. Native ad data is
 * kept in a static field between its load callback and the showYuansheng and clickYuansheng calls.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeRewardAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdMgr {
    /**
     * Set by init and used later by inityuansheng to build the NativeAd, so init must run before
     * any native ad call.
     */
    private static Context mContext;
    private static BannerAd mBannerAd;
    private static InterstitialAd mInterstitialAd;
    private static RewardVideoAd mRewardVideoAd;
    private static InterstitialVideoAd mInterstitialVideoAd;
    private static NativeAd mNativeAd;
    /**
     * Holds the first entry of the latest successful native load; showYuansheng and clickYuansheng
     * read it, and it stays null until such a load completes.
     */
    private static INativeAdData mINativeAdData;

    /**
     * Debug mode is on, and the context is stored before the SDK starts so that later native ad
     * creation can reuse it.
     */
    public static void init(Context context) {
        InitParams params = new InitParams.Builder()
                .setDebug(true)
                .build();
        mContext = context;
        MobAdManager.getInstance().init(mContext, "YOUR_APP_ID", params);
    }


    /**
     * Creates the banner and pins its view to the bottom of bannerParent, but does not load it;
     * showbanner does the loading later, including after an interstitial closes.
     */
    public static void initbanner(Activity activity, ViewGroup bannerParent) {
        mBannerAd = new BannerAd(activity, "YOUR_BANNER_POS_ID");
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                Log.d("AdLog", "banner onAdReady:");
            }

            @Override
            public void onAdShow() {
                Log.d("AdLog", "banner onAdShow:");

            }

            @Override
            public void onAdFailed(String resultMsg) {
                //获取广告错误信息
                Log.d("AdLog", "onAdFaied:" + resultMsg);

            }

            @Override
            public void onAdFailed(int resultCode, String resultMsg) {
                // 获取广告错误信息及错误码
                Log.d("AdLog", "onAdFaied1:" + resultMsg);

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                //广告被关闭
                Log.d("AdLog", "onAdClose:");
            }
        });
        View adView = mBannerAd.getAdView();
        // When the SDK returns no view, nothing is attached and bannerParent keeps its current
        // children.
        if (adView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // 将广告视图添加到容器中
            bannerParent.removeAllViews();
            bannerParent.addView(adView, params);
        }

    }

    /**
     * Creates the interstitial and starts loading at once, so showinterad can display it once
     * onAdReady has fired.
     */
    public static void initInterstAd(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_POS_ID");
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d("AdLog", "initInterstAd onAdReady:");
            }

            @Override
            public void onAdShow() {
                Log.d("AdLog", "onAdShow:");
            }

            @Override
            public void onAdFailed(String resultMsg) {
                Log.d("AdLog", "onAdFailed1:" + resultMsg);
            }

            @Override
            public void onAdFailed(int resultCode, String resultMsg) {
                Log.d("AdLog", "onAdFailed2:" + resultMsg);
            }

            @Override
            public void onAdClick() {
                Log.d("AdLog", "onAdClick:");
            }

            @Override
            public void onAdClose() {
                Log.d("AdLog", "onAdClose:");
                // 关闭后销毁插屏广告并重新加载横幅广告
                mInterstitialAd.destroyAd();
                showbanner();
            }
        });
        mInterstitialAd.loadAd();

    }

    public static void initInterstVideoAd(Activity activity) {
        // 创建插屏视频广告实例，关闭后会重新创建
        mInterstitialVideoAd = new InterstitialVideoAd(activity, "YOUR_INTERSTITIAL_VIDEO_POS_ID",
                new IInterstitialVideoAdListener() {
                    @Override
                    public void onAdReady() {
                        Log.d("qcp", "initInterstVideoAdReady");
                    }

                    @Override
                    public void onAdShow() {
                        Log.d("AdLog", "onAdShow");
                    }

                    /**
                     * 广告加载失败回调
                     * @param resultMsg 失败信息
                     */
                    @Override
                    public void onAdFailed(String resultMsg) {
                        Log.d("AdLog", "onAdFailed:" + resultMsg);
                    }

                    @Override
                    public void onAdFailed(int resultCode, String resultMsg) {
                        Log.d("AdLog", "onAdFailed:" + resultMsg);
                    }

                    /**
                     * 广告被点击回调
                     *
                     */
                    @Override
                    public void onAdClick() {
                    }

                    /**
                     * 广告被关闭回调
                     *
                     */
                    @Override
                    public void onAdClose() {
                        Log.d("AdLog", "onAdClose");
                        mInterstitialVideoAd.destroyAd();
                        initInterstVideoAd(AppActivity.mActiveity);
                    }

                    @Override
                    public void onVideoPlayComplete() {
                        Log.d("AdLog", "onVideoPlayComplete");
                    }
                });
        mInterstitialVideoAd.loadAd();
    }

    /**
     * Creates the rewarded video without loading it. The flow is loadVideo, then onAdSuccess, then
     * playVideo, then showAd, so the video plays as soon as a load succeeds.
     */
    public static void initrewardad(Activity activity) {
        mRewardVideoAd = new RewardVideoAd(activity, "YOUR_REWARD_VIDEO_POS_ID", new IRewardVideoAdListener() {

            @Override
            public void onAdSuccess() {
                Log.d("AdLog", "initrewardad onAdSuccess:");
                playVideo();
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("AdLog", "onVideoPlayStart:");
            }

            @Override
            public void onVideoPlayError(String err) {
                Log.d("AdLog", "initrewardad onVideoPlayError:" + err);
                // SDK callbacks can arrive off the GL thread, and script evaluation belongs on the
                // GL thread, so every JS call here is posted through runOnGLThread.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("qcp", "onVideoError2");

                        Cocos2dxJavascriptJavaBridge.evalString("SDKMgr.Instance.RewardAdFailed()");
                    }
                });
            }

            // Closing the video sends nothing to JS, so the script learns the outcome only from
            // onReward or one of the failure callbacks.
            @Override
            public void onVideoPlayClose(long l) {
                Log.d("AdLog", "onVideoPlayClose:");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.d("AdLog", "initrewardad onVideoPlayComplete:");
            }

            @Override
            public void onReward(Object... objects) {
                Log.d("AdLog", "onReward:");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("qcp", "onVideoError2");

                        Cocos2dxJavascriptJavaBridge.evalString("SDKMgr.Instance.RewardAdSuccess()");
                    }
                });
            }

            @Override
            public void onAdFailed(String resultMsg) {
                Log.d("AdLog", "initrewardad onAdFailed1:" + resultMsg);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("qcp", "onVideoError2");

                        Cocos2dxJavascriptJavaBridge.evalString("SDKMgr.Instance.RewardAdFailed()");
                    }
                });
            }

            @Override
            public void onAdFailed(int resultCode, String resultMsg) {
                Log.d("AdLog", "initrewardad onAdFailed2:" + resultMsg);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("qcp", "onVideoError2");

                        Cocos2dxJavascriptJavaBridge.evalString("SDKMgr.Instance.RewardAdFailed()");
                    }
                });
            }

            @Override
            public void onAdClick(long l) {
                Log.d("AdLog", "onAdClick:");
            }

            @Override
            public void onLandingPageOpen() {
                Log.d("AdLog", "onLandingPageOpen:");
            }

            @Override
            public void onLandingPageClose() {
                Log.d("AdLog", "onLandingPageClose:");
            }
        });
    }

    public static void inityuansheng() {
        Log.d("AdLog", "inityuansheng");
        mNativeAd = new NativeAd(mContext, "YOUR_NATIVE_POS_ID", 1, new INativeRewardAdListener() {

            @Override
            public void onAdSuccess(List<INativeAdData> adDataList) {
                // Only the first returned entry is kept, and it overwrites any earlier one.
                mINativeAdData = adDataList.get(0);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("qcp", "onVideoError2");
                        // Builds a call with three single-quoted arguments: title, first image URL
                        // and description. For example, the title It's becomes It\'s, so the
                        // literal stays closed.
                        String adData = "SDKMgr.Instance.getYuanshengAdData('" + escapeJs(mINativeAdData.getTitle()) + "','" + escapeJs(mINativeAdData.getImgFiles().get(0).getUrl()) + "','" + escapeJs(mINativeAdData.getDesc()) + "')";

                        Cocos2dxJavascriptJavaBridge.evalString(adData);
                    }
                });
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                Log.d("AdLog", "yuansheng nativeAdError:" + nativeAdError.msg);
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.d("AdLog", "yuansheng nativeAdError:" + nativeAdError.msg + " url" + iNativeAdData.getLogoFile().getUrl());
            }

            @Override
            public void onReward(Object... objects) {
                Log.d("AdLog", "yuansheng onReward:");

            }

            @Override
            public void onRewardFail(Object... objects) {
                Log.d("AdLog", "yuansheng onRewardFail:");
            }

            @Override
            public void onInstallCompleted(String s) {
                Log.d("AdLog", "yuansheng onInstallCompleted:");
            }
        });
    }

    // 转义字符串，使其可安全放入单引号包围的 JS 字符串字面量中
    private static String escapeJs(String value) {
        // A null value becomes the bare text null, which is then wrapped in the caller's quotes,
        // so JS receives the string 'null' rather than a null value.
        if (value == null) {
            return "null";
        }
        // Backslashes must be doubled first. Otherwise the backslashes added for quotes would be
        // doubled too: a'b would become a\\'b, which ends the literal early, instead of a\'b.
        // U+2028 and U+2029 are escaped because older JS parsers treat them as line breaks inside
        // string literals.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Reports an impression on AppActivity.MainView for the data kept from the latest native load,
     * so a successful loadYuanshengAd must come first.
     */
    public static void showYuansheng() {
        Log.d("AdLog", "showYuansheng");
        mINativeAdData.onAdShow(AppActivity.MainView);
    }

    public static void clickYuansheng() {
        // Reports a click on the same view, using the same stored native ad data as showYuansheng.
        mINativeAdData.onAdClick(AppActivity.MainView);
    }

    public static void destroyVideo() {
        // Releases the rewarded video; loadVideo and playVideo use the same mRewardVideoAd field
        // afterwards.
        mRewardVideoAd.destroyAd();
    }

    public static void loadVideo() {
        // Gives the fetch a 3000 ms timeout; a successful fetch triggers onAdSuccess, which plays
        // the video straight away.
        RewardVideoAdParams adParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000L)
                .build();
        mRewardVideoAd.loadAd(adParams);
    }

    public static void playVideo() {
        // When the ad is not ready, nothing happens and no callback reaches JS from this call.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }

    public static void loadYuanshengAd() {
        // Creates the native ad lazily on first use. The second check covers the object that
        // inityuansheng has just assigned, and later calls reuse that same instance.
        if (mNativeAd == null) {
            inityuansheng();
        }
        if (mNativeAd != null) {
            Log.d("AdLog", "inityuansheng loadAd");
            mNativeAd.loadAd();
        }
    }

    public static void destoryYuanshengAd() {
        // mNativeAd keeps its reference after this call, so a later loadYuanshengAd calls loadAd
        // on this same object instead of building a new one.
        mNativeAd.destroyAd();
    }

    public static void showYuanshengAd() {
        // Only loads. The data reaches JS through getYuanshengAdData, and the impression is
        // reported separately through showYuansheng.
        loadYuanshengAd();
    }

    public static void showbanner() {
        // Loads into the view that initbanner attached; initbanner must have run first, or
        // mBannerAd is null.
        mBannerAd.loadAd();
    }

    public static void hidebanner() {
        // Destroys the banner object; a later showbanner calls loadAd on the same mBannerAd field.
        mBannerAd.destroyAd();
    }

    public static void showinterad() {
        // Shows the interstitial loaded by initInterstAd. Its onAdClose destroys it, and only
        // initInterstAd creates a new one.
        mInterstitialAd.showAd();
    }

    public static void showInteractionVideoAd() {
        // Shows the current interstitial video; onAdClose replaces it with a newly loaded one
        // after each close.
        mInterstitialVideoAd.showAd();
    }
}
