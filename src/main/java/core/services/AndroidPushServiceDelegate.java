/*
 * Callbacks for the outcome of a push token request.
 */
package core.services;

public interface AndroidPushServiceDelegate {

    void onTokenRequestError();

    void onTokenRequestResult(String token);
}
