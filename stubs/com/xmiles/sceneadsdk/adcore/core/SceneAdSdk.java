// Stands in for the SceneAdSdk ad SDK entry point (not served): initialised by the app through
// init(Application); reports the channel from the app's manifest meta-data "channel" if any.
package com.xmiles.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class SceneAdSdk {
    private static Application application;

    private SceneAdSdk() {
    }

    public static synchronized void init(Application app) {
        application = app;
    }

    public static synchronized boolean hasSdkInit() {
        return application != null;
    }

    public static Application getApplication() {
        return application;
    }

    /** No user account is held here, so there is no logout to check. */
    public static void checkUserLogout(Activity activity) {
    }

    public static String getSDKVersionName() {
        return "1.0.0";
    }

    public static int getSDKVersionCode() {
        return 1;
    }

    public static String getCurChannel() {
        Application app = application;
        if (app == null) return "";
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("channel");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** No activity channel is ever attributed by this stand-in. */
    public static String getActivityChannel() {
        return "";
    }
}
