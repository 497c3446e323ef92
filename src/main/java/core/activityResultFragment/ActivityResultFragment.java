/*
 * Runs one activity-result request through a temporary headless fragment. It hands the single
 * result to the caller's callback and then removes itself. The contract, input and callback are
 * set only by create. A fragment built without them, for example one the framework recreates, has
 * them null and removes itself in onCreate.
 */
package core.activityResultFragment;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class ActivityResultFragment<I, O> extends Fragment implements ActivityResultCallback<O> {
	@Nullable
	private I input;
	@Nullable
	private Contract<I, O> contract;
	@Nullable
	private ActivityResultCallback<O> callback;

	@SuppressWarnings("unchecked")
	public static <I, O> void create(FragmentActivity activity, Contract<I, O> contract, I input, ActivityResultCallback<O> callback) {
		ActivityResultFragment<I, O> fragment = new ActivityResultFragment<>();

		fragment.contract = contract;
		fragment.input = input;
		fragment.callback = callback;

		// Container id 0 attaches the fragment without a view. Allowing state loss lets the add go
		// through after the activity has saved its state.
		FragmentTransaction fragmentManager = activity.getSupportFragmentManager().beginTransaction();
		fragmentManager.add(0, fragment, null);
		fragmentManager.commitAllowingStateLoss();
	}

	private void removeSelf() {
		var trans = getParentFragmentManager().beginTransaction();
		trans.remove(this);
		trans.commit();
	}

	@Override
	public void onActivityResult(O result) {
		if (callback != null) {
			callback.onActivityResult(result);
			callback = null;
		}
		if (isAdded())
			removeSelf();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (contract == null || callback == null) {
			removeSelf();

		} else {
			// Registration happens in onCreate because launchers must be registered before the
			// fragment is started. The input is dropped once it has been launched.
			var activityResultLauncher = registerForActivityResult(contract.get(), this);
			activityResultLauncher.launch(input);

			input = null;
		}
	}
}
