/*
 * Binds fragment_search, a ConstraintLayout root with ten required children: a RecyclerView list,
 * a ProgressBar, several LinearLayouts, localized text and button views from the uikit package,
 * and two image views. Both inflate overloads inflate the layout and call bind, and bind also
 * works on a root inflated elsewhere. bind resolves the ten ids in a fixed sequence and throws at
 * the first one absent, so a holder exists only when every field refers to a found view. The
 * holder keeps these references and nothing else.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * The root is private and returned as a ConstraintLayout by getRoot, so callers don't need to
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout areaPhotoline;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final LinearLayout invisSpan;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final ImageView searchEmpty;

    @NonNull
    public final LocalizedTextView searchEmptyHint;

    @NonNull
    public final LocalizedButton searchParameters;

    @NonNull
    public final AppCompatImageView shadow;

    private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout areaPhotoline, @NonNull LinearLayout contentContainer,
            @NonNull RecyclerView contentList, @NonNull LinearLayout empty,
            @NonNull LinearLayout invisSpan, @NonNull ProgressBar loader,
            @NonNull ImageView searchEmpty, @NonNull LocalizedTextView searchEmptyHint,
            @NonNull LocalizedButton searchParameters, @NonNull AppCompatImageView shadow) {
        this.rootView = rootView;
        this.areaPhotoline = areaPhotoline;
        this.contentContainer = contentContainer;
        this.contentList = contentList;
        this.empty = empty;
        this.invisSpan = invisSpan;
        this.loader = loader;
        this.searchEmpty = searchEmpty;
        this.searchEmptyHint = searchEmptyHint;
        this.searchParameters = searchParameters;
        this.shadow = shadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its id for the error message.
        int id;
        // There are ten lookups, and each can end the block early. If area_photoline and
        // content_container are present but content_list is absent, id is R.id.content_list when
        // the throw below runs, and the remaining seven ids are never checked.
        missingId: {
            id = R.id.area_photoline;
            LinearLayout areaPhotoline = ViewBindings.findChildViewById(rootView, id);
            if (areaPhotoline == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.content_list;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.invis_span;
            LinearLayout invisSpan = ViewBindings.findChildViewById(rootView, id);
            if (invisSpan == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.search_empty;
            ImageView searchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchEmpty == null) {
                break missingId;
            }

            // searchEmptyHint and searchParameters use the uikit localized types, so the views
            // found must be of those classes. A plain TextView or Button under these ids fails
            // with a ClassCastException at the assignment, not with a missing-view error.
            id = R.id.search_empty_hint;
            LocalizedTextView searchEmptyHint = ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyHint == null) {
                break missingId;
            }

            id = R.id.search_parameters;
            LocalizedButton searchParameters = ViewBindings.findChildViewById(rootView, id);
            if (searchParameters == null) {
                break missingId;
            }

            id = R.id.shadow;
            AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            // This is reached only when all ten views are found. The root cast throws a
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentSearchBinding((ConstraintLayout) rootView, areaPhotoline,
                    contentContainer, contentList, empty, invisSpan, loader, searchEmpty,
                    searchEmptyHint, searchParameters, shadow);
        }
        // Builds the message from the resource name of the last id tried, which is the one that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params while
        // still returning the root itself. Attaching is done by hand afterwards, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
