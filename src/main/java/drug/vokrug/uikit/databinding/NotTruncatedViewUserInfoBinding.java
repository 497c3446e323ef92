/*
 * Binds the user info layout made of a name, a sex and age line, an official check icon, a VIP
 * icon and a VIP level text. inflate produces the view tree, and bind resolves the five children
 * by id into final fields. It also exposes the root ConstraintLayout a second time as root. Each
 * view is required. The first id not found stops binding and is reported in a
 * NullPointerException, so callers never get a half-filled binding.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class NotTruncatedViewUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatImageView officialCheck;

    /**
     * The same object as rootView and getRoot(). It is taken by casting the root, not by an id
     * lookup, so it can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView sexAge;

    @NonNull
    public final AppCompatImageView vipIcon;

    @NonNull
    public final TextView vipLevel;

    private NotTruncatedViewUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView name, @NonNull AppCompatImageView officialCheck,
            @NonNull ConstraintLayout root, @NonNull TextView sexAge,
            @NonNull AppCompatImageView vipIcon, @NonNull TextView vipLevel) {
        this.rootView = rootView;
        this.name = name;
        this.officialCheck = officialCheck;
        this.root = root;
        this.sexAge = sexAge;
        this.vipIcon = vipIcon;
        this.vipLevel = vipLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotTruncatedViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotTruncatedViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params here. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.not_truncated_view_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotTruncatedViewUserInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Children are checked in the order name, official_check, sex_age, vip_icon, vip_level.
        // With only sex_age and vip_level absent, id is R.id.sex_age at the break, so the message
        // names sex_age.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.official_check;
            AppCompatImageView officialCheck = ViewBindings.findChildViewById(rootView, id);
            if (officialCheck == null) {
                break missingId;
            }

            // This cast runs before the last three lookups. A root that is not a ConstraintLayout
            // throws ClassCastException here, even if those children are present. id is not
            // changed by this step.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.sex_age;
            TextView sexAge = ViewBindings.findChildViewById(rootView, id);
            if (sexAge == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vip_level;
            TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel == null) {
                break missingId;
            }

            // rootView and root are passed as the same instance, once as the private root and once
            // as the public field.
            return new NotTruncatedViewUserInfoBinding((ConstraintLayout) rootView, name,
                    officialCheck, root, sexAge, vipIcon, vipLevel);
        }
        // Reached only through a break, so id always holds the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
