/*
 * Binds the three FrameLayout children of an inflated layout to public fields, with a FrameLayout
 * root. Both inflate overloads call bind, which looks up the children by id in order. A missing
 * child makes bind throw a NullPointerException naming the first absent id; otherwise it returns
 * the binding built around the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoSearchContainerDrawerFragmentLayoutBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout emptyStateFragment;

	@NonNull
	public final FrameLayout requestPermissionFragment;

	@NonNull
	public final FrameLayout searchListFragment;

	private GeoSearchContainerDrawerFragmentLayoutBinding(@NonNull FrameLayout rootView,
			@NonNull FrameLayout emptyStateFragment, @NonNull FrameLayout requestPermissionFragment,
			@NonNull FrameLayout searchListFragment) {
		this.rootView = rootView;
		this.emptyStateFragment = emptyStateFragment;
		this.requestPermissionFragment = requestPermissionFragment;
		this.searchListFragment = searchListFragment;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GeoSearchContainerDrawerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GeoSearchContainerDrawerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false, then adds the view by hand, so bind gets the inflated
		// root rather than the parent.
		View root = inflater.inflate(R.layout.geo_search_container_drawer_fragment_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GeoSearchContainerDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in field order. If request_permission_fragment is absent after
		// empty_state_fragment was found, id still holds its value at the break and the message
		// names it.
		missingId: {
			id = R.id.empty_state_fragment;
			FrameLayout emptyStateFragment = rootView.findViewById(id);
			if (emptyStateFragment == null) {
				break missingId;
			}

			id = R.id.request_permission_fragment;
			FrameLayout requestPermissionFragment = rootView.findViewById(id);
			if (requestPermissionFragment == null) {
				break missingId;
			}

			id = R.id.search_list_fragment;
			FrameLayout searchListFragment = rootView.findViewById(id);
			if (searchListFragment == null) {
				break missingId;
			}

			// The root and all children are FrameLayouts; the cast on rootView fails if the layout
			// root is another type.
			return new GeoSearchContainerDrawerFragmentLayoutBinding((FrameLayout) rootView, emptyStateFragment,
					requestPermissionFragment, searchListFragment);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
