/*
 * Unchecked exception; neither constructor passes a message or cause to RuntimeException.
 */
package coroutines.internal;

public class InitFailure extends RuntimeException {
    public InitFailure() {
    }

    public InitFailure(int i) {
    }
}
