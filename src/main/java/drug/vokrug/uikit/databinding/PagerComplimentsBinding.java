/*
 * Binds the compliments pager page, a ConstraintLayout root with a single required text view.
 * inflate builds the view tree and passes it to bind. bind looks the text view up by
 * textView_compliment and either wraps the root and that view, or throws with the id's resource
 * name.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class PagerComplimentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by bind from the root's children. It is never the root itself.
     */
    @NonNull
    public final TextView textViewCompliment;

    private PagerComplimentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewCompliment) {
        this.rootView = rootView;
        this.textViewCompliment = textViewCompliment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerComplimentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller gets a detached root to place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerComplimentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, and attaching happens only through addView below. With a
        // true flag, parent must not be null.
        View root = inflater.inflate(R.layout.pager_compliments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerComplimentsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // There is only one lookup, so when control leaves this block by break, id is always
        // R.id.textView_compliment.
        missingId: {
            id = R.id.textView_compliment;
            TextView textViewCompliment = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompliment == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and anything else throws
            // ClassCastException.
            return new PagerComplimentsBinding((ConstraintLayout) rootView, textViewCompliment);
        }
        // The name comes from the view's own Resources, in the "package:id/textView_compliment"
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
