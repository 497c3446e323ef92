/*
 * Binds the nine child views of an inflated layout to public fields. Both inflate overloads call
 * bind, which searches for each view by id in turn. It stops at the first missing view and throws
 * a NullPointerException with that resource's name. When all nine are found, it wraps them
 * together with the RelativeLayout root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;

public final class FreshFamiliarInfoBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final LocalizedTextView addFriend;

	@NonNull
	public final ImageView avatar;

	@NonNull
	public final TextView city;

	@NonNull
	public final LocalizedTextView hideButton;

	@NonNull
	public final WrapWidthTextView nick;

	@NonNull
	public final WrapWidthTextView sexAge;

	@NonNull
	public final ImageView shadow;

	@NonNull
	public final LocalizedTextView textView;

	@NonNull
	public final ImageView vip;

	private FreshFamiliarInfoBinding(@NonNull RelativeLayout rootView, @NonNull LocalizedTextView addFriend,
			@NonNull ImageView avatar, @NonNull TextView city, @NonNull LocalizedTextView hideButton,
			@NonNull WrapWidthTextView nick, @NonNull WrapWidthTextView sexAge, @NonNull ImageView shadow,
			@NonNull LocalizedTextView textView, @NonNull ImageView vip) {
		this.rootView = rootView;
		this.addFriend = addFriend;
		this.avatar = avatar;
		this.city = city;
		this.hideButton = hideButton;
		this.nick = nick;
		this.sexAge = sexAge;
		this.shadow = shadow;
		this.textView = textView;
		this.vip = vip;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FreshFamiliarInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FreshFamiliarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach set to false and adds the view manually, so bind receives the
		// inflated view and not the parent.
		View root = inflater.inflate(R.layout.fresh_familiar_info, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FreshFamiliarInfoBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup sets id first. If hide_button is absent, add_friend, avatar and city are
		// found, the break leaves id at R.id.hide_button, the message names it, and nick through
		// vip are never searched.
		missingId: {
			id = R.id.add_friend;
			// findViewById is generic, so the assignment fixes the type; a view of another class
			// under this id throws ClassCastException here.
			LocalizedTextView addFriend = rootView.findViewById(id);
			if (addFriend == null) {
				break missingId;
			}

			id = drug.vokrug.mvp.R.id.avatar;
			ImageView avatar = rootView.findViewById(id);
			if (avatar == null) {
				break missingId;
			}

			// A literal id is looked up the same way; if the view is absent, the message shows the
			// name Resources gives that id.
			id = 2131362256;
			TextView city = rootView.findViewById(id);
			if (city == null) {
				break missingId;
			}

			id = R.id.hide_button;
			LocalizedTextView hideButton = rootView.findViewById(id);
			if (hideButton == null) {
				break missingId;
			}

			id = 2131363096;
			WrapWidthTextView nick = rootView.findViewById(id);
			if (nick == null) {
				break missingId;
			}

			id = R.id.sex_age;
			WrapWidthTextView sexAge = rootView.findViewById(id);
			if (sexAge == null) {
				break missingId;
			}

			id = R.id.shadow;
			ImageView shadow = rootView.findViewById(id);
			if (shadow == null) {
				break missingId;
			}

			id = R.id.textView;
			LocalizedTextView textView = rootView.findViewById(id);
			if (textView == null) {
				break missingId;
			}

			id = R.id.vip;
			ImageView vip = rootView.findViewById(id);
			if (vip == null) {
				break missingId;
			}

			// The cast assumes the root is a RelativeLayout; any other type throws
			// ClassCastException.
			return new FreshFamiliarInfoBinding((RelativeLayout) rootView, addFriend, avatar, city, hideButton, nick,
					sexAge, shadow, textView, vip);
		}
		// getResourceName turns the numeric id into package:type/entry form, so the message is
		// readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
