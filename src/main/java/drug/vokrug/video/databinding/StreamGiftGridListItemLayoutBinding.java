/*
 * Binds the stream_gift_grid_list_item_layout layout, whose root is a SquareFrameLayout holding
 * one ComposeView under compose_price. Callers use either inflate overload or call bind on an
 * existing view; bind finds the ComposeView or throws a NullPointerException naming compose_price.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.video.R;

public final class StreamGiftGridListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final SquareFrameLayout rootView;
    @NonNull
    public final ComposeView composePrice;

    private StreamGiftGridListItemLayoutBinding(@NonNull SquareFrameLayout rootView, @NonNull ComposeView composePrice) {
        this.rootView = rootView;
        this.composePrice = composePrice;
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamGiftGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamGiftGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so only layout params come from parent. addView attaches the
        // root and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.stream_gift_grid_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamGiftGridListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.compose_price;
            ComposeView composePrice = ViewBindings.findChildViewById(rootView, id);
            if (composePrice == null) {
                break missingId;
            }

            // The root must be a SquareFrameLayout, or the cast throws ClassCastException.
            return new StreamGiftGridListItemLayoutBinding((SquareFrameLayout) rootView, composePrice);
        }
        // Only one lookup exists, so a failure always names compose_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
