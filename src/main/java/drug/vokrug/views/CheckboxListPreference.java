/*
 * Shows a multi-choice dialog where each item is stored as its own boolean in SharedPreferences.
 * The titles, keys and optional defaults must be set before the dialog opens. When the dialog is
 * built, the stored values are copied into a pending array. Item clicks change only that array,
 * and a positive close writes it back under the matching keys in one commit.
 */
package drug.vokrug.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class CheckboxListPreference extends DialogPreference {
    private CharSequence[] mItems;
    private String[] mBooleanPreferencesKeys;
    /**
     * When left null, every key whose value is not yet stored starts checked.
     */
    private boolean[] mDefualtValues;
    private boolean[] mPendingItems;

    public CheckboxListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckboxListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTitles(CharSequence[] items) {
        mItems = items;
    }

    public void setKeys(String[] keys) {
        mBooleanPreferencesKeys = keys;
    }

    public void setDefaults(boolean[] defaults) {
        mDefualtValues = defaults;
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder dialog) {
        // Sized by the keys, so the titles and any defaults are expected to be at least as long,
        // index for index.
        mPendingItems = new boolean[mBooleanPreferencesKeys.length];
        SharedPreferences prefs = getSharedPreferences();

        for (int i = 0; i < mBooleanPreferencesKeys.length; i++)
            mPendingItems[i] = prefs.getBoolean(mBooleanPreferencesKeys[i], mDefualtValues == null || mDefualtValues[i]);

        dialog.setMultiChoiceItems(mItems,
            mPendingItems,
            new DialogInterface.OnMultiChoiceClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, final int which, final boolean isChecked)
                {
                    // The clicked position is used directly as the key index, which relies on
                    // titles and keys sharing order.
                    mPendingItems[which] = isChecked;
                }
            });

    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {

        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            SharedPreferences.Editor editor = getEditor();
            for (int i = 0; i < mBooleanPreferencesKeys.length; i++)
                editor.putBoolean(mBooleanPreferencesKeys[i], mPendingItems[i]);
            editor.commit();
        }

        // Cleared so that the next opening reloads from the stored values and discards any unsaved
        // clicks.
        mPendingItems = null;
    }

}
