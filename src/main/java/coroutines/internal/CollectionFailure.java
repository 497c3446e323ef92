/*
 * Unchecked exception offering the four standard RuntimeException constructor forms.
 */
package coroutines.internal;

public final class CollectionFailure extends RuntimeException {
  public CollectionFailure() {
  }

  public CollectionFailure(String message) {
    super(message);
  }

  public CollectionFailure(Throwable cause) {
    super(cause);
  }

  public CollectionFailure(String message, Throwable cause) {
    super(message, cause);
  }
}
