package com.prirovel.mobile.verification;

import java.io.UnsupportedEncodingException;

/**
 * Attestation source whose result arrives through a Callback, not as a return value.
 */
interface SafetyNet {
    interface Callback {
        /**
         * @param safetyNetJws JSON Web Token.
         * @param duration SafetyNet request time in ms.
         */
        void onSuccess(String safetyNetJws, long duration);

        /**
         * @param error Description of error.
         * @param duration SafetyNet request time in ms.
         */
        void onError(String error, long duration);
    }

    /**
     * Result is reported later through the Callback given to the implementation; the encoding
     * exception covers turning the nonce into bytes.
     */
    void requestAttestation(String nonce) throws UnsupportedEncodingException;
}
