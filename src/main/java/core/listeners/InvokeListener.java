/*
 * Callback interface with one no-argument method that triggers an action.
 */
package core.listeners;

public interface InvokeListener {
    public void Invoke();
}
