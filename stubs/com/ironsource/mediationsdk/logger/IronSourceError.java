// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.logger.IronSourceError (not served
// on Maven Central): an error code and message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /** The offerwall has no offers to show. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
