package com.selnetor.data.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads the Cases run on: one pool shared by every JobExecutor. Its threads are
 * daemons, so they never keep the process alive.
 */
public class JobExecutor implements ThreadExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "job");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
