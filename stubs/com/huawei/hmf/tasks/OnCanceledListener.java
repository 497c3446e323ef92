// Stands in for com.huawei.hmf.tasks.OnCanceledListener of Huawei Mobile Services (HMS, not served).
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
