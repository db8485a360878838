/*
 * Drives a full-screen interstitial ad through create, load and show, and tells the game script
 * when it closes. createAd must precede loadAd, and showAd needs an ad stored in mmAd by a
 * successful load. The SDK object, the loaded ad and the last load error are static and so shared
 * by every instance, while isLoaded and isShowed belong to each instance. When the ad closes,
 * interstitialAdCloseCallback posts a call to Global_updateInterAdsTime onto the GL thread, which
 * runs only if the script defines that function.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InterstitialAdManage {

    private static final String TAG = "---------InterAdM";
    /**
     * Static, so another instance's createAd or load replaces the object every instance uses.
     */
    private static MMAdFullScreenInterstitial mmAdFullScreenInterstitial;
    private static MMFullScreenInterstitialAd mmAd;
    /**
     * Last load failure: the SDK's error, or code -100 when the SDK reports success with no ad.
     */
    private  static MMAdError mmAdError;
    private boolean isLoaded = false;//是否加载成功
    private boolean isShowed = false;//是否已经显示

    public void createAd(AppActivity activityContext) {
        mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(activityContext, AdData.INTERSTITIAL_AD_ID);
        mmAdFullScreenInterstitial.onCreate();
    }

    public void loadAd(AppActivity activityContext) {
        // set ad config
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Portrait 1080x1920 for both the image and the view.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(activityContext);
        // load ad
        mmAdFullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A null ad leaves mmAd and isLoaded as they were and records -100 instead.
                if (mmFullScreenInterstitialAd == null){
                    Log.w(TAG,"load InterstitialAd failed no Ad");
                    mmAdError = new MMAdError(-100);
                    return;
                }
                //load success
                Log.w(TAG,"load InterstitialAd success");
                // Replaces any earlier loaded ad; this is the one showAd presents.
                mmAd = mmFullScreenInterstitialAd;
                // showAd and destroyAd clear isLoaded, so a used ad is not shown again.
                isLoaded = true;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                //load error
                Log.w(TAG,"load InterstitialAd failed "+error.errorMessage);
                mmAdError = error;
            }
        });
    }

    /**
     * The listener is attached before the ad is displayed so this showing's events, above all the
     * close, reach it.
     */
    public void showAd(AppActivity activityContext ){
        // after show ad
        mmAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // ad has been shown
                Log.w(TAG,"Show interstitialAd");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // video complete
                Log.w(TAG,"interstitialAd video complete");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // video skipped
                Log.w(TAG,"Skip interstitialAd");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // ad be clicked
                Log.w(TAG,"Click interstitialAd");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // ad dismissed
                Log.w(TAG,"interstitialAd Close");
                // Only closing reaches the game; shown, completed, skipped, clicked and
                // render-failure events are just logged.
                interstitialAdCloseCallback(activityContext);
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
                // ad render error
                Log.w(TAG,"Show interstitialAd failed "+errorMsg);
            }
        });
        mmAd.showAd(activityContext);
        // Cleared right after the show call, whether or not rendering succeeds and before the ad
        // closes.
        isLoaded = false;
    }

    /**
     * Static and uses no instance state; runOnGLThread makes the script run on the engine's GL
     * thread rather than the thread delivering the SDK callback.
     */
    public static void interstitialAdCloseCallback(AppActivity activityContext){
        activityContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"interAd close callback run");
                // The && guard turns the call into a no-op when the script has not defined the
                // function.
                Cocos2dxJavascriptJavaBridge.evalString("Global_updateInterAdsTime && Global_updateInterAdsTime()");
            }
        });
    }

    public void destroyAd(){
        // mmAd stays referenced; only isLoaded is cleared.
        if(mmAd != null){
            mmAd.onDestroy();
            isLoaded = false;
        }
    }

    public boolean getIsLoaded() {
        return isLoaded;
    }

    public boolean getIsShowed() {
        return isShowed;
    }
}
