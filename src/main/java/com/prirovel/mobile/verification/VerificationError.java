/*
 * Describes a verification failure as a numeric code, an ErrorType, an HTTP status, an optional
 * message and an optional cause, built only through the static create methods. An error built from
 * a raw server code looks up its type with ErrorType.fromCode and keeps the raw code even when the
 * type is Unknown, while an error built from a type takes its code from that type. toJSON and
 * toString render the fields for logging.
 */
package com.prirovel.mobile.verification;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error description.
 */
public class VerificationError {
    /**
     * Stored as the status whenever no HTTP response code applies.
     */
    public static final int HTTP_CODE_NONE = 0;

    private int errorCode;
    private ErrorType errorType;
    private int httpStatusCode;
    private String errorMessage;
    private Throwable throwable;

    /**
     * Used for server error codes; the type is looked up from the code, not passed in.
     */
    static VerificationError create(int errorCode, int httpStatusCode) {
        return new VerificationError(errorCode, httpStatusCode);
    }

    static VerificationError create(VerificationError.ErrorType errorType) {
        return new VerificationError(errorType, HTTP_CODE_NONE, null, null);
    }

    static VerificationError create(
            VerificationError.ErrorType errorType, String errorMessage) {
        return new VerificationError(errorType, HTTP_CODE_NONE, errorMessage, null);
    }

    static VerificationError create(
            VerificationError.ErrorType errorType, int httpStatusCode,
            String errorMessage) {
        return new VerificationError(errorType, httpStatusCode, errorMessage, null);
    }

    static VerificationError create(
            VerificationError.ErrorType errorType, String errorMessage,
            Throwable throwable) {
        return new VerificationError(errorType, HTTP_CODE_NONE, errorMessage, throwable);
    }

    static VerificationError create(
            VerificationError.ErrorType errorType, Throwable throwable) {
        return new VerificationError(errorType, HTTP_CODE_NONE, null, throwable);
    }

    /**
     * @return The error code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return The error type.
     */
    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * @return The HTTP status code, or {@link #HTTP_CODE_NONE} if none.
     */
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     * @return The Error message or null.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return The throwable or null.
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Every code is distinct, so codeToType holds one entry per constant; codes with no constant,
     * such as 3 or -6, resolve to Unknown.
     */
    public enum ErrorType {
        Unknown(0),
        JWTServerConnectionFailed(1),
        MVServerConnectionFailed(2),
        MVServerBadResponse(4),
        JWTServerBadResponse(5),
        MissingVerificationRequirements(6),
        UnsupportedAndroidVersion(7),
        SMSRetrieverNotSupported(8),

        MissingRequiredParameter(-1),
        InvalidRequiredParameter(-2),
        JWTInvalidSignature(-3),
        JWTInvalidTimeRange(-4),
        JWTInvalidISS(-5),
        StageTimeout(-7),
        VerificationMethodNotSupported(-8),
        RateLimitExceeded(-9),
        PhoneNumberBlockedByPrirovel(-10),
        PhoneNumberBlockedByCustomer(-11),
        AuthenticationFailed(-12),
        InvalidPhoneNumber(-13),
        InvalidVerificationCode(-14),
        IPNotAllowed(-20),
        MonthlyHardCapExceeded(-21),
        DisabledForThisCountry(-22),
        MissingRequiredClaimInJWT(-23),
        UnverifiedPhoneNumber(-24),
        InsufficientFunds(-25),
        InvalidAppHash(-26);

        private static final HashMap<Integer, ErrorType> codeToType = new HashMap<>();

        static {
            for (ErrorType errorType : ErrorType.values()) {
                codeToType.put(errorType.code, errorType);
            }
        }

        final int code;

        static ErrorType fromCode(int code) {
            ErrorType errorType = codeToType.get(code);
            if (errorType != null) {
                return errorType;
            }

            return ErrorType.Unknown;
        }

        ErrorType(int code) {
            this.code = code;
        }
    }

    private VerificationError(int errorCode, int httpStatusCode) {
        this.errorCode = errorCode;
        // An unlisted code gives type Unknown, but errorCode keeps the raw value: code 3 yields
        // errorCode 3 with type Unknown.
        this.errorType = ErrorType.fromCode(errorCode);
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = null;
        this.throwable = null;
    }

    private VerificationError(
            VerificationError.ErrorType errorType, int httpStatusCode,
            String errorMessage, Throwable throwable) {
        this.errorCode = errorType.code;
        this.errorType = errorType;
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("errorCode", errorCode);
        json.put("errorType", errorType);
        json.put("httpStatusCode", httpStatusCode);
        // Android's JSONObject removes a key when its value is null, so a null message or cause
        // leaves its key out of the output.
        json.put("errorMessage", errorMessage);
        if (throwable != null) {
            json.put("throwable", throwable.toString());
        } else {
            json.put("throwable", null);
        }

        return json;
    }

    @Override
    public String toString() {
        // Falls back to an empty string if building the JSON fails.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
