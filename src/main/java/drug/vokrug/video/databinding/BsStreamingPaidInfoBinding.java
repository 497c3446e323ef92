/*
 * Gives typed access to the views of the bs_streaming_paid_info layout, whose root LinearLayout
 * also serves as the content view. inflate creates the view tree and passes it to bind. bind looks
 * up the sticker image and two text views and throws NullPointerException naming the first missing
 * ID.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class BsStreamingPaidInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind uses the root itself here instead of a lookup by ID.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView sticker;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private BsStreamingPaidInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull ImageView sticker, @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.content = content;
        this.sticker = sticker;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsStreamingPaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsStreamingPaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view itself, so parent only supplies layout params and
        // bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.bs_streaming_paid_info, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsStreamingPaidInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup and no null check are needed for content, since it is the root view; the
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout content = (LinearLayout) rootView;
            id = R.id.sticker;
            ImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            return new BsStreamingPaidInfoBinding((LinearLayout) rootView, content, sticker, text1,
                    text2);
        }
        // Reached only through a break; id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
