/*
 * Holds the three ad slot ids that the ad managers pass when creating ad objects.
 */
package org.cocos2dx.javascript.ad;

public class AdData {

    public static final String INTERSTITIAL_AD_ID ="YOUR_INTERSTITIAL_AD_ID";
    public static final String REWARD_AD_ID = "YOUR_REWARD_AD_ID";
    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
}
