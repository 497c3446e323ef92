/*
 * Material version of the text-entry dialog, with the same minimum and maximum length rules and
 * the same callback type. It always uses sentence-capitalized text input and labels the keyboard
 * action with the OK text. It also makes the dialog window focusable and requests focus so the
 * keyboard appears. Its setters, like those of the other version, take effect only if called
 * before the view is created.
 */
package drug.vokrug.utils.dialog;

import android.content.DialogInterface;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.uikit.dialog.DoubleChoiceDialog;

import org.jetbrains.annotations.Nullable;

public class EditTextDialogMaterial extends DoubleChoiceDialog<EditTextDialogMaterial> implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    private EditTextDialog.OnTextEdited onTextEdited;
    private String initText = "";
    private String hint;
    private AppCompatEditText text;
    private int minLength;
    private int maxLength;

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);

        text = (AppCompatEditText) root.findViewById(R.id.text);
        text.setOnEditorActionListener(this);
        text.setHint(hint);
        text.setText(initText);
        text.setSelection(text.getText().length());
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The keyboard's action key shows the OK text and reports IME_ACTION_DONE.
        text.setImeActionLabel(getPositiveBtnText(), EditorInfo.IME_ACTION_DONE);
        // The watcher is added only with a minimum length, because otherwise OK stays enabled.
        if (minLength > 0) {
            text.addTextChangedListener(this);
        }
        if (maxLength > 0) {
            text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Initial check. Example: minLength 2 and initText "" start with OK disabled.
        invalidatePositiveButtonState(initText);

        Window window = getDialog().getWindow();
        // With these flags cleared the window can take focus and talk to the input method, which
        // the keyboard needs in order to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Shows the keyboard once the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_edit_text_material;
    }

    public EditTextDialogMaterial setHint(String l10nKey) {
        hint = L10n.localize(l10nKey);
        return this;
    }

    public EditTextDialogMaterial setText(@Nullable CharSequence text) {
        initText = text == null ? "" : text.toString();
        return this;
    }

    public EditTextDialogMaterial setOnTextEdited(EditTextDialog.OnTextEdited onTextEdited) {
        this.onTextEdited = onTextEdited;
        return this;
    }

    private void invalidatePositiveButtonState(CharSequence text) {
        // Example: minLength 2 with "  a" trims to length 1, so OK stays disabled.
        boolean enabled = minLength == 0;
        if (!enabled) {
            String value = text == null ? "" : text.toString();
            enabled = value.trim().length() >= minLength;
        }
        getPositiveBtn().setEnabled(enabled);
    }

    @Override
    public void onPositiveClicked() {
        // The trimmed text is compared with the untrimmed initText.
        String newText = text.getText().toString().trim();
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
        text.setCursorVisible(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action clicks OK when it is enabled. It returns true only if that click ran,
        // so a disabled OK leaves the action to the editor's default handling.
        return getPositiveBtn().isEnabled() && getPositiveBtn().performClick();
    }
}
