/*
 * Starts AppActivity fresh before each test through Robolectric, drives AdMgr, and checks the
 * results in Android's log and in the activity's views. The AdLog, qcp, JSBridge and MobAd log
 * tags show which callbacks ran and which script the game would have been handed. Tests that need
 * a particular inventory write a temporary file and point mobad.inventory at it; LocalAd rereads
 * the inventory on every load, so the next load sees the change, and the property is cleared after
 * each test.
 */
package org.cocos2dx.javascript.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as Android does, then calls AdMgr as the game's script does. */
@RunWith(RobolectricTestRunner.class)
public class AdMgrTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void defaultInventory() {
        // Without this, a test's temporary inventory would still be in force in the next test
        // instead of the default stubs/ads.properties.
        System.clearProperty("mobad.inventory");
    }

    private static String log(String tag) {
        // Joining one tag's messages with newlines lets a whole sequence of callbacks be compared
        // as a single string.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private void useInventory(String text) throws IOException {
        File file = folder.newFile();
        // An empty text gives an inventory with no titles, so every position then fails with no
        // fill.
        Files.writeString(file.toPath(), text);
        System.setProperty("mobad.inventory", file.getPath());
    }

    private static TextView bannerView() {
        // The FrameLayout's first child is the banner's RelativeLayout, and that layout's first
        // child is the banner's TextView.
        return (TextView) ((ViewGroup) ((ViewGroup) AppActivity.MainView).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void start() {
        assertSame(activity, AppActivity.mActiveity);
        assertSame(activity.findViewById(android.R.id.content), AppActivity.MainView.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView().getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("initInterstAd onAdReady:", log("AdLog"));
        assertEquals("initInterstVideoAdReady", log("qcp"));
    }

    @Test
    public void bannerLoadsIntoItsViewAndHides() {
        TextView banner = bannerView();
        AdMgr.showbanner();
        assertEquals("Banner ad", banner.getText().toString());
        AdMgr.hidebanner();
        // A null parent shows the banner view has been taken out of the layout.
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialShowsAndReloadsBannerOnClose() {
        AdMgr.showinterad();
        assertTrue(log("AdLog").endsWith("\nonAdShow:\nonAdClose:\nbanner onAdReady:\nbanner onAdShow:"));
        assertEquals("Banner ad", bannerView().getText().toString());
    }

    @Test
    public void interstitialVideoIsRebuiltAndLoadedOnClose() {
        AdMgr.showInteractionVideoAd();
        assertTrue(log("AdLog").endsWith("\nonAdShow\nonVideoPlayComplete\nonAdClose"));
        // One ready message comes from the load at start and the other from the rebuild after the
        // close.
        assertEquals("initInterstVideoAdReady\ninitInterstVideoAdReady", log("qcp"));
    }

    @Test
    public void rewardVideoPlaysOnArrivalAndReportsRewardOrFailure() throws IOException {
        AdMgr.loadVideo();
        assertEquals("SDKMgr.Instance.RewardAdSuccess()", log("JSBridge"));
        useInventory("");
        // Against the empty inventory the load fails, so the script gets the failure call in place
        // of the reward.
        AdMgr.loadVideo();
        assertEquals("SDKMgr.Instance.RewardAdSuccess()\nSDKMgr.Instance.RewardAdFailed()", log("JSBridge"));
    }

    @Test
    public void nativeAdDataReachesScriptEscapedAndReportsOnMainView() throws IOException {
        // Properties decodes the file's doubled backslash to one backslash and \n to a newline, so
        // the title is It's a \ b, a newline, then c; the script must escape the quote, the
        // backslash and the newline again.
        useInventory("YOUR_NATIVE_POS_ID.title=It's a \\\\ b\\nc\nYOUR_NATIVE_POS_ID.desc=d\n"
                + "YOUR_NATIVE_POS_ID.img=https://example.com/n.png\n");
        AdMgr.showYuanshengAd();
        assertEquals("SDKMgr.Instance.getYuanshengAdData('It\\'s a \\\\ b\\nc','https://example.com/n.png','d')",
                log("JSBridge"));
        AdMgr.showYuansheng();
        AdMgr.clickYuansheng();
        // The impression and the click are both logged against MainView, the view they were
        // reported on.
        String view = AppActivity.MainView.toString();
        assertTrue(log("MobAd").endsWith("\nimpression of 'It's a \\ b\nc' on " + view
                + "\nclick on 'It's a \\ b\nc' on " + view));

        useInventory("");
        AdMgr.loadYuanshengAd();
        // A failed load adds nothing to the bridge, so only the script from the earlier load
        // remains.
        assertEquals(1, ShadowLog.getLogsForTag("JSBridge").size());
    }
}
