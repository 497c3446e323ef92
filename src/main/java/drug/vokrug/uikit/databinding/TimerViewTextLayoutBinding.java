/*
 * Binds the timer_view_text_layout layout: a RelativeLayout root holding six TextSwitcher digits
 * (high and low for hours, minutes and seconds) and two TextView delimiters. inflate builds the
 * tree and passes it to bind. bind looks up the children one at a time in a fixed order and stops
 * at the first absent one. Only when all eight are found does it build the binding; root and
 * getRoot() are the same view.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class TimerViewTextLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hhMmDelimiter;

    @NonNull
    public final TextSwitcher hourHighDigit;

    @NonNull
    public final TextSwitcher hourLowDigit;

    @NonNull
    public final TextSwitcher minuteHighDigit;

    @NonNull
    public final TextSwitcher minuteLowDigit;

    @NonNull
    public final TextView mmSsDelimiter;

    /**
     * The layout root again, under its own ID; it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextSwitcher secondHighDigit;

    @NonNull
    public final TextSwitcher secondLowDigit;

    private TimerViewTextLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView hhMmDelimiter, @NonNull TextSwitcher hourHighDigit,
            @NonNull TextSwitcher hourLowDigit, @NonNull TextSwitcher minuteHighDigit,
            @NonNull TextSwitcher minuteLowDigit, @NonNull TextView mmSsDelimiter,
            @NonNull RelativeLayout root, @NonNull TextSwitcher secondHighDigit,
            @NonNull TextSwitcher secondLowDigit) {
        this.rootView = rootView;
        this.hhMmDelimiter = hhMmDelimiter;
        this.hourHighDigit = hourHighDigit;
        this.hourLowDigit = hourLowDigit;
        this.minuteHighDigit = minuteHighDigit;
        this.minuteLowDigit = minuteLowDigit;
        this.mmSsDelimiter = mmSsDelimiter;
        this.root = root;
        this.secondHighDigit = secondHighDigit;
        this.secondLowDigit = secondLowDigit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerViewTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerViewTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only to build layout params for the root. Adding to parent happens
        // afterwards and only when attachToParent is true, so a null parent is allowed only when
        // attachment is not requested.
        View root = inflater.inflate(R.layout.timer_view_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerViewTextLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID it is about to search into id. A break therefore always leaves
        // id pointing at the first view not found, and the later views are not searched.
        missingId: {
            id = R.id.hh_mm_delimiter;
            TextView hhMmDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (hhMmDelimiter == null) {
                break missingId;
            }

            id = R.id.hour_high_digit;
            TextSwitcher hourHighDigit = ViewBindings.findChildViewById(rootView, id);
            if (hourHighDigit == null) {
                break missingId;
            }

            id = R.id.hour_low_digit;
            TextSwitcher hourLowDigit = ViewBindings.findChildViewById(rootView, id);
            if (hourLowDigit == null) {
                break missingId;
            }

            id = R.id.minute_high_digit;
            TextSwitcher minuteHighDigit = ViewBindings.findChildViewById(rootView, id);
            if (minuteHighDigit == null) {
                break missingId;
            }

            id = R.id.minute_low_digit;
            TextSwitcher minuteLowDigit = ViewBindings.findChildViewById(rootView, id);
            if (minuteLowDigit == null) {
                break missingId;
            }

            id = R.id.mm_ss_delimiter;
            TextView mmSsDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (mmSsDelimiter == null) {
                break missingId;
            }

            // The root is cast in the middle of the lookups. A root that is not a RelativeLayout
            // throws ClassCastException before the seconds digits are searched, even if one of
            // them is also missing.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.second_high_digit;
            TextSwitcher secondHighDigit = ViewBindings.findChildViewById(rootView, id);
            if (secondHighDigit == null) {
                break missingId;
            }

            id = R.id.second_low_digit;
            TextSwitcher secondLowDigit = ViewBindings.findChildViewById(rootView, id);
            if (secondLowDigit == null) {
                break missingId;
            }

            return new TimerViewTextLayoutBinding((RelativeLayout) rootView, hhMmDelimiter,
                    hourHighDigit, hourLowDigit, minuteHighDigit, minuteLowDigit, mmSsDelimiter,
                    root, secondHighDigit, secondLowDigit);
        }
        // Example: with every view present except second_low_digit, the last break runs with id
        // equal to R.id.second_low_digit, and the message ends with a resource name of the form
        // package:id/second_low_digit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
