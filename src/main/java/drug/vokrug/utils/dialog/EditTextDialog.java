/*
 * Single-line text-entry dialog configured through chained setters before it is shown. The values
 * are applied only in onViewCreated, so setters called later have no effect on the view. OK is
 * enabled only while the trimmed text has at least minLength characters, and maxLength is enforced
 * by an input filter. Pressing OK hands the trimmed text to the callback, with a flag telling
 * whether it differs from the starting text.
 */
package drug.vokrug.utils.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.uikit.dialog.DoubleChoiceDialog;

import org.jetbrains.annotations.Nullable;

@Deprecated
public class EditTextDialog extends DoubleChoiceDialog<EditTextDialog> implements View.OnClickListener, TextWatcher {

    EditText editText;
    private OnTextEdited onTextEdited;
    /**
     * Defaults to "" so both the initial check and the later comparison have a non-null text.
     */
    private String initText = "";
    private String hint;
    /**
     * 0 leaves the OK button's typeface as it is.
     */
    private int positiveBtnTextStyle;
    private int inputType;
    private int minLength;
    private int maxLength;

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);

        editText = (EditText) root.findViewById(R.id.edit_text);
        editText.setTextColor(0xff000000);
        editText.setBackgroundColor(0x00000000);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean eventHandled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done key on the keyboard acts like OK, but only while OK is enabled.
                    if (getPositiveBtn().isEnabled()) {
                        getPositiveBtn().performClick();
                    }
                    // Done is consumed even while OK is disabled, so the editor does not run its
                    // default action.
                    eventHandled = true;
                }
                return eventHandled;
            }
        });
        editText.setInputType(inputType);

        editText.setHint(hint);
        editText.setText(initText);
        // Puts the cursor after the initial text.
        editText.setSelection(editText.getText().length());
        // The watcher is needed only with a minimum; with minLength 0 the button stays enabled.
        if (minLength > 0) {
            editText.addTextChangedListener(this);
        }
        if (maxLength > 0) {
            // The filter blocks typing beyond maxLength characters, counted before trimming.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Sets the starting state, since the watcher fires only on later edits. Example: minLength
        // 3 and initText "ab" start with OK disabled.
        invalidatePositiveButtonState(initText);

        // Keeps the soft keyboard shown while the dialog is up.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if (positiveBtnTextStyle != 0) {
            getPositiveBtn().setTypeface(null, positiveBtnTextStyle);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_edit_text;
    }

    public EditTextDialog setHint(String l10nKey) {
        hint = L10n.localize(l10nKey);
        return this;
    }

    public EditTextDialog setText(@Nullable CharSequence text) {
        initText = text == null ? "" : text.toString();
        return this;
    }

    public EditTextDialog setOnTextEdited(OnTextEdited onTextEdited) {
        this.onTextEdited = onTextEdited;
        return this;
    }

    public EditTextDialog setLimits(int min, int max) {
        minLength = min;
        maxLength = max;
        return this;
    }

    private void invalidatePositiveButtonState(CharSequence text) {
        // Example: minLength 3 with text " ab " trims to "ab", length 2, so OK is disabled; "abc"
        // enables it.
        boolean enabled = minLength == 0;
        if (!enabled) {
            String value = text == null ? "" : text.toString();
            enabled = value.trim().length() >= minLength;
        }
        getPositiveBtn().setEnabled(enabled);
    }

    public EditTextDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    @Override
    public void onPositiveClicked() {
        // Example: initText "abc" and no edits give textChanged false. The new text is trimmed,
        // initText is not.
        String newText = editText.getText().toString().trim();
        if (onTextEdited != null) {
            onTextEdited.onTextEdited(newText, !newText.equals(initText));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        invalidatePositiveButtonState(s);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        editText.setCursorVisible(false);
    }

    /**
     * Callback also used by EditTextDialogMaterial.
     */
    public interface OnTextEdited {
        void onTextEdited(String newText, boolean textChanged);
    }
}
