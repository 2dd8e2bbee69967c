// Stand-in for Google Play services' com.google.android.gms.tasks.Task (not served anywhere reachable), as returned by
// the ML Kit stand-in's FaceDetector.process: success/failure listeners. A listener runs on the thread that completes
// the task, or at once on the caller's thread when the task is already complete.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    Task() {
    }

    /**
     * Unlike Play services, which calls a listener added this way on the main thread, this stub
     * makes no thread hop.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    void complete(TResult result, Exception exception) {
        List<OnSuccessListener<? super TResult>> successes;
        List<OnFailureListener> failures;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.complete = true;
            this.result = result;
            this.exception = exception;
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (exception == null) {
            for (OnSuccessListener<? super TResult> l : successes) l.onSuccess(result);
        } else {
            for (OnFailureListener l : failures) l.onFailure(exception);
        }
    }
}
