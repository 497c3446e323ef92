/*
 * Binds one row of the moderators list, which holds an avatar, a name, an activity status text, a
 * badge view and a more button under a RelativeLayout root. inflate loads the row layout and, when
 * asked, adds it to a parent before bind resolves the five children by ID in a fixed order. A
 * missing child stops binding with a NullPointerException that names its resource ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsModeratorsListItemBinding implements ViewBinding {
    @NonNull
    public final TextView activityStatus;
    @NonNull
    public final ImageView avatar;
    /**
     * The badge is typed as a plain View, so it can be any kind of view in the layout.
     */
    @NonNull
    public final View badge;
    @NonNull
    public final AppCompatImageView btnMore;
    @NonNull
    public final TextView name;
    @NonNull
    private final RelativeLayout rootView;

    private BsModeratorsListItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.activityStatus = textView;
        this.avatar = imageView;
        this.badge = view;
        this.btnMore = appCompatImageView;
        this.name = textView2;
    }

    @NonNull
    public static BsModeratorsListItemBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in i. The throw after the nested checks reports i, so it
        // names the first child that could not be found.
        int i = R.id.activity_status;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.activity_status);
        if (textView != null) {
            i = R.id.avatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
            if (imageView != null) {
                i = R.id.badge;
                // No cast is needed here because the badge is kept as a View.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.badge);
                if (findChildViewById != null) {
                    i = R.id.btn_more;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_more);
                    if (appCompatImageView != null) {
                        i = R.id.name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (textView2 != null) {
                            // The passed view becomes the root and must be a RelativeLayout, or
                            // the cast throws.
                            return new BsModeratorsListItemBinding((RelativeLayout) view, textView, imageView, findChildViewById, appCompatImageView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BsModeratorsListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsModeratorsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With a null parent, as in the one-argument inflate, the root gets no parent layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.bs_moderators_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
