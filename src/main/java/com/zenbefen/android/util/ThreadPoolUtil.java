package com.zenbefen.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on one shared cached pool, which reuses idle threads and adds more when all are busy.
 */
public class ThreadPoolUtil {
    private static final ExecutorService cachedPool = Executors.newCachedThreadPool();

    public static Future<String> executeCachedThread(Runnable task) {
        // The Future always yields null; it serves cancel(true), which interrupts a running task.
        return cachedPool.submit(task, null);
    }

    public static void releaseThreadPool(Future<?> future) {
        if (future != null) {
            future.cancel(true);
        }
    }
}
