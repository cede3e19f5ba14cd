// Stands in for MobTech APC's executor (not served): runs a keyed request through the subclass's
// handler on a worker thread, failing with APCException when it takes longer than the timeout.
package com.mob.apc.task;

import com.mob.apc.APCException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ApcExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    protected abstract Object handle(String key, Object payload) throws Exception;

    public static TaskResult execute(ApcExecutor executor, String key, TaskResult request, long timeout) throws APCException {
        Future<Object> future = POOL.submit(() -> executor.handle(key, request.payload));
        try {
            Object payload = timeout > 0 ? future.get(timeout, TimeUnit.MILLISECONDS) : future.get();
            return new TaskResult(payload, request.source, timeout);
        } catch (TimeoutException e) {
            future.cancel(true);
            throw new APCException("task " + key + " timed out after " + timeout + " ms");
        } catch (ExecutionException e) {
            throw new APCException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new APCException(e);
        }
    }
}
