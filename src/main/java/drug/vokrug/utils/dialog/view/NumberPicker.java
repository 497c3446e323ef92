/*
 * Lets dialog code register a value listener typed to this subclass by wrapping it in the platform
 * listener the base picker calls.
 */
package drug.vokrug.utils.dialog.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dialogs' number picker: the platform one, whose value listener is told about this picker.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Told when the picked value changes.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is an overload, not an override, so the platform setter taking the platform interface
     * can still be called, and each call replaces the earlier listener.
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        // Null clears the platform listener instead of wrapping it, so no callbacks follow.
        if (listener == null) {
            super.setOnValueChangedListener(null);
            return;
        }
        super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                // Passes the outer picker, not the platform argument, and forwards both values
                // unchanged.
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }
}
