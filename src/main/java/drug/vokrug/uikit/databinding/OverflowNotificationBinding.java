/*
 * Binds the overflow notification layout. Its root FrameLayout doubles as the notification
 * container, and it holds one required text child. inflate hands the inflated tree to bind. bind
 * exposes the root twice, as getRoot() and as notification, and looks up notification_text,
 * returning a binding or throwing with that id's name.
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

public final class OverflowNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same FrameLayout as rootView, because bind fills it from the root by casting.
     */
    @NonNull
    public final FrameLayout notification;

    @NonNull
    public final TextView notificationText;

    private OverflowNotificationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout notification, @NonNull TextView notificationText) {
        this.rootView = rootView;
        this.notification = notification;
        this.notificationText = notificationText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverflowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverflowNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, and addView below does it only on request,
        // so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.overflow_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverflowNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // No lookup is needed for the container, so a missing id can only come from the text
            // view below. A non-FrameLayout root throws ClassCastException here.
            FrameLayout notification = (FrameLayout) rootView;

            // This is the only assignment to id before the break, which is what lets the throw
            // below read it.
            id = R.id.notification_text;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            return new OverflowNotificationBinding((FrameLayout) rootView, notification,
                    notificationText);
        }
        // For example, a layout without notification_text produces a message ending in
        // "id/notification_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
