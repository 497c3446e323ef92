/*
 * Binds activity_mask_edit, whose root is a RelativeLayout. inflate builds the tree, and bind
 * finds five required children: a localized text view, two image views, a frame container and a
 * floating action button. These are stored in final public fields. Lookups go in the order add,
 * avatar, back, content, floating_button, and the first one not found ends binding with a
 * NullPointerException naming that resource. No nested bindings are involved.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ActivityMaskEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as LocalizedTextView, so the view with ID add must be that class or a subclass for the
     * assignment in bind to hold.
     */
    @NonNull
    public final LocalizedTextView add;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final FloatingActionButton floatingButton;

    private ActivityMaskEditBinding(@NonNull RelativeLayout rootView, @NonNull LocalizedTextView add,
                                    @NonNull ImageView avatar, @NonNull ImageView back,
                                    @NonNull FrameLayout content,
                                    @NonNull FloatingActionButton floatingButton) {
        this.rootView = rootView;
        this.add = add;
        this.avatar = avatar;
        this.back = back;
        this.content = content;
        this.floatingButton = floatingButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaskEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaskEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with false and attaching with addView keeps to a single attach. The parent
        // still shapes the root's layout parameters, and it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_mask_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaskEditBinding bind(@NonNull View rootView) {
        int id;
        // Example: if back is missing while add and avatar exist, the first two lookups pass and
        // id becomes R.id.back. The third lookup then returns null, and the break reports back.
        missingId:
        {
            id = R.id.add;
            LocalizedTextView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.floating_button;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }
            // The RelativeLayout cast is the last step, so it runs only once all five children
            // were found.
            return new ActivityMaskEditBinding((RelativeLayout) rootView, add, avatar, back, content,
                    floatingButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
