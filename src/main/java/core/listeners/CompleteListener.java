/*
 * Callback interface that reports whether an operation finished successfully, through a single
 * boolean.
 */
package core.listeners;

public interface CompleteListener {
    public void onComplete(boolean success);
}
