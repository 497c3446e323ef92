/*
 * Binds the stream_gift_high_grid_list_item_layout layout, whose root is a LinearLayoutCompat
 * holding one ComposeView under compose_price. The inflate overloads inflate the layout and pass
 * the root to bind, which finds that view or throws naming compose_price. The object keeps only
 * the two references.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class StreamGiftHighGridListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ComposeView composePrice;

    private StreamGiftHighGridListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                                    @NonNull ComposeView composePrice) {
        this.rootView = rootView;
        this.composePrice = composePrice;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamGiftHighGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamGiftHighGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent contributes layout params only. When attachToParent is true, addView attaches the
        // root and parent must be non-null.
        View root = inflater.inflate(R.layout.stream_gift_high_grid_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamGiftHighGridListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.compose_price;
            ComposeView composePrice = ViewBindings.findChildViewById(rootView, id);
            if (composePrice == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
            return new StreamGiftHighGridListItemLayoutBinding((LinearLayoutCompat) rootView, composePrice);
        }
        // With a single lookup, id here is always compose_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
