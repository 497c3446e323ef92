/*
 * Binds the tab_notification layout: a FrameLayout root with one text child. tabNotification is
 * the root itself, so it and getRoot() return the same view. inflate creates the tree and passes
 * it to bind. bind looks up notification_text and throws with that ID's resource name if it is
 * missing.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class TabNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView notificationText;

    /**
     * Same instance as rootView; no child lookup is done for it.
     */
    @NonNull
    public final FrameLayout tabNotification;

    private TabNotificationBinding(@NonNull FrameLayout rootView,
            @NonNull TextView notificationText, @NonNull FrameLayout tabNotification) {
        this.rootView = rootView;
        this.notificationText = notificationText;
        this.tabNotification = tabNotification;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given for layout params only; attachment is done below on request, and
        // requesting it with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tab_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabNotificationBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so the code after the block can name the missing view.
        missingId: {
            id = R.id.notification_text;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            // A cast, not a lookup; a root of another type throws ClassCastException.
            FrameLayout tabNotification = (FrameLayout) rootView;

            return new TabNotificationBinding((FrameLayout) rootView, notificationText,
                    tabNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
