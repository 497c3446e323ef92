/*
 * Parses a dot-separated token whose first two parts are URL-safe Base64 JSON. The header must
 * carry a non-empty alg and a typ equal to JWT ignoring case, and the payload must carry iss. The
 * issuer and the whole input string are kept. Bad content raises IllegalArgumentException or its
 * subclass InvalidTokenException, both with empty messages.
 */
package com.prirovel.mobile.verification;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonWebToken is a class that's used as the authentication token for the API.
 * The header must carry an "alg" claim and the "typ" claim "JWT"; the payload must carry an "iss" claim.<br/><br/>
 * Usage: <br/>
 * {@code <b>JsonWebToken</b> jwt = <b>new</b> JsonWebToken(base64Token);}
 */
public class JsonWebToken {
    private static final String LOG_TAG = JsonWebToken.class.getSimpleName();
    /**
     * Read by AutoVoiceVerification as the first finalize argument.
     */
    String issuer = null;
    String token = null;

    public JsonWebToken(String base64JsonWebToken) throws JSONException, UnsupportedEncodingException {
        // Only the first two parts are read; input with no dot makes message[1] throw
        // ArrayIndexOutOfBoundsException, which is not caught.
        String[] message = base64JsonWebToken.split("\\.");

        String jwtHeader;
        String jwtPayload;

        try {
            // Base64.URL_SAFE decoding rejects bad input with IllegalArgumentException, which is
            // rethrown as InvalidTokenException.
            jwtHeader = new String(Base64.decode(message[0], Base64.URL_SAFE), "UTF-8");
            jwtPayload = new String(Base64.decode(message[1], Base64.URL_SAFE), "UTF-8");
        } catch (IllegalArgumentException illegalArgumentException) {
            String errorMessage =
                    String.format("Cannot Base64Decode message parts for %s: %s", base64JsonWebToken, illegalArgumentException.getMessage());
            throw new InvalidTokenException("");
        }

        try {
            JSONObject jwtHeaderJson = new JSONObject(jwtHeader);
            String jwtAlgorithm = jwtHeaderJson.getString("alg");
            if (TextUtils.isEmpty(jwtAlgorithm)) {
                throw new IllegalArgumentException("");
            }

            String jwtType=jwtHeaderJson.getString("typ");
            // equalsIgnoreCase also accepts "jwt". A missing typ never reaches here, because
            // getString throws JSONException, which is rethrown below as IllegalArgumentException.
            if (!"JWT".equalsIgnoreCase(jwtType)) {
                String errorMessage = String.format(
                        "jwtString is invalid. Header = 'typ', Client value = %s, Server value = %s",
                        jwtType,
                        "JWT");

                throw new IllegalArgumentException("");
            }
        } catch (JSONException jsonException) {
            String errorMessage = String.format("Error parsing header claims. %s", jwtHeader);
            throw new IllegalArgumentException("");
        }

        // The payload is parsed only after the header checks pass, so a header problem is reported
        // first.
        try {
            JSONObject jwtPayloadJson = new JSONObject(jwtPayload);
            this.issuer = jwtPayloadJson.getString("iss");

        } catch (JSONException jsonException) {
            String errorMessage = String.format("Error parsing payload claims. %s",jwtPayload);
            throw new IllegalArgumentException("");
        }

        this.token = base64JsonWebToken;
    }

    @Override
    public String toString(){
        // Returns the input string exactly as passed to the constructor.
        return token;
    }

    /**
     * Subclasses IllegalArgumentException, so a caller catching that type also catches Base64
     * decoding failures.
     */
    static final class InvalidTokenException extends IllegalArgumentException {
        InvalidTokenException(String s) {
            super(s);
        }
    }
}
