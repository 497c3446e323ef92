/*
 * Binds the count, icon and title views of the list_item_stream_counter layout under a
 * ConstraintLayout root, either by inflating the layout or by wrapping a view that already exists.
 * FragmentStreamingStatLayoutBinding also calls bind on three of its container views, so each of
 * those containers must be a ConstraintLayout holding children with these ids.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class ListItemStreamCounterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    private ListItemStreamCounterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView count, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.count = count;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStreamCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStreamCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is this layout's own view, not the parent. parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_stream_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStreamCounterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order count, icon, title, and the first one missing decides which id
        // the exception names.
        missingId: {
            id = R.id.count;
            AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast means a container of another type fails here with ClassCastException, even
            // if all three children exist.
            return new ListItemStreamCounterBinding((ConstraintLayout) rootView, count, icon,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
