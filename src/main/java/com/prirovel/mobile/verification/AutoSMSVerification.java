package com.prirovel.mobile.verification;

/**
 * Public name for the permission-based flow; it adds nothing beyond the two constructors, so
 * behaviour changes belong in AutoSMSVerificationUsingPermissions.
 */
public class AutoSMSVerification extends AutoSMSVerificationUsingPermissions {
    /**
     * Create an Verification for a given phone number.
     *
     * @param phoneNumber             The phone number to verify (e.g. "206-555-1234").
     * @param verificationListener    A responder interface to receive callbacks when events occur.
     * @param customerId              Customer Id to be used.
     */
    public AutoSMSVerification(String phoneNumber, VerificationListener verificationListener, String customerId) {
        // Forwards unchanged; the parent passes a null token so one is obtained for this phone
        // number.
        super(phoneNumber, verificationListener, customerId);
    }

    /**
     * Create an Verification for a pre-obtained {@link JsonWebToken}.
     *
     * @param jsonWebToken          The JWT to be used during verification requests.
     * @param verificationListener  A responder interface to receive callbacks when events occur.
     * @param customerId            Customer Id to be used.
     */
    public AutoSMSVerification(JsonWebToken jsonWebToken, VerificationListener verificationListener, String customerId) {
        // Forwards unchanged; the parent passes a null phone number because the token already
        // identifies the attempt.
        super(jsonWebToken, verificationListener, customerId);
    }
}
