package drug.vokrug.activity.mian;

import android.content.Intent;

/**
 * Implemented by objects that take activity results forwarded to them. The boolean goes back to
 * whoever forwards the result.
 */
public interface IActivityResultListener {
	/**
	 * Receives an activity result, following
	 * {@link android.app.Activity#onActivityResult(int, int, Intent)}.
	 *
	 * @param requestCode The integer request code originally supplied to
	 *                    startActivityForResult(), allowing you to identify who this
	 *                    result came from.
	 * @param resultCode The integer result code returned by the child activity
	 *                   through its setResult().
	 * @param data An Intent, which can return result data to the caller
	 *               (various data can be attached to Intent "extras").
	 */
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
