package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.torronix.mi.Manifest;

import org.cocos2dx.javascript.ad.BannerAdManage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The scripts the game must get when a reward video closes: true after the video played to its
     * end, false after it was skipped.
     */
    private static final String REWARD_TRUE = "Global_onRewardAdClose && Global_onRewardAdClose(true)";
    private static final String REWARD_FALSE = "Global_onRewardAdClose && Global_onRewardAdClose(false)";

    /** Starts the app as the host does, from the package's launch intent, up to a resumed activity. */
    private static ActivityController<AppActivity> launch() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.torronix.mi");
        // Fails the test if the manifest's launcher entry is not AppActivity, so the tests run the
        // same activity a real start would.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // onCreate asks for all three ads here, but their answers stay queued on the main looper
        // until a test idles it.
        return Robolectric.buildActivity(AppActivity.class, intent).create().start().resume();
    }

    /**
     * Advances the paused main looper by the given time and runs every task due by then; 0 runs
     * only what is already due, such as the loaders' answers.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Dialog pressClose() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws if the latest dialog has no view with the text Close.
        found.get(0).performClick();
        return dialog;
    }

    /** Waits for the script that the engine's bridge logs from the GL thread. */
    private static void assertScriptReceives(String script) throws InterruptedException {
        // Up to 100 tries 20 ms apart, about 2 seconds, since the log is written on the GL thread,
        // which idling the main looper does not drive.
        for (int i = 0; i < 100; i++) {
            if (ShadowLog.getLogsForTag("evalString").stream().anyMatch(log -> log.msg.equals(script))) return;
            Thread.sleep(20);
        }
        throw new AssertionError("the script never got: " + script);
    }

    @Test
    public void startLoadsAllThreeAds() {
        AppActivity activity = launch().get();
        idle(0);
        assertTrue(activity.bannerAdManage.getIsLoaded());
        assertTrue(activity.interstitialAdManage.getIsLoaded());
        assertTrue(activity.rewardAdManage.getIsLoaded());
    }

    @Test
    public void bannerIsShownInItsContainerUntilTheActivityIsDestroyed() {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        idle(0);
        AppActivity.showBannerAd();
        assertTrue(activity.bannerAdManage.getIsShowed());
        // A second request while the banner is showing must add nothing, so the container still
        // holds one view.
        AppActivity.showBannerAd();
        assertEquals(1, activity.bannerContainer.getChildCount());
        controller.destroy();
        // Destroying the activity must take the banner out of its container and leave the manager
        // not loaded.
        assertEquals(0, activity.bannerContainer.getChildCount());
        assertFalse(activity.bannerAdManage.getIsLoaded());
    }

    @Test
    public void bannerLoadWithoutContainerFails() {
        AppActivity activity = launch().get();
        BannerAdManage banner = new BannerAdManage();
        banner.createAd(activity, null);
        banner.loadAd(activity, null);
        idle(0);
        assertFalse(banner.getIsLoaded());
    }

    @Test
    public void closedInterstitialUpdatesTheScript() throws InterruptedException {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        idle(0);
        AppActivity.showInterstitialAd();
        Dialog dialog = pressClose();
        assertFalse(dialog.isShowing());
        assertScriptReceives("Global_updateInterAdsTime && Global_updateInterAdsTime()");
        AppActivity.showInterstitialAd();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.interstitialAdManage.getIsLoaded());
        controller.destroy();
        assertFalse(activity.interstitialAdManage.getIsLoaded());
    }

    @Test
    public void rewardVideoWatchedToItsEndRewards() throws InterruptedException {
        AppActivity activity = launch().get();
        idle(0);
        AppActivity.showRewardAd();
        idle(5000);
        pressClose();
        assertScriptReceives(REWARD_TRUE);
        assertFalse(activity.rewardAdManage.getIsLoaded());
    }

    @Test
    public void rewardVideoClosedBeforeItsEndDoesNotReward() throws InterruptedException {
        launch();
        idle(0);
        AppActivity.showRewardAd();
        // 1000 ms is short of the 3000 ms video, so pressing Close skips it.
        idle(1000);
        pressClose();
        assertScriptReceives(REWARD_FALSE);
        // Gives the GL thread time to log a wrong true result, if one is coming, before checking
        // that none was logged.
        Thread.sleep(300);
        assertTrue(ShadowLog.getLogsForTag("evalString").stream().noneMatch(log -> log.msg.equals(REWARD_TRUE)));
    }

    @Test
    public void rewardVideoAskedForBeforeItLoadsIsShownOnceLoaded() {
        AppActivity activity = launch().get();
        // No idle has run yet, so the load started in onCreate has not answered.
        assertFalse(activity.rewardAdManage.getIsLoaded());
        AppActivity.showRewardAd();
        idle(0);
        // Exactly one dialog still showing means the video opened once after its load answered,
        // not once for each of the two loads.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void manifestDeclaresAndUsesTheCustomPermission() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The permission must be defined by this package as well as requested by it.
        assertEquals("com.torronix.mi", packageManager.getPermissionInfo(Manifest.permission.TT_PANGOLIN, 0).packageName);
        PackageInfo info = packageManager.getPackageInfo("com.torronix.mi", PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
    }
}
