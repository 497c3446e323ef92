/*
 * Ties the view_post_data_photo layout, a ContentFrameLayout root holding one image view with ID
 * pic, to typed references. inflate creates the tree and hands its root to bind, which looks up
 * pic and keeps both views in final fields.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ViewPostDataPhotoBinding implements ViewBinding {
    @NonNull
    private final ContentFrameLayout rootView;

    @NonNull
    public final AppCompatImageView pic;

    private ViewPostDataPhotoBinding(@NonNull ContentFrameLayout rootView,
            @NonNull AppCompatImageView pic) {
        this.rootView = rootView;
        this.pic = pic;
    }

    @Override
    @NonNull
    public ContentFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPostDataPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPostDataPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_post_data_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPostDataPhotoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip construction and fall through to the error
        // path below. Because pic is the only view checked, reaching the throw means id is
        // R.id.pic.
        missingId: {
            id = R.id.pic;
            AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }
            return new ViewPostDataPhotoBinding((ContentFrameLayout) rootView, pic);
        }
        // getResourceName turns the numeric ID back into its full package:type/entry name, so the
        // message names the view in readable form rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
