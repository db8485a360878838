// Stand-in for the ad SDK's interstitial ad: a purple full-screen dialog (see FullScreenAd).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.FullScreenAd;

public class MMFullScreenInterstitialAd extends FullScreenAd<MMFullScreenInterstitialAd,
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener> {

    MMFullScreenInterstitialAd() {
        super(0xFF6A1B9A);
    }

    public void onDestroy() {
        destroy();
    }

    public interface FullScreenInterstitialAdInteractionListener extends FullScreenAd.Listener<MMFullScreenInterstitialAd> {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);
    }
}
