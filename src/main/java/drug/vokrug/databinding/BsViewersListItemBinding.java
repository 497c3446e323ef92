/*
 * Binds one row of the viewers list: an avatar image, a more button and two text views for a name
 * and a city, under a RelativeLayout root. inflate loads the row and, if z is set, adds it to the
 * given parent. bind then resolves the four children in order and stops with a
 * NullPointerException naming the first missing ID.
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

public final class BsViewersListItemBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final AppCompatImageView btnMore;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView name;
    @NonNull
    private final RelativeLayout rootView;

    private BsViewersListItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.avatar = imageView;
        this.btnMore = appCompatImageView;
        this.city = textView;
        this.name = textView2;
    }

    @NonNull
    public static BsViewersListItemBinding bind(@NonNull View view) {
        // i is set before every lookup; if avatar and btn_more are found but city is not, the
        // throw below reports the city ID.
        int i = R.id.avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (imageView != null) {
            i = R.id.btn_more;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_more);
            if (appCompatImageView != null) {
                i = R.id.city;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.city);
                if (textView != null) {
                    i = R.id.name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (textView2 != null) {
                        // Reached only after all four lookups return non-null; the root must be a
                        // RelativeLayout for the cast to succeed.
                        return new BsViewersListItemBinding((RelativeLayout) view, imageView, appCompatImageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BsViewersListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a row that is not attached to any parent and has no parent layout params
        // applied.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsViewersListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so bind receives the inflated row and not the parent.
        View inflate = layoutInflater.inflate(R.layout.bs_viewers_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
