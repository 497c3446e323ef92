/*
 * Stage ids as int constants from -1 to 2, with getDescription mapping each one to a label.
 */
package com.prirovel.mobile.verification;

/**
 * {@code int} enum indicating current stage in the mobile verification process.
 */
@SuppressWarnings("WeakerAccess")
public class VerificationStage {
    public final static int SETUP = -1;
    public final static int REQUEST_TOKEN = 0;
    public final static int INITIATE = 1;
    public final static int FINALIZE = 2;

    private static final String[] DESCRIPTIONS = {"Setup", "JsonWebToken", "Initiate", "Finalize"};

    private VerificationStage() {
    }

    public static String getDescription(int stage) {
        // Offsets by one so SETUP (-1) reads index 0, e.g. INITIATE (1) gives "Initiate"; values
        // outside -1..2 throw ArrayIndexOutOfBoundsException.
        return DESCRIPTIONS[stage + 1];
    }

}
