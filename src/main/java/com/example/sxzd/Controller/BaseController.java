package com.example.sxzd.Controller;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the requests of the screens off the main thread, one after another in the order they were
 * sent, and hands each reply to modelChangeListener on that thread.
 */
public abstract class BaseController {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    protected Context context;
    protected ModelChangeListener modelChangeListener;

    public BaseController(Context context) {
        this.context = context;
    }

    public void setModelChangeListener(ModelChangeListener modelChangeListener) {
        this.modelChangeListener = modelChangeListener;
    }

    public void sendAsynMessage(final int what, final Object... args) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                handleMessage(what, args);
            }
        });
    }

    protected abstract void handleMessage(int what, Object... args);
}
