/*
 * Runs one request through ApcExecutor on whichever thread runs this Runnable and puts the outcome
 * on a queue for a waiting caller. When the call fails, the queue gets a placeholder TaskResult
 * that keeps the request's source and timeout.
 */
package com.mob.apc.task;

import com.mob.apc.APCException;

import java.util.concurrent.BlockingQueue;

public class ExecuteTask implements Runnable {
    public final String key;
    public final TaskResult request;
    public final BlockingQueue resultQueue;
    public final long timeout;
    public final ApcExecutor executor;

    public ExecuteTask(final ApcExecutor executor, final String key, final TaskResult request, final long timeout, final BlockingQueue resultQueue) {
        this.executor = executor;
        this.key = key;
        this.request = request;
        this.timeout = timeout;
        this.resultQueue = resultQueue;
    }

    @Override
    public void run() {
        TaskResult response = null;
        try {
            try {
                response = ApcExecutor.execute(executor, this.key, this.request, this.timeout);
            } catch (Throwable throwable) {
                response = new TaskResult(null, request.source, this.timeout);
                // Only an APCException is kept on the placeholder; other throwables leave
                // exception unset.
                if (throwable instanceof APCException) {
                    response.exception = (APCException) throwable;
                }
            } finally {
                // The result (or the failure placeholder) is always handed to the waiting queue
                this.resultQueue.offer(response);
            }
        } catch (Throwable e) {
            // Catches anything that escapes the finally block, such as offer rejecting a null
            // response, since BlockingQueue forbids null elements.
            ErrorReporter.getInstance().report(e);
        }
    }
}
