// Stand-in for the ad SDK's reward video loader: a config with an activity loads one ad.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo extends AdLoader {

    public MMAdRewardVideo(Context context, String adUnitId) {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        answer(config.rewardVideoActivity == null ? "reward video activity" : null,
                listener::onRewardVideoAdLoadError,
                () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
