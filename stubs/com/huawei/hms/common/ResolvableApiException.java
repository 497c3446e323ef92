// Stands in for com.huawei.hms.common.ResolvableApiException of Huawei Mobile Services (HMS, not
// served): a failed HMS call the user could resolve through a dialog. The stand-in HMS calls fail
// with plain ApiException, so none is made at run time.
package com.huawei.hms.common;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) {
        super(statusCode, message);
    }
}
