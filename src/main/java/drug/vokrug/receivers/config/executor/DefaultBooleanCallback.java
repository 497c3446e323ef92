/*
 * Holds a public Boolean result that stays null until assigned, plus the sender and text strings
 * given to the constructor.
 */
package drug.vokrug.receivers.config.executor;

public class DefaultBooleanCallback implements BooleanCallback {

    public Boolean result = null;
    private final String smsText;
    private final String smsSender;

    public DefaultBooleanCallback(String sender, String text) {
        super();
        smsSender = sender;
        smsText = text;
    }
}
