package core.activity;

/**
 * Notified when the system reports low memory.
 */
public interface IMemoryWarningObserver {
	void onMemoryWarning();
}
