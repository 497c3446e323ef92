/*
 * Callback for the text of an SMS message received by an SMS service.
 */
package core.services;

public interface AndroidSmsServiceDelegate {

    void onSmsMessageReceived(String smsMessage);
}
