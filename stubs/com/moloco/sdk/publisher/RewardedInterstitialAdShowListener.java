// Stand-in for the Moloco ad SDK, which Maven Central does not serve: only what this project names and calls.
package com.moloco.sdk.publisher;

/**
 * Declares no reward callbacks here, unlike the SDK's listener.
 */
public interface RewardedInterstitialAdShowListener {
}
