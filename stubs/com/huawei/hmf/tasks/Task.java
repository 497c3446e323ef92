// Stands in for com.huawei.hmf.tasks.Task of Huawei Mobile Services (HMS, not served): the result
// of an HMS call. Without HMS core every task here has failed. The tasks are finished when made, so a
// listener added to one is told at once: success listeners when it succeeded, failure listeners
// otherwise.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            listener.onSuccess(getResult());
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!isSuccessful()) {
            listener.onFailure(getException());
        }
        return this;
    }

    /** A finished HMS-less task was never cancelled: the listener is kept but not called. */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }
}
