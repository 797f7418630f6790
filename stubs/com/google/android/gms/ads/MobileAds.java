/* Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): no network, no real ads. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    public static final class InitializationStatus {
    }

    /** Nothing to start here, so initialisation is complete at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called synchronously here, whereas the SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** Nothing here is configured by it. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
