/*
 * Wraps an activity-result contract so callers can pick a typed contract by name. The static
 * instances cover starting an activity for an ActivityResult, a single permission giving a
 * Boolean, and several permissions giving a name-to-Boolean map.
 */
package core.activityResultFragment;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public class Contract<I, O> {
	private final ActivityResultContract<I, O> contract;

	public Contract(ActivityResultContract<I, O> contract) {
		this.contract = contract;
	}

	/**
	 * These shared instances are reused by every request.
	 */
	public static final Contract<Intent, ActivityResult> ActivityResult = new Contract<>(new ActivityResultContracts.StartActivityForResult());
	public static final Contract<String, Boolean> Permission = new Contract<>(new ActivityResultContracts.RequestPermission());
	public static final Contract<String[], Map<String, Boolean>> MultiplePermissions = new Contract<>(new ActivityResultContracts.RequestMultiplePermissions());

	public ActivityResultContract<I, O> get() {
		return contract;
	}
}
