/*
 * Binds the sticker item layout, whose root is a single AppCompatImageView. inflate passes the
 * inflated view to bind. bind casts that view once and exposes it both as getRoot() and as
 * stickerImage, with no id lookups, so binding fails only on a null or wrongly typed root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class StickerImageItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    /**
     * The same image view as rootView. An image set here shows on the root.
     */
    @NonNull
    public final AppCompatImageView stickerImage;

    private StickerImageItemBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView stickerImage) {
        this.rootView = rootView;
        this.stickerImage = stickerImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the result is left unattached for the caller, for example to
        // return from an adapter.
        View root = inflater.inflate(R.layout.sticker_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerImageItemBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatImageView throws ClassCastException.
        AppCompatImageView stickerImage = (AppCompatImageView) rootView;

        return new StickerImageItemBinding((AppCompatImageView) rootView, stickerImage);
    }
}
