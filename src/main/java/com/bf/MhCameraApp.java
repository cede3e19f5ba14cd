package com.bf;

import android.app.Application;
import android.content.SharedPreferences;

import com.bf.activiyMgr.ActivityLifecycle;
import com.bf.statistics.StatisticsMgr;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.frame.main.utils.L;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

public class MhCameraApp extends Application {

    public static MhCameraApp application;
    public static MhCameraApp sharedApp;

    /** The idea this install was won with; nothing in the app sets another one yet. */
    public String winningIdea = "";

    private boolean firstOpenApp;

    public static MhCameraApp getApplication() {
        return application;
    }

    public static MhCameraApp getSharedApp() {
        return sharedApp;
    }

    /** True for the whole first run after install. */
    public boolean isFirstOpenApp() {
        return firstOpenApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        sharedApp = this;
        SharedPreferences sp = getSharedPreferences("bf_app_start", MODE_PRIVATE);
        firstOpenApp = !sp.getBoolean("opened", false);
        if (firstOpenApp) {
            sp.edit().putBoolean("opened", true).apply();
        }
        StatisticsMgr.INSTANCE.config(this);
        SceneAdSdk.init(this);
        registerActivityLifecycleCallbacks(ActivityLifecycle.INSTANCE);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ActivityLifecycle.INSTANCE);
        BfAgingLib.INSTANCE.setup(L.isDebug(), this);
    }
}
