/*
 * Forwards execute to a GlobalSearchFragment that wraps the given ExecutorService, and holds a
 * main-looper Handler and a ComposerFragmentHost.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import worker.ComposerFragmentHost;

import java.util.concurrent.ExecutorService;

import search.GlobalSearchFragment;

public final class TaskRunner {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so this host receives this before
     * executor is assigned.
     */
    public final ComposerFragmentHost fragmentHost = new ComposerFragmentHost(this);
    public final GlobalSearchFragment executor;

    public TaskRunner(ExecutorService executor) {
        this.executor = new GlobalSearchFragment(executor);
    }

    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
