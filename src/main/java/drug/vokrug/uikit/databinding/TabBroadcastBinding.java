/*
 * Binds the tab_broadcast layout: a ConstraintLayout root holding a counter background image, a
 * counter text and a name text, with tabRoot naming the root itself. inflate creates the view tree
 * and hands it to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all are found; otherwise it reports the first missing ID.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class TabBroadcastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgCounter;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView name;

    /**
     * Same object as rootView, exposed under the layout root's own ID.
     */
    @NonNull
    public final ConstraintLayout tabRoot;

    private TabBroadcastBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgCounter,
            @NonNull TextView counter, @NonNull TextView name, @NonNull ConstraintLayout tabRoot) {
        this.rootView = rootView;
        this.bgCounter = bgCounter;
        this.counter = counter;
        this.name = name;
        this.tabRoot = tabRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached; the manual addView below
        // attaches only on request, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.tab_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBroadcastBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so breaking out of this block leaves id holding
        // the view that was not found.
        missingId: {
            id = R.id.bg_counter;
            AppCompatImageView bgCounter = ViewBindings.findChildViewById(rootView, id);
            if (bgCounter == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root needs no lookup; it is cast, which throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            ConstraintLayout tabRoot = (ConstraintLayout) rootView;

            return new TabBroadcastBinding((ConstraintLayout) rootView, bgCounter, counter, name,
                    tabRoot);
        }
        // Example: if counter is absent, id is R.id.counter, and getResourceName yields a name of
        // the form package:id/counter for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
