// Part of the ad SDK's stand-in, what its interstitial and reward video ads share: showAd opens a
// full-screen dialog of one colour with a "Close" button; the video plays VIDEO_MILLIS on the main
// looper. Close before its end skips it; Close always closes the ad.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public abstract class FullScreenAd<A, L extends FullScreenAd.Listener<A>> {

    /**
     * A fixed three-second timer ends the video in this stub, whereas the SDK's ads play a real
     * video and end when that video does.
     */
    private static final long VIDEO_MILLIS = 3000;
    private final int color;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable videoEnd = () -> {
        videoComplete = true;
        onVideoComplete();
    };
    private boolean videoComplete;
    private Dialog dialog;
    protected L listener;

    protected FullScreenAd(int color) {
        this.color = color;
    }

    @SuppressWarnings("unchecked")
    protected A self() {
        return (A) this;
    }

    public void setInteractionListener(L listener) {
        this.listener = listener;
    }

    protected void onVideoComplete() {
        listener.onAdVideoComplete(self());
    }

    public void showAd(Activity activity) {
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(color);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> {
            if (!videoComplete) {
                listener.onAdVideoSkipped(self());
            }
            destroy();
            listener.onAdClosed(self());
        });
        screen.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(screen);
        videoComplete = false;
        dialog.show();
        listener.onAdShown(self());
        handler.postDelayed(videoEnd, VIDEO_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacks(videoEnd);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface Listener<A> {
        void onAdShown(A ad);

        void onAdVideoComplete(A ad);

        void onAdVideoSkipped(A ad);

        void onAdClicked(A ad);

        void onAdClosed(A ad);
    }
}
