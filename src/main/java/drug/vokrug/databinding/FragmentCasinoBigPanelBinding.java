/*
 * Finds and holds the four child views of one inflated layout so that callers can reach them as
 * fields. Both inflate overloads end in bind, which looks up each view by id in a fixed order. On
 * the first missing view, bind throws a NullPointerException that names that id's resource;
 * otherwise it builds the binding around the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class FragmentCasinoBigPanelBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView btnClose;

	@NonNull
	public final AppCompatImageView icon;

	@NonNull
	public final TextView infoText;

	@NonNull
	public final TextView infoTitle;

	private FragmentCasinoBigPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
			@NonNull AppCompatImageView icon, @NonNull TextView infoText, @NonNull TextView infoTitle) {
		this.rootView = rootView;
		this.btnClose = btnClose;
		this.icon = icon;
		this.infoText = infoText;
		this.infoTitle = infoTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentCasinoBigPanelBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentCasinoBigPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach set to false and adds the view by hand, so root is the inflated
		// view itself rather than the parent when bind receives it.
		View root = inflater.inflate(R.layout.fragment_casino_big_panel, parent, false);
		// parent must be non-null when this is true, since addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentCasinoBigPanelBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it on the first view not found; if
		// btn_close is missing, for example, the search stops at once and the message names
		// btn_close.
		missingId: {
			id = drug.vokrug.mvp.R.id.btn_close;
			AppCompatImageView btnClose = rootView.findViewById(id);
			if (btnClose == null) {
				break missingId;
			}

			id = com.facebook.R.id.icon;
			AppCompatImageView icon = rootView.findViewById(id);
			if (icon == null) {
				break missingId;
			}

			id = drug.vokrug.mvp.R.id.info_text;
			TextView infoText = rootView.findViewById(id);
			if (infoText == null) {
				break missingId;
			}

			id = R.id.info_title;
			TextView infoTitle = rootView.findViewById(id);
			if (infoTitle == null) {
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout; any other type throws
			// ClassCastException.
			return new FragmentCasinoBigPanelBinding((ConstraintLayout) rootView, btnClose, icon, infoText, infoTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
