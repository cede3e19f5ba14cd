// Stands in for the ad SDK's device helper (not served): the Android id from Settings.Secure.
package com.xmiles.sceneadsdk.base.utils.device;

import android.content.Context;
import android.provider.Settings;

public final class Machine {
    private Machine() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
