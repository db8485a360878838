package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.ad.BannerAdManage;
import org.cocos2dx.javascript.ad.InterstitialAdManage;
import org.cocos2dx.javascript.ad.RewardAdManage;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: puts a banner container at the bottom of the engine's layout, then creates
 * and loads the three ads. The game's script asks for them through the static show methods, which
 * it calls on the GL thread, so they do their work on the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {

    private static AppActivity app;
    public boolean isShowBannerAd = false;//激励视频加载成功后是否直接展示
    FrameLayout bannerContainer;
    final BannerAdManage bannerAdManage = new BannerAdManage();
    final InterstitialAdManage interstitialAdManage = new InterstitialAdManage();
    final RewardAdManage rewardAdManage = new RewardAdManage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        bannerContainer = new FrameLayout(this);
        mFrameLayout.addView(bannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        bannerAdManage.createAd(this, bannerContainer);
        bannerAdManage.loadAd(this, bannerContainer);
        interstitialAdManage.createAd(this);
        interstitialAdManage.loadAd(this);
        rewardAdManage.createAd(this);
        rewardAdManage.loadAd(this);
    }

    public static void showBannerAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (app.bannerAdManage.getIsShowed()) return;
                if (app.bannerAdManage.getIsLoaded()) app.bannerAdManage.showAd(app);
                else app.bannerAdManage.loadAd(app, app.bannerContainer);
            }
        });
    }

    public static void showInterstitialAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (app.interstitialAdManage.getIsLoaded()) app.interstitialAdManage.showAd(app);
                else app.interstitialAdManage.loadAd(app);
            }
        });
    }

    public static void showRewardAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (app.rewardAdManage.getIsLoaded()) {
                    app.rewardAdManage.showAd(app);
                } else {
                    // RewardAdManage shows the video as soon as this load succeeds.
                    app.isShowBannerAd = true;
                    app.rewardAdManage.loadAd(app);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        bannerAdManage.destoryAd();
        interstitialAdManage.destroyAd();
        rewardAdManage.destroyAd();
        super.onDestroy();
    }
}
