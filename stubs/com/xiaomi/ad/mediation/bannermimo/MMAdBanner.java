// Stand-in for the ad SDK's banner loader: a config with a container and an activity loads one banner.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.AdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends AdLoader {

    private final Context context;

    /**
     * The SDK fetches an ad for this unit id, but this stub drops the id and fetches nothing.
     */
    public MMAdBanner(Context context, String adUnitId) {
        this.context = context;
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        String lacks = config.bannerContainer == null ? "banner container"
                : config.bannerActivity == null ? "banner activity" : null;
        answer(lacks, listener::onBannerAdLoadError,
                () -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(context, config))));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
