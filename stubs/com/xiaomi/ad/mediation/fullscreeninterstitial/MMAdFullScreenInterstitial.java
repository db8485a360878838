// Stand-in for the ad SDK's interstitial loader: a config with an activity loads one ad.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.AdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial extends AdLoader {

    /**
     * This stub ignores both arguments, whereas the SDK uses them to request an interstitial for
     * that unit.
     */
    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        answer(config.insertActivity == null ? "insert activity" : null,
                listener::onFullScreenInterstitialAdLoadError,
                () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
