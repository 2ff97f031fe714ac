package com.heytap.msp.mobad.api;

/** Stand-in for the Heytap mobile ads SDK, which is not to be had here: ads come from a local inventory (stubs/ads.properties). */
public class InitParams {
    final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
