// Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (see HiltWorkerFactory.java here).
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Creates one kind of worker with its injected dependencies and WorkManager's runtime arguments. */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters workerParameters);
}
