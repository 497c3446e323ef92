/*
 * Binds the tab_chat_folder layout: a ConstraintLayout root with a counter background image, a
 * counter text and a name text. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children in order and either returns a binding holding them or throws, naming
 * the first ID it could not find. The root itself is reachable only through getRoot(), with no
 * separate field.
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

public final class TabChatFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgCounter;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView name;

    private TabChatFolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bgCounter, @NonNull TextView counter, @NonNull TextView name) {
        this.rootView = rootView;
        this.bgCounter = bgCounter;
        this.counter = counter;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabChatFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabChatFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.tab_chat_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabChatFolderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: every lookup writes its ID into id
        // before searching, so a break carries the missing ID out.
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

            // The cast fails with ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new TabChatFolderBinding((ConstraintLayout) rootView, bgCounter, counter, name);
        }
        // The ID is turned into its resource name, so the exception message reads like
        // package:id/name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
