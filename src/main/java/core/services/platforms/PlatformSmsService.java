/*
 * Declares the contract for starting a request for an SMS message and for cancelling that request.
 */
package core.services.platforms;

public interface PlatformSmsService {
    void requestSmsMessage();
    void cancelRequestSmsMessage();
}
