/*
 * Builds a lookup table from each AdsFormat constant's ordinal to a fixed case number from 1 to
 * 10, filled once when the class is first initialized, so code can branch on a plain int instead
 * of on the enum.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.AdsFormat;

/**
 * Maps {@link AdsFormat} ordinals to the case indexes used when switching over ad formats.
 */
public abstract class AdsFormatSwitchMap {
    /**
     * Sized to the runtime count of AdsFormat constants; any slot not assigned below keeps 0,
     * which matches none of the numbers 1 to 10.
     */
    static final int[] CASE_BY_ORDINAL = new int[AdsFormat.values().length];

    static {
        // Each assignment sits in its own try so that a constant missing from the AdsFormat
        // present at runtime throws NoSuchFieldError for that entry only, and the remaining
        // entries still get filled.
        try {
            // The number depends on the order of these lines, not on the ordinal: Banner always
            // maps to 1 and Banner_320x50 to 2, whatever slots they occupy.
            CASE_BY_ORDINAL[AdsFormat.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.Banner_320x50.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.Banner_728x90.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.Banner_300x250.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.Interstitial.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.InterstitialStatic.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.InterstitialVideo.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.Rewarded.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.RewardedStatic.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[AdsFormat.RewardedVideo.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
