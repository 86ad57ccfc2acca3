// Stand-in for the Moloco ad SDK, which Maven Central does not serve: only what this project names and calls.
package com.moloco.sdk.publisher;

/**
 * Only stores a listener here; the SDK's banner also loads and displays ads.
 */
public class Banner {
    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }
}
