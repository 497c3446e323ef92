package core.activity;

@SuppressWarnings("unused")
public interface IBackgroundObserver {
	void OnBackground();

	void OnForeground();
}
