// Stands in for com.huawei.hmf.tasks.Task of Huawei Mobile Services (HMS, not served): the result
// of an HMS call. Without HMS core every task here has failed.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * Every stand-in task has already ended when it is returned, so a listener added here is
     * called at once when it matches the outcome, and never later.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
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

    /**
     * No stand-in task is ever cancelled.
     */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }
}
