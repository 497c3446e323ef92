package core.activity;

/**
 * Returns true to consume the back press and stop further dispatch.
 */
public interface IBackHandler {
    boolean handleBackPress();
}
