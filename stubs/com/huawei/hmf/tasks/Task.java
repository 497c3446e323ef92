// Stands in for com.huawei.hmf.tasks.Task of Huawei Mobile Services (HMS, not served): the result
// of an HMS call. Without HMS core every task here has failed.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
