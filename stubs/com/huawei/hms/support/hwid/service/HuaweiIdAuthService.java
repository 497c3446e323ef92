// Stands in for com.huawei.hms.support.hwid.service.HuaweiIdAuthService of the Huawei ID SDK (HMS,
// not served). Its sign-in intent names a page no one serves, so sign-in never starts.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

public class HuaweiIdAuthService {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.hwid.stub.SIGN_IN");
    }
}
