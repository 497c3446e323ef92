/*
 * Declares what callers can do with a chat message input panel: reach its text field, set hint,
 * text and send listener, limit length, manage keyboard actions and overlays, set colors and pass
 * on permission results. No behaviour lives here. Callers depend on this contract, while the
 * implementation is MessagePanel, whose Mode enum switchMode takes.
 */
package drug.vokrug.views.messagePanel;

import android.content.Context;
import androidx.annotation.DrawableRes;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.keyboard.IKeyboardActionHandler;
import drug.vokrug.views.messagePanel.impl.MessagePanel;

public interface IMessagePanel {

    /**
     * getContext, isShown, setVisibility and getLocationOnScreen have the same signatures as
     * android.view.View methods, so a View subclass implementing this interface already provides
     * them.
     */
    Context getContext();

    boolean isShown();

    void setVisibility(int visibility);

    EditText getInput();

    void setL10nKeyHint (String key);

    void setText (CharSequence text);

    void setListenerOnSend (OnSendText listener);

    void setTextWatcher(TextWatcher watcher);

    void switchMode (MessagePanel.Mode mode);

    void hideSnackBar();

    void showSnackBar(String message, String actionLabel, View.OnClickListener clickListener);

    void setMinLength(int minLength);
    void setMaxLength(int maxLength);
    void setShowInputLimit(boolean show);
    void setCloseKeyboardOnSend(boolean isClose);

    void addKeyboardAction(IKeyboardActionHandler handler, @DrawableRes int iconResId);
    void performKeyboardAction (IKeyboardActionHandler handler);
    void dismissCurrentOverlay ();
    void dismissSystemKeyboard ();

    void setInputMode(int inputMode);

    void getLocationOnScreen(int[] loc);

    void setColorBackground(int colorResId);
    void setColorMainAction(int colorResId);
    void setColorAdditionalActions(int colorResId);
    void setColorText(int colorResId);
    void setColorTextHint(int colorResId);
    int getBottomSpaceHeight();
    void switchKeyboardAction(Class<? extends IKeyboardActionHandler> cls, IKeyboardActionHandler picker, @DrawableRes int iconResId);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
