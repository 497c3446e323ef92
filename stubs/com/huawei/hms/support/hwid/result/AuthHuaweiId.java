// Stands in for com.huawei.hms.support.hwid.result.AuthHuaweiId of the Huawei ID SDK (HMS, not
// served): a signed-in Huawei account.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String idToken;

    public AuthHuaweiId(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
