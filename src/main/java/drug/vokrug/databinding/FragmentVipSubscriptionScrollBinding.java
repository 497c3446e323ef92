/*
 * Wraps the inflated root of a layout that exposes no child views; inflate delegates to bind,
 * which only checks that the root is non-null and casts it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

import java.util.Objects;

public final class FragmentVipSubscriptionScrollBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView rootView;

	private FragmentVipSubscriptionScrollBinding(@NonNull NestedScrollView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVipSubscriptionScrollBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVipSubscriptionScrollBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false and adding to the parent afterwards keeps root as the
		// inflated view rather than the parent.
		View root = inflater.inflate(R.layout.fragment_vip_subscription_scroll, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVipSubscriptionScrollBinding bind(@NonNull View rootView) {
		Objects.requireNonNull(rootView, "rootView");

		// The cast throws ClassCastException if the root is not a NestedScrollView.
		return new FragmentVipSubscriptionScrollBinding((NestedScrollView) rootView);
	}
}
