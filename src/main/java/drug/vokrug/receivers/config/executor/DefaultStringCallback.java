/*
 * Holds a public String result that starts empty, a resultSet flag that starts false, and the
 * sender and text strings given to the constructor.
 */
package drug.vokrug.receivers.config.executor;

public class DefaultStringCallback implements StringCallback {

    public String result = "";
    public boolean resultSet = false;
    private final String smsText;
    private final String smsSender;

    public DefaultStringCallback(String sender, String text) {
        super();
        smsSender = sender;
        smsText = text;
    }
}
