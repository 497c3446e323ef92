/*
 * Turns the fragment_regions layout into a holder with direct references to its root LinearLayout
 * and five child views, so callers avoid repeated lookups. Each inflate overload inflates the
 * layout and passes the root to bind. bind finds every child by id in a fixed order. It either
 * builds the holder with all five or throws, so a returned holder never has a null field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentRegionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final LinearLayout navigationBar;

    @NonNull
    public final ImageView worldRegion;

    private FragmentRegionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentList,
            @NonNull LinearLayout empty, @NonNull ProgressBar loader,
            @NonNull LinearLayout navigationBar, @NonNull ImageView worldRegion) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.empty = empty;
        this.loader = loader;
        this.navigationBar = navigationBar;
        this.worldRegion = worldRegion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegionsBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its id for the error message.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it. The
        // return inside the block runs only when all five views are found.
        missingId: {
            id = R.id.content_list;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first missing view, so only that view is reported. For example,
            // if content_list exists but empty does not, id is R.id.empty and loader is never
            // searched for.
            if (contentList == null) {
                break missingId;
            }

            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.world_region;
            ImageView worldRegion = ViewBindings.findChildViewById(rootView, id);
            if (worldRegion == null) {
                break missingId;
            }

            return new FragmentRegionsBinding((LinearLayout) rootView, contentList, empty, loader,
                    navigationBar, worldRegion);
        }
        // getResourceName turns the int id into its full resource name, which makes the message
        // readable instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take parent's layout params while
        // the call still returns the inflated root rather than parent, which bind needs. Attaching
        // is then done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_regions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
