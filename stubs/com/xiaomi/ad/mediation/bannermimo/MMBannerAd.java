// Stand-in for the ad SDK's banner: show puts a placeholder, the word "Ad" on one colour, of the
// config's view size into the config's container; destroy takes it out.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {

    private final MMAdConfig config;
    private final TextView view;

    MMBannerAd(Context context, MMAdConfig config) {
        this.config = config;
        view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
    }

    public void show(AdBannerActionListener listener) {
        view.setOnClickListener(clicked -> listener.onAdClicked());
        config.bannerContainer.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        config.bannerContainer.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
