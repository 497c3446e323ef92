/*
 * Binds the six children of an inflated layout to public fields: two guidelines, two text views,
 * an image and a button, under a ConstraintLayout root. Both inflate overloads call bind, which
 * searches for each child by id, mixing ids from several R classes and literal values. It throws a
 * NullPointerException naming the first id it cannot find; otherwise it returns the binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoSearchEmptyResultDrawerFragmentLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final TextView info;

	@NonNull
	public final ImageView radioBg;

	@NonNull
	public final AppCompatButton settingsButton;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final TextView title;

	private GeoSearchEmptyResultDrawerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull Guideline endGuideline, @NonNull TextView info, @NonNull ImageView radioBg,
			@NonNull AppCompatButton settingsButton, @NonNull Guideline startGuideline, @NonNull TextView title) {
		this.rootView = rootView;
		this.endGuideline = endGuideline;
		this.info = info;
		this.radioBg = radioBg;
		this.settingsButton = settingsButton;
		this.startGuideline = startGuideline;
		this.title = title;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GeoSearchEmptyResultDrawerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GeoSearchEmptyResultDrawerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false and adds the view manually, so root is the inflated
		// view and not the parent when passed to bind.
		View root = inflater.inflate(R.layout.geo_search_empty_result_drawer_fragment_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GeoSearchEmptyResultDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
		int id;
		// Each id is assigned before findViewById, so after a break the code below reports exactly
		// the view that was missing; views after it are not searched.
		missingId: {
			id = R.id.end_guideline;
			// Guideline is a View inside ConstraintLayout, so findViewById finds it like any other
			// child.
			Guideline endGuideline = rootView.findViewById(id);
			if (endGuideline == null) {
				break missingId;
			}

			id = com.facebook.R.id.info;
			TextView info = rootView.findViewById(id);
			if (info == null) {
				break missingId;
			}

			// Literal ids, here and for startGuideline, are checked the same way as the R fields.
			id = 2131363290;
			ImageView radioBg = rootView.findViewById(id);
			if (radioBg == null) {
				break missingId;
			}

			id = drug.vokrug.gifts.R.id.settings_button;
			AppCompatButton settingsButton = rootView.findViewById(id);
			if (settingsButton == null) {
				break missingId;
			}

			id = 2131363572;
			Guideline startGuideline = rootView.findViewById(id);
			if (startGuideline == null) {
				break missingId;
			}

			id = com.facebook.R.id.title;
			TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}

			return new GeoSearchEmptyResultDrawerFragmentLayoutBinding((ConstraintLayout) rootView, endGuideline, info,
					radioBg, settingsButton, startGuideline, title);
		}
		// getResourceName gives a readable name for the message; it is reached only on the missing
		// path.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
