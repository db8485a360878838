/*
 * Manages a rewarded video ad: createAd builds the SDK object, loadAd requests a video with a
 * reward of 5 of a named item, and showAd plays it and tells the game script on close whether the
 * reward was earned. A successful load shows the ad at once when the activity's isShowBannerAd
 * flag is set, clearing the flag first. hasReward is reset when the ad appears and set by the
 * reward callback, then read at close and handed to rewardCloseCallback. That callback waits 120
 * ms on a Timer thread, then runs Global_onRewardAdClose with true or false on the GL thread.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardAdManage {

    public static final String TAG = "---------RewardAdManage";
    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;
    private boolean isLoaded=false;//是否加载成功
    private boolean isShowed=false;//是否已经显示
    /**
     * True only between an onAdReward and the next onAdShown; read at close to pick the result
     * sent to the script.
     */
    private boolean hasReward = false;

    /**
     * Last load failure, or code -100 when the SDK reports success with no ad.
     */
    private MMAdError mAdError;
    public void createAd(AppActivity activityContext){
        //创建广告
        Log.d(TAG,"start create RewardAD");
        mAdRewardVideo = new MMAdRewardVideo(activityContext, AdData.REWARD_AD_ID);
        mAdRewardVideo.onCreate();
    }
    public void loadAd(AppActivity activityContext) {
        // set ad config
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setRewardVideoActivity(activityContext);
        adConfig.rewardName = "金币";
        adConfig.rewardCount = 5;
        adConfig.userId = "test1234";// your user id

        Log.d(TAG,"start load RewardAD");
        // Returns at once; the listener later stores the ad and sets isLoaded.
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                if (mmRewardVideoAd != null){

                    Log.w(TAG,"load RewardAD success");
                    mRewardVideoAd = mmRewardVideoAd;
                    isLoaded = true;
                    // show ad
                    if (activityContext.isShowBannerAd) {
                        activityContext.isShowBannerAd = false;
                        showAd(activityContext);
                    }

                }else{
                    // ad is null
                    Log.w(TAG,"load RewardAD failed no ad");
                    // A null ad leaves mRewardVideoAd and isLoaded unchanged.
                    mAdError = new MMAdError(-100);
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.w(TAG,"load RewardAD failed "+mmAdError.errorMessage);
                mAdError = mmAdError;
            }
        });
    }

    /**
     * Needs mRewardVideoAd from a successful load.
     */
    public void showAd(AppActivity activityContext) {
        // after show ad
        mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // ad has been shown
                Log.w(TAG,"on RewardAd show");
                // Reset at display so a reward from an earlier showing does not carry into this
                // showing's close result.
                hasReward = false;
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                // video complete
                Log.w(TAG,"on RewardAd complete");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                // video skipped
                Log.w(TAG,"on RewardAd skip");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                // ad be clicked
                Log.w(TAG,"Click RewardAd");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd,MMAdReward mmAdReward) {
                Log.w(TAG,"on RewardAd reward");

                // can reward here
                hasReward = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // ad dismissed
                Log.w(TAG,"on RewardAd close");
                // hasReward is read at close: reward then close gives true, while closing with no
                // onAdReward since onAdShown gives false.
                rewardCloseCallback(activityContext,hasReward);

            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd,MMAdError mmAdError) {
                // ad show error
                Log.e(TAG,"on RewardAd error :"+mmAdError.toString());
            }
        });
        mRewardVideoAd.showAd(activityContext);
        // Cleared right after the show call, before the ad closes.
        isLoaded = false;
    }

    /**
     * Only isLoaded is reset; the mRewardVideoAd reference stays.
     */
    public  void destroyAd(){
        if(mRewardVideoAd != null){
            mRewardVideoAd.destroy();
            isLoaded = false;
        }
    }

    /**
     * Static; the result is passed in because the task runs after the listener has returned.
     */
    public  static void rewardCloseCallback(AppActivity activityContext,boolean isAdFinished){
        TimerTask task = new TimerTask(){
            @Override
            public void run() {
                activityContext.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag only picks which literal, true or false, the script receives;
                        // the && guard skips the call if the function is undefined.
                        if(isAdFinished){
                            Log.d(TAG,"reward finished callback run");
                            Cocos2dxJavascriptJavaBridge.evalString("Global_onRewardAdClose && Global_onRewardAdClose(true)");
                        }else{
                            Log.d(TAG,"reward closed callback run");
                            Cocos2dxJavascriptJavaBridge.evalString("Global_onRewardAdClose && Global_onRewardAdClose(false)");
                        }
                    }
                });
            }
        };
        // 10*12 is a 120 ms delay; the Timer runs the task on its own background thread, so it
        // posts the script call to the GL thread.
        new Timer().schedule(task,10*12);
    }

    public boolean getIsLoaded() {
        return isLoaded;
    }

    public boolean getIsShowed() {
        return isShowed;
    }
}
