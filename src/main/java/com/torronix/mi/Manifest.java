/*
 * Exposes one permission name string as a constant for code.
 */
package com.torronix.mi;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.torronix.mi.openadsdk.permission.TT_PANGOLIN";
    }
}
