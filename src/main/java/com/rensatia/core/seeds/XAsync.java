package com.rensatia.core.seeds;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread. Tasks from all instances share one thread pool.
 */
public class XAsync {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
