// Stand-in for the ad SDK's reward video ad: an orange full-screen dialog (see FullScreenAd) that
// rewards the player when its video has played to the end.
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.FullScreenAd;
import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd extends FullScreenAd<MMRewardVideoAd, MMRewardVideoAd.RewardVideoAdInteractionListener> {

    MMRewardVideoAd() {
        super(0xFFE65100);
    }

    @Override
    protected void onVideoComplete() {
        super.onVideoComplete();
        listener.onAdReward(this, new MMAdReward());
    }

    public interface RewardVideoAdInteractionListener extends FullScreenAd.Listener<MMRewardVideoAd> {
        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}
