/*
 * View binding for the stream list loader layout: a FrameLayout root holding one progress bar.
 * Both inflate overloads end in bind, which finds the progress bar by id or throws
 * NullPointerException naming that id.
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

import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;
import drug.vokrug.video.R;

public final class StreamsListLoaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialProgressBar progressbar;

    private StreamsListLoaderBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialProgressBar progressbar) {
        this.rootView = rootView;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamsListLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamsListLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is added to it only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.streams_list_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only under the root, so a root that itself carries the
     * progressbar id does not satisfy this lookup.
     */
    @NonNull
    public static StreamsListLoaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.progressbar;
            MaterialProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new StreamsListLoaderBinding((FrameLayout) rootView, progressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
