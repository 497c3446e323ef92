/*
 * File log that records nothing, yet always reports success.
 */
package drug.vokrug.app.filelog;

public class NoOpFileLog implements IFileLog {
    @Override
    public boolean append(Throwable exception) {
        return true;
    }
}
