/*
 * Gives typed access to the blacklist screen's views: a paging list, an empty-state block with its
 * text, and a loader image. inflate loads fragment_blacklist and passes the root to bind. bind
 * resolves the four views under a FrameLayout root and stores them in an immutable instance. If
 * any view is absent, binding stops with a NullPointerException naming that id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;

public final class FragmentBlacklistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EndlessRecyclerView blackList;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final LocalizedTextView emptyListText;

    @NonNull
    public final ImageView loader;

    private FragmentBlacklistBinding(@NonNull FrameLayout rootView,
            @NonNull EndlessRecyclerView blackList, @NonNull LinearLayout empty,
            @NonNull LocalizedTextView emptyListText, @NonNull ImageView loader) {
        this.rootView = rootView;
        this.blackList = blackList;
        this.empty = empty;
        this.emptyListText = emptyListText;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. Attaching is done by addView only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_blacklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlacklistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.black_list;
            EndlessRecyclerView blackList = ViewBindings.findChildViewById(rootView, id);
            if (blackList == null) {
                break missingId;
            }

            // This id comes from the platform's android.R rather than the app's R. The layout
            // therefore has to declare it with the android id namespace, and a failure message
            // would name it under the android package.
            id = android.R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.empty_list_text;
            LocalizedTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
            if (emptyListText == null) {
                break missingId;
            }

            id = R.id.loader;
            ImageView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // This line is reached only when all four lookups return views. The cast requires the
            // layout root to be a FrameLayout.
            return new FragmentBlacklistBinding((FrameLayout) rootView, blackList, empty,
                    emptyListText, loader);
        }
        // id holds the failed lookup. For example, if loader is missing after the other three
        // succeed, getResourceName resolves R.id.loader for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
