/*
 * Sink for exceptions; append returns whether the entry was recorded.
 */
package drug.vokrug.app.filelog;

public interface IFileLog {

    boolean append(Throwable exception);
}
