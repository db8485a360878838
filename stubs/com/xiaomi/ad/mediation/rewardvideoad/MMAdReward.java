// Stand-in for the ad SDK's reward, handed to onAdReward when the video has played to its end.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
