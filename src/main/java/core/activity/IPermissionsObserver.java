package core.activity;

@SuppressWarnings("unused")
public interface IPermissionsObserver {
	void onPermissionsResult(String[] permissions, int[] grantResults);
}
