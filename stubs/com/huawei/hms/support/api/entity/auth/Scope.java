// Stands in for com.huawei.hms.support.api.entity.auth.Scope of the Huawei ID SDK (HMS, not
// served): one requested permission scope, by its URI.
package com.huawei.hms.support.api.entity.auth;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
