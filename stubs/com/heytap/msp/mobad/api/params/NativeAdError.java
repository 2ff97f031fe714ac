package com.heytap.msp.mobad.api.params;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class NativeAdError {
    public final int code;
    public final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
