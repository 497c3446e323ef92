/*
 * Gives typed access to the single SquareImageView inside the streams_list_square_item layout,
 * whose root is a FrameLayout. The inflate overloads delegate to bind, which either returns the
 * holder or throws naming the missing img view.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.video.R;

public final class StreamsListSquareItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SquareImageView img;

    private StreamsListSquareItemBinding(@NonNull FrameLayout rootView,
            @NonNull SquareImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamsListSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent layout params; the caller adds the root to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamsListSquareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the item root, not parent. Attaching is
        // then done explicitly, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.streams_list_square_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamsListSquareItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view if it is missing.
        int id;
        missingId: {
            // With only one required view, a break here always means img was not found, and id is
            // already R.id.img for the message.
            id = R.id.img;
            SquareImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, matching getRoot's return type; a root of a different
            // type fails with ClassCastException.
            return new StreamsListSquareItemBinding((FrameLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
