/*
 * Binds the switch preference widget layout, whose root is a material switch and the only view it
 * holds. inflate passes the inflated switch to bind. bind casts it once and stores it both as
 * getRoot() and as switchWidget, so there are no ids to look up and no missing-view error.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import drug.vokrug.uikit.R;

public final class PreferenceSwitcherLayoutBinding implements ViewBinding {
    @NonNull
    private final SwitchMaterial rootView;

    /**
     * The same SwitchMaterial as rootView. Changing its checked state changes the root.
     */
    @NonNull
    public final SwitchMaterial switchWidget;

    private PreferenceSwitcherLayoutBinding(@NonNull SwitchMaterial rootView,
            @NonNull SwitchMaterial switchWidget) {
        this.rootView = rootView;
        this.switchWidget = switchWidget;
    }

    @Override
    @NonNull
    public SwitchMaterial getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done below, and only when
        // attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.preference_switcher_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceSwitcherLayoutBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException carrying the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a SwitchMaterial throws ClassCastException.
        SwitchMaterial switchWidget = (SwitchMaterial) rootView;

        return new PreferenceSwitcherLayoutBinding((SwitchMaterial) rootView, switchWidget);
    }
}
