// Stands in for MobTech APC's task message (not served): a payload, its source and a timeout.
package com.mob.apc.task;

import com.mob.apc.APCException;

public class TaskResult {
    public final Object payload;
    public final String source;
    public final long timeout;
    public APCException exception;

    public TaskResult(Object payload, String source, long timeout) {
        this.payload = payload;
        this.source = source;
        this.timeout = timeout;
    }
}
