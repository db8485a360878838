// Part of the ad SDK's stand-in, what its three loaders share: a load answers on the main thread,
// with an error naming what the config lacks, else with the ad.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class AdLoader {

    public void onCreate() {
    }

    protected static void answer(String lacks, Consumer<MMAdError> onError, Runnable onAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (lacks != null) {
                onError.accept(new MMAdError(-1, "the config has no " + lacks));
            } else {
                onAd.run();
            }
        });
    }
}
