// Stand-in for the ad SDK's log helper: writes to the Android log.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
