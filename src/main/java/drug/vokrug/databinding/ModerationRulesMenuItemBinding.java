/*
 * Binds the moderation_rules_menu_item layout: a LinearLayout root containing a LinearLayout chip
 * and an AppCompatTextView for the item text. bind resolves chip first and item_text second and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first id that failed.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ModerationRulesMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chip;

    @NonNull
    public final AppCompatTextView itemText;

    @NonNull
    public static ModerationRulesMenuItemBinding bind(@NonNull View view) {
        // missingId starts as the chip id. If chip is found but item_text is not, it is replaced
        // so that the message names item_text.
        int missingId = R.id.chip;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
        if (linearLayout != null) {
            int itemTextId = R.id.item_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, itemTextId);
            if (appCompatTextView != null) {
                // chip is found among the root's children, so it is a different view from rootView
                // even though both are LinearLayouts.
                return new ModerationRulesMenuItemBinding((LinearLayout) view, linearLayout, appCompatTextView);
            }
            missingId = itemTextId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModerationRulesMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModerationRulesMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the returned view as
        // the item's own root, while viewGroup is still used for layout params.
        View view = layoutInflater.inflate(R.layout.moderation_rules_menu_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ModerationRulesMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chip, @NonNull AppCompatTextView itemText) {
        this.rootView = rootView;
        this.chip = chip;
        this.itemText = itemText;
    }
}
