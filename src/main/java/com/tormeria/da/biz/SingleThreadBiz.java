package com.tormeria.da.biz;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work one task at a time, in the order it was handed in.
 */
public class SingleThreadBiz {
    private static volatile SingleThreadBiz instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SingleThreadBiz() {
    }

    public static SingleThreadBiz getInstance() {
        if (instance == null) {
            synchronized (SingleThreadBiz.class) {
                if (instance == null) {
                    instance = new SingleThreadBiz();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
