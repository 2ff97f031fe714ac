package com.heytap.msp.mobad.api.ad;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the Heytap mobile ads SDK's ad network, which is not to be had here. Ads are served
 * from a local inventory, the properties file named by the system property mobad.inventory (default
 * stubs/ads.properties), read afresh on each load: the ad for a position is posId.title, posId.desc
 * and posId.img. Callbacks come at once, on the caller's thread.
 */
abstract class LocalAd {
    static final int NO_FILL = 40100;

    final String posId;
    String title;
    String desc;
    String img;
    boolean ready;

    LocalAd(String posId) {
        this.posId = posId;
    }

    /** Reads this position's ad from the inventory; it is ready when the inventory gives it a title. */
    boolean fetch() {
        Properties inventory = new Properties();
        String file = System.getProperty("mobad.inventory", "stubs/ads.properties");
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            inventory.load(reader);
        } catch (IOException e) {
            Log.d("MobAd", "inventory " + file + ": " + e);
        }
        title = inventory.getProperty(posId + ".title");
        desc = inventory.getProperty(posId + ".desc");
        img = inventory.getProperty(posId + ".img");
        ready = title != null;
        return ready;
    }

    String noFill() {
        return "no fill for position '" + posId + "'";
    }

    public void destroyAd() {
        ready = false;
    }
}
