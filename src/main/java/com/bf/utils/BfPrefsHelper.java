package com.bf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bf.MhCameraApp;

/** The app's switches and flags, kept in the "bf_prefs_camera" preferences. */
public class BfPrefsHelper {

    public static final BfPrefsHelper shared = new BfPrefsHelper();

    private static final String KEY_REVIEW_STATUS = "reviewStatusOn";
    private static final String KEY_NATURE_CHANNEL = "natureChannel";
    private static final String KEY_STATUS_OPEN = "statusOpen";
    private static final String KEY_HIDE_ICON = "hideIcon";
    private static final String KEY_ACTIVITY_CHANNEL = "activityChannel";
    private static final String KEY_LAST_EXIT_TYPE = "lastExitType";
    private static final String KEY_AUTO_AGING_GUIDE = "autoAgingGuideShowed";

    private SharedPreferences sp() {
        return MhCameraApp.getApplication().getSharedPreferences("bf_prefs_camera", Context.MODE_PRIVATE);
    }

    /** The review switch from the online config; on until the config says otherwise. */
    public boolean isReviewStatusOn() {
        return sp().getBoolean(KEY_REVIEW_STATUS, true);
    }

    public void setReviewStatusOn(boolean value) {
        sp().edit().putBoolean(KEY_REVIEW_STATUS, value).apply();
    }

    public boolean isNatureChannel() {
        return sp().getBoolean(KEY_NATURE_CHANNEL, true);
    }

    public void setNatureChannel(boolean value) {
        sp().edit().putBoolean(KEY_NATURE_CHANNEL, value).apply();
    }

    /** The natural-user switch from the online config. */
    public boolean isStatusOpen() {
        return sp().getBoolean(KEY_STATUS_OPEN, false);
    }

    public void setStatusOpen(boolean value) {
        sp().edit().putBoolean(KEY_STATUS_OPEN, value).apply();
    }

    /** Whether the launcher icon is to be hidden once the app goes to the background. */
    public boolean getHideIcon() {
        return sp().getBoolean(KEY_HIDE_ICON, false);
    }

    public void setHideIcon(boolean value) {
        sp().edit().putBoolean(KEY_HIDE_ICON, value).apply();
    }

    public String getActivityChannel() {
        return sp().getString(KEY_ACTIVITY_CHANNEL, "");
    }

    public void setActivityChannel(String value) {
        sp().edit().putString(KEY_ACTIVITY_CHANNEL, value == null ? "" : value).apply();
    }

    /** The exit dialog's type (1 or 2, the types it knows); 1 before it was first shown. */
    public int getLastExitType() {
        return sp().getInt(KEY_LAST_EXIT_TYPE, 1);
    }

    public void setLastExitType(int value) {
        sp().edit().putInt(KEY_LAST_EXIT_TYPE, value).apply();
    }

    public boolean isAutoAgingGuideShowed() {
        return sp().getBoolean(KEY_AUTO_AGING_GUIDE, false);
    }

    public void setAutoAgingGuideShowed(boolean value) {
        sp().edit().putBoolean(KEY_AUTO_AGING_GUIDE, value).apply();
    }
}
