package core.activity;

import android.content.Intent;

/**
 * Receives activity results passed on from the host activity.
 */
public interface IActivityObserver {
	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
