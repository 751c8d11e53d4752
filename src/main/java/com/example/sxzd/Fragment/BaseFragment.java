package com.example.sxzd.Fragment;

import androidx.fragment.app.Fragment;

import com.example.sxzd.Controller.ModelChangeListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The fragments' side of BaseController: requests run off the main thread, one after another in
 * the order they were sent. It works on an instance that is never attached to an activity.
 */
public abstract class BaseFragment extends Fragment {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    protected ModelChangeListener modelChangeListener;

    public void setModelChangeListener(ModelChangeListener modelChangeListener) {
        this.modelChangeListener = modelChangeListener;
    }

    public void sendAsynMessage(final int what, final Object... obj) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                handleMessage(what, obj);
            }
        });
    }

    protected abstract void handleMessage(int what, Object... obj);
}
