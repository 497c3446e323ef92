/*
 * Callback that takes a text string to send and returns a boolean.
 */
package drug.vokrug.utils;

public interface OnSendText {
    boolean send(String s);
}
