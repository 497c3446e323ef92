// Stands in for com.huawei.hms.support.hwid.HuaweiIdAuthManager of the Huawei ID SDK (HMS, not
// served). Without HMS core every sign-in result reads as cancelled: a failed task with no account.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    /** Status of a sign-in the user (here: the missing HMS core) cancelled. */
    private static final int SIGN_IN_CANCELLED = 2012;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(params);
    }

    /**
     * The intent is never read; any intent gives the same failed task.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent intent) {
        return new Task<AuthHuaweiId>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public AuthHuaweiId getResult() {
                return null;
            }

            @Override
            public Exception getException() {
                return new com.huawei.hms.common.ApiException(SIGN_IN_CANCELLED, "sign in cancelled");
            }
        };
    }
}
