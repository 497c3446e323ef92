/*
 * Binds the footer progress layout, a FrameLayout root with no child fields, so the binding only
 * carries the inflated root. inflate passes the tree to bind, which checks for null and casts
 * without any id lookups.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class RecyclerFooterProgressBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root is the only state, so getRoot() is the sole way to reach the view.
     */
    private RecyclerFooterProgressBarBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFooterProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFooterProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. If attachToParent is true, the parent must be non-null
        // for addView to succeed.
        View root = inflater.inflate(R.layout.recycler_footer_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFooterProgressBarBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException. There are no children whose
        // absence could fail.
        return new RecyclerFooterProgressBarBinding((FrameLayout) rootView);
    }
}
