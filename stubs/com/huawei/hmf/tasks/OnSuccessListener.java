// Stands in for com.huawei.hmf.tasks.OnSuccessListener of Huawei Mobile Services (HMS, not served).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
