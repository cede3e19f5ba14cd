// Stands in for MobTech APC's error reporter (not served): logs what it is given.
package com.mob.apc.task;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable t) {
        Log.w("APC", "task error", t);
    }
}
