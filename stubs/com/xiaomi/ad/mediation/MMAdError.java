// Stand-in for the ad SDK's error: a code and a message.
package com.xiaomi.ad.mediation;

public class MMAdError {

    private final int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "error " + errorCode);
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError " + errorCode + ": " + errorMessage;
    }
}
