// Part of the HMS stand-in (Huawei Mobile Services, not served): the task every HMS call gives here,
// where no HMS core answers. It has failed with ApiException SERVICE_MISSING and carries no result.
package com.huawei.hmf.tasks;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.common.ApiException;

public final class MissingHmsTask<TResult> extends Task<TResult> {
    @Override
    public boolean isSuccessful() {
        return false;
    }

    @Override
    public TResult getResult() {
        return null;
    }

    @Override
    public Exception getException() {
        return new ApiException(ConnectionResult.SERVICE_MISSING, "HMS core is missing");
    }
}
