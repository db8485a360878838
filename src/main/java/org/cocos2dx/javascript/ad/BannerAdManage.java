/*
 * Wraps one banner ad from the mediation SDK in steps that must run in order: createAd builds and
 * starts the banner object for the banner slot, loadAd requests ads into the given container and
 * keeps the first one returned, and showAd displays that kept ad. Loading is asynchronous, so
 * callers poll the flags through the getters to learn whether an ad has loaded, a show was tried,
 * or the SDK confirmed display. destoryAd releases the kept ad and clears the loaded flag.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.widget.FrameLayout;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class  BannerAdManage{

    private static final String TAG = "---------BannerAdManage";
    private boolean isLoaded = false;//是否加载成功
    private boolean isTryShowed = false;//是否尝试显示
    /**
     * Set only by the SDK's onAdShow callback and never reset in this class.
     */
    private boolean isShowed = false;//是否已经显示
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    //创建广告
    public void createAd(AppActivity activityContext, FrameLayout bannerContainer) {
        //创建广告
        MLog.w(TAG,"create bannerAd");
        // Must run before loadAd, which calls load on this object.
        mAdBanner = new MMAdBanner(activityContext, AdData.BANNER_AD_ID);
        mAdBanner.onCreate();
    }

    /**
     * Returns at once; the listener later sets mBannerAd and isLoaded, and a second call replaces
     * mBannerAd with the newer result.
     */
    public void loadAd(AppActivity activityContext,FrameLayout bannerContainer){

        // set ad config
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The requested creative is 640x320 (2:1) while the view slot is 600x90.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(activityContext);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // A null or empty list leaves mBannerAd and isLoaded unchanged, so any earlier ad
                // stays in place.
                if (list != null && list.size() > 0){
                    // load success
                    Log.w(TAG,"load bannerAd succeed");
                    // Only the first ad is kept; the rest of the list is ignored.
                    mBannerAd = list.get(0);
                    isLoaded = true;
                } else{
                    Log.w(TAG,"load bannerAd failed no result");
                }

            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // load error
                Log.w(TAG,"load bannerAd failed "+mmAdError.errorMessage);
            }
        });

    }

    //展示横幅广告
    public void showAd(AppActivity activityContext) {
        // before show ad
        MLog.w(TAG,"try show bannerAd");
        // Latches true on the first call and never clears, even if rendering later fails.
        if (!isTryShowed) {
            isTryShowed = true;
        }
        // Needs a successful load first, since mBannerAd is set only by the load listener.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                // bannerAd show success
                isShowed = true;
                Log.w(TAG,"show bannerAd");
            }

            @Override
            public void onAdClicked() {
                //ad be clicked
                Log.w(TAG,"Click bannerAd");
            }

            @Override
            public void onAdDismissed() {
                // ad dismissed
                Log.w(TAG,"Dissmis bannerAd");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMsg) {
                // ad render error
                Log.w(TAG,"Load bannerAd failed "+errorMsg);
            }
        });
    }

    /**
     * Only isLoaded is reset; isTryShowed, isShowed and the mBannerAd reference keep their values.
     */
    public void destoryAd(){
        // when ad not be used need to destroy it
        if (mBannerAd != null) {
            MLog.d(TAG, "onDestroy");
            mBannerAd.destroy();
            isLoaded = false;
        }
    }

    public boolean getIsLoaded() {
        return isLoaded;
    }

    public boolean getIsShowed() {
        return isShowed;
    }

    public boolean getIsTryShowed() {
        return isTryShowed;
    }
}
