/*
 * Shows a text field inside a transparent full-screen dialog so the soft keyboard can be raised
 * over the activity, and passes text, Enter/Back, touch and visible-area changes to registered
 * listeners. A caller sets the state listener, then calls show with the field's geometry, style
 * and UTF-16LE text. show runs on the UI thread: it opens the dialog, configures the EditText, and
 * positions the field and its clear button. Each layout pass of the dialog's root reports the
 * visible display frame, and on API 18 a 3-second timer uses that frame to decide whether the
 * dialog switches to pan mode. hide, or the dialog stopping, calls
 * MainActivity.requestFocusToPlayer and cancels the timer.
 */
package com.valtavik.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.valtavik.activities.MainActivity;
import com.valtavik.main.R;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Timer;
import java.util.TimerTask;

public class UIKeyboard {
    // 'enum' КПреобразуется к типу для связи с нативом
    private static enum UIKeyboardType {
        /**
         * Codes 0 to 3 are the ints that show receives as its type argument.
         */
        Email(0), Password(1), Message(2), Text(3);
        private final int value;

        private UIKeyboardType(int value) {
            this.value = value;
        }

        /**
         * Every kind uses the text class. Email adds the e-mail variation, Password the password
         * variation and Message multi-line, and every kind except Password turns suggestions off.
         */
        public int toInputType() {
            int result;
            switch(this) {
                case Email: result = InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                    break;
                case Password: result = InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    break;
                case Message: result = InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                    break;
                default: result = InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
            return result;
        }

        /**
         * Message gets a Send action and every other kind gets Done. The no-extract-UI and
         * no-fullscreen flags keep the IME from covering the app with its own edit box in
         * landscape.
         */
        public void setOptions(EditText txtView) {
            txtView.setInputType(toInputType());
            switch(this) {
                case Message:
                    txtView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_FLAG_NO_FULLSCREEN|EditorInfo.IME_ACTION_SEND);
                    break;
                default:
                    txtView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_FLAG_NO_FULLSCREEN|EditorInfo.IME_ACTION_DONE);
                    break;
            }
        }

        /**
         * Searches the four kinds in order; any unmatched code falls back to Text, so 7 gives
         * Text.
         */
        public static UIKeyboardType fromInt(int value) {
            for (UIKeyboardType item: values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return Text;
        }
    }

    // 'enum' КПреобразуется к типу для связи с нативом
    private static enum TouchEventType {
        /**
         * These values reach TouchEventListener as its eventType int.
         */
        TouchDown(0), TouchUp(1), Move(2);
        private final int value;
        private TouchEventType(int value) {
            this.value = value;
        }

        @SuppressWarnings("UnusedDeclaration")
        public int toInt() {
            return value;
        }
    }

    // Интерфейс для слушания изменения видимости клавиатуры
    public interface KeyboardStateChangedListener {
        void stateChanged(boolean visible);
    }

    // Интерфейс для слушания изменения типа клавиатуры
    public interface KeyboardTypeChangedListener {
        /**
         * isSoftware is true only when onKeyboardTypeChanged receives 1.
         */
        void keyboardChanged(boolean isSoftware);
    }

    // Интерфейс для слушания изменения прямоугольника клавиатуры
    public interface RectChangedListener {
        /**
         * Receives the visible display frame as left, top, width and height in pixels, read from
         * whichever window getScreenRect picks.
         */
        void rectChanged(int x, int y, int width, int height);
    }

    // Интерфейс для слушания нажатий специальных кнопок
    public interface SpecialKeyListener {
        void enter();
        void back();
    }

    // Интерфейс для слушания изменения текста
    public interface TextChangedListener {
        /**
         * The buffer carries the text as UTF-16LE bytes.
         */
        void textChanged(UnityStringBuffer buffer);
    }

    // Интерфейс для слушания событий перемещения по клавиатуре
    public interface TouchEventListener {
        /**
         * x and y are raw screen coordinates; the deltas are non-zero only for Move events.
         */
        void touch(int eventType, float x, float y, float deltaX, float deltaY);
    }

    /**
     * Built once in the constructor and then shown and dismissed on each show and hide.
     */
    private class KeyboardDialog extends Dialog {
        KeyboardDialog() {
            super(activity,R.style.Keyboard_Dialog);
        }

        /**
         * Window features must be requested before content is set, so the constructor calls this
         * before setContentView.
         */
        void init() {
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
                getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
                resetInputModes();
            }
        }

        /**
         * Reapplied once isAnnoying becomes true, which switches the window from ADJUST_NOTHING to
         * ADJUST_PAN.
         */
        void resetInputModes() {
            if (getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE // we want keyboard to be shown when text field is present
                        |getStandardSoftInputMode()); // adjust mode depends on whether the keyboard resizes the visible frame
            }
        }

        /**
         * A null isAnnoying, still undetermined, counts as false, so ADJUST_NOTHING is used until
         * the timer in show decides otherwise.
         */
        private int getStandardSoftInputMode() {
            int mode;
            boolean isAnnoying = UIKeyboard.this.isAnnoying != null && UIKeyboard.this.isAnnoying;
            if (isAnnoying) {
                mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            } else {
                mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            }
            return mode;
        }

        @Override
        public void onBackPressed() {
            // The default handler cancels the dialog when it is cancelable; the back listener is
            // told afterwards.
            super.onBackPressed();
            onSpecialKeyBackPressed();
        }

        @Override
        public void onStop() {
            hideKeyboard();
            // A press with no ACTION_UP yet is closed with a synthetic TouchUp at its last
            // position, so the receiver is not left holding a touch.
            if (lastTouch != null) {
                touchListener.touch(TouchEventType.TouchUp.toInt(), lastTouch.x, lastTouch.y, 0, 0);
            }
            super.onStop();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (UIKeyboard.this.touchListener != null) {
                // Raw coordinates are screen-relative, unlike the getX/getY values used for the
                // move delta below.
                lastTouch = new PointF(event.getRawX(), event.getRawY());
                switch(event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        UIKeyboard.this.touchListener.touch(TouchEventType.TouchDown.toInt(), lastTouch.x, lastTouch.y, 0, 0);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        UIKeyboard.this.touchListener.touch(TouchEventType.TouchUp.toInt(), lastTouch.x, lastTouch.y, 0, 0);
                        // Cleared so that onStop does not send a second TouchUp.
                        lastTouch = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getHistorySize() > 0) {
                            // The delta is the current local position minus the oldest batched
                            // sample, so getX 120 with a historical 100 gives deltaX 20. A move
                            // event with no history sends nothing.
                            UIKeyboard.this.touchListener.touch(TouchEventType.Move.toInt(), lastTouch.x, lastTouch.y, event.getX() - event.getHistoricalX(0), event.getY() - event.getHistoricalY(0));
                            break;
                        }
                }
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Root view of the dialog; its layout passes drive onRectChanged.
     */
    private class KeyboardLayout extends RelativeLayout {
        public KeyboardLayout(Context context) {
            super(context);
        }

    }

    private Activity activity = null;
    /**
     * Visible frame captured at construction. A later frame shorter than this one shows that the
     * keyboard has resized the window.
     */
    private Rect fullScreenRect;
    private KeyboardDialog dialog;
    private KeyboardStateChangedListener stateListener;
    private EditText txtField = null;
    private boolean showClearButton = false;
    private View clearButton = null;
    private KeyboardTypeChangedListener keyboardChangedListener = null;
    private RectChangedListener keyboardRectListener = null;
    private SpecialKeyListener specialKeyListener = null;
    private TextChangedListener textChangedListener = null;
    private TouchEventListener touchListener = null;
    /**
     * Guards timer, which is used both from the UI thread and from the Timer's own thread.
     */
    private final Object lockTimer = new Object();
    private Timer timer = null;
    /**
     * Null while undetermined, which can happen only on API 18. True selects ADJUST_PAN and makes
     * getScreenRect measure the dialog window; false selects ADJUST_NOTHING and the activity
     * window.
     */
    private Boolean isAnnoying = null;
    /**
     * Last raw touch position while a press is down; null before any touch and after ACTION_UP.
     */
    private PointF lastTouch = null;

    public UIKeyboard(Activity activity) {
        this.activity = activity;
        // Runs before the dialog exists. isAnnoying is still null here, so getScreenRect reads the
        // activity window and never touches dialog.
        this.fullScreenRect = getScreenRect();
        // На API 18 режим определяется позднее, при показе клавиатуры в show()
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isAnnoying = false;
        }
        RelativeLayout middleware = null;
        dialog = new KeyboardDialog();
        // init must run before setContentView below, because window features cannot be requested
        // once content is set.
        dialog.init();
        middleware = new KeyboardLayout(dialog.getContext());
        // Every layout of the root, such as when the IME changes the window size, reports the new
        // visible frame.
        middleware.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                onRectChanged();
            }
        });
        this.txtField = new EditText(activity) {
            @Override
            public boolean dispatchKeyEventPreIme(KeyEvent event) {
                // Back is caught before the IME sees it and is consumed, so it goes to the back
                // listener rather than to the keyboard.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    onSpecialKeyBackPressed();
                    return true;
                } else {
                    return super.dispatchKeyEventPreIme(event);
                }
            }
        };
        this.txtField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires for typing and for setText from code, including the clear button.
                UIKeyboard.this.onTextChanged(editable.toString());
            }
        });
        this.txtField.setBackgroundColor(Color.TRANSPARENT);
        this.txtField.setLongClickable(true);
        this.txtField.setGravity(Gravity.CENTER_VERTICAL);
        this.txtField.setSelectAllOnFocus(true);
        this.resetCursorColor(this.txtField);
        this.clearButton = new ImageView(activity);
        ((ImageView)this.clearButton).setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((ImageView)this.clearButton).setImageResource(R.drawable.clear_text_field);
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text triggers afterTextChanged, which hides this button and reports
                // the empty text to the listener.
                txtField.setText("");
                txtField.setSelection(txtField.getText().length());
            }
        });
        // The 1x1 size is only a starting value; show sets the real size and position through
        // moveTextFieldToForced.
        middleware.addView(txtField, new RelativeLayout.LayoutParams(1,1));
        middleware.addView(this.clearButton, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Forced left-to-right so the views are laid out from the left edge whatever the locale's
        // direction.
        ViewCompat.setLayoutDirection(middleware, ViewCompat.LAYOUT_DIRECTION_LTR);
        dialog.setContentView(middleware, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void resetCursorColor(EditText editText) {
        try {
            // Writes 0 into TextView's private cursor-drawable resource field by reflection. If
            // the field is absent or inaccessible, the error is only logged and the EditText is
            // left as it was.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, 0);
        } catch (NoSuchFieldException e) {
            Log.e(""+e);
        } catch (IllegalAccessException e) {
            Log.e(""+e);
        }
    }

    private void onRectChanged() {
        Rect screenRect = getScreenRect();
        Log.d("[Kb] onRectChanged "+screenRect);
        // On API 18, a frame shorter than the initial one shows that the keyboard resizes the
        // window. That settles isAnnoying to false and stops the pending 3-second check.
        if (isAnnoying == null && screenRect.height() < fullScreenRect.height()) {
            isAnnoying = false;
            cancelTimers();
        }
        if (keyboardRectListener != null) {
            // Width and height come from edge differences, so left 0 and right 1080 give a width
            // of 1080.
            keyboardRectListener.rectChanged(screenRect.left, screenRect.top, screenRect.right - screenRect.left, screenRect.bottom - screenRect.top);
        }
    }

    private void onSpecialKeyBackPressed() {
        if (specialKeyListener != null) {
            specialKeyListener.back();
        }
    }

    /**
     * Reads the visible display frame from the dialog window when isAnnoying is true and from the
     * activity window otherwise. It returns null only if reading the dialog's frame throws
     * NullPointerException, and an empty Rect if the dialog has no window or decor view.
     */
    private Rect getScreenRect()  {
        Rect rect = new Rect();
        if (isAnnoying != null && isAnnoying) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
                try {
                    dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect); //Without limits of top screen
                } catch (NullPointerException e) {
                    return null;
                }
            }
        } else {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        return rect;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setTouchEventListener(TouchEventListener listener) {
        this.touchListener = listener;
    }

    public void setKeyboardStateChangedListener(KeyboardStateChangedListener listener) {
        stateListener = listener;
    }

    /**
     * The two listeners are stored on the calling thread, and all view work runs on the UI thread.
     * stateListener must already be set, because it is called without a null check.
     */
    public void show(final float textSize, final int type, final byte[] text, final String textColor, SpecialKeyListener specialKeyListener, final int maxChars, final int paddingLeft, final int paddingTop, final int paddingRight, final int paddingBottom, TextChangedListener listener, final int x, final int y, final int width, final int height, final boolean showClearButton) {
        this.specialKeyListener = specialKeyListener;
        this.textChangedListener = listener;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
                stateListener.stateChanged(true);
                UIKeyboardType.fromInt(type).setOptions(txtField);
                txtField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView txtView, int actionId, KeyEvent event) {
                        // Done and Send are matched after masking out flag bits; IME_NULL with a
                        // key-down covers an Enter key from a hardware keyboard.
                        if ((actionId&EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE
                                || (actionId&EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEND
                                || (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN)) {
                            if (UIKeyboard.this.specialKeyListener != null) {
                                UIKeyboard.this.specialKeyListener.enter();
                            }
                            // Returning true consumes the action so the IME does not handle it
                            // too.
                            return true;
                        }
                        return false;
                    }
                });
                // textColor must be a string Color.parseColor accepts, such as #RRGGBB; anything
                // else throws IllegalArgumentException.
                txtField.setTextColor(Color.parseColor(textColor));
                // Filters are installed before the text is set, so incoming text longer than
                // maxChars is cut to maxChars.
                txtField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxChars) });
                // Because this runs on the UI thread, the runOnUiThread inside setText executes at
                // once, so the text is in place before the selection below.
                setText(text);
                // textSize is in pixels, not scaled units.
                txtField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                txtField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                txtField.requestFocus();
                txtField.requestFocusFromTouch();
                // Puts the cursor at the end, overriding the select-all-on-focus set in the
                // constructor.
                txtField.setSelection(txtField.getText().length());
                // Places the field unconditionally, unlike moveTextFieldTo, which skips unchanged
                // geometry.
                moveTextFieldToForced(x, y, width, height);
                UIKeyboard.this.showClearButton = showClearButton;
                refreshClearButton(txtField.getText().toString());

                // isAnnoying can still be null only on API 18. The check is scheduled only for
                // software keyboards, and any earlier timer is cancelled so that only one runs at
                // a time.
                if (isSoftwareKeyboard() && isAnnoying == null) {
                    cancelTimers();
                    synchronized (lockTimer) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The Timer thread cancels itself here, under the same lock the UI
                                // thread uses.
                                cancelTimers();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAnnoying == null) { //If nobody solve that situation before
                                            // A frame still at full height 3 seconds after showing
                                            // means the keyboard did not resize the window. Pan
                                            // mode is turned on and the frame is reported again,
                                            // now from the dialog window.
                                            if (getScreenRect().height() == fullScreenRect.height()) {
                                                isAnnoying = true;
                                                dialog.resetInputModes();
                                                onRectChanged();
                                            } else {
                                                // A shorter frame means the window resizes, so
                                                // ADJUST_NOTHING stays.
                                                isAnnoying = false;
                                            }
                                        }
                                    }
                                });
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    public void setKeyboardChangedListener(KeyboardTypeChangedListener listener) {
        keyboardChangedListener = listener;
    }

    public void moveTextFieldTo(final int x, final int y, final int width, final int height) {
        Log.d("[Kb] ("+x+" "+y+" "+width+" "+height);
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)txtField.getLayoutParams();
                // Skips a layout pass when size and position already match.
                if (lp.width != width || lp.height != height ||
                        lp.leftMargin != x || lp.topMargin != y) {
                    moveTextFieldToForced(x, y, width, height);
                }
            }
        });
    }

    /**
     * The clear button is 3/5 of the height with a right gap of 1/5, placed at the right end of
     * the requested box. With x 20, y 100, width 300 and height 50: btnSize is 30 and the gap 10.
     * The field is 260 wide when the button shows, and the button is 40 wide and 30 high, at left
     * 280 and top 110.
     */
    private void moveTextFieldToForced(int x, int y, int width, int height) {
        int btnSize = 3 * height / 5;
        int paddingRight = height / 5;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)txtField.getLayoutParams();
        // Without the clear button, the field takes the full width.
        lp.width = width - (showClearButton ? btnSize + paddingRight : 0);
        lp.height = height;
        lp.leftMargin = x;
        lp.topMargin = y;
        txtField.setLayoutParams(lp);
        RelativeLayout.LayoutParams clearLp = (RelativeLayout.LayoutParams)clearButton.getLayoutParams();
        clearLp.width = btnSize + paddingRight;
        clearLp.height = btnSize;
        clearLp.leftMargin = x + width - paddingRight - btnSize;
        clearLp.topMargin = y + (height - btnSize)/2;
        clearButton.setLayoutParams(clearLp);
    }


    /**
     * The activity must be a MainActivity, or the cast throws ClassCastException. This runs from
     * hide and from the dialog's onStop.
     */
    private void hideKeyboard() {
        ((MainActivity)activity).requestFocusToPlayer();
        cancelTimers();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void hide() {
        // Cleared first, on the caller's thread, so text changes during dismissal are not
        // forwarded.
        textChangedListener = null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing stops the dialog, which also runs its onStop and that hideKeyboard
                // call.
                dialog.dismiss();
                stateListener.stateChanged(false);
                hideKeyboard();
            }
        });
    }

    /**
     * Called from the UI thread and from the Timer thread, so the lock keeps cancel-and-clear
     * atomic; a null timer is a no-op.
     */
    private void cancelTimers() {
        synchronized (lockTimer) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }

    /**
     * The bytes are UTF-16LE, two per character, so {0x41, 0x00} decodes to "A".
     */
    public void setText(final byte[] text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String newText = new String(text, getCharset());
                // Equal text is left alone, so no afterTextChanged callback fires and the cursor
                // stays where it is.
                if (!newText.equals(txtField.getText().toString())) {
                    txtField.setText(newText);
                    txtField.setSelection(txtField.getText().length());
                }
            }
        });
    }

    /**
     * Falls back to the platform default if UTF-16LE cannot be loaded. UnityStringBuffer uses the
     * same rule, so decoding here matches the encoding sent to listeners.
     */
    private static Charset getCharset() {
        Charset encoding;
        try {
            encoding = Charset.forName("UTF-16LE");
        } catch (Exception e) {
            encoding = Charset.defaultCharset();
        }
        return encoding;
    }

    public void setKeyboardRectChangedListener(RectChangedListener listener) {
        keyboardRectListener = listener;
    }

    public boolean isSoftwareKeyboard() {
        // Having no hardware keys in the current configuration counts as software keyboard input.
        return activity.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS;
    }

    public void onKeyboardTypeChanged(int keyboardType) {
        if (keyboardChangedListener != null) {
            // Only 1 means software; every other code reports false.
            keyboardChangedListener.keyboardChanged(keyboardType == 1);
        }
    }

    private void refreshClearButton(String text) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        clearButton.setVisibility(showClearButton && text != null && !text.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Runs for each text change; the listener receives the new text as UTF-16LE bytes.
     */
    private void onTextChanged(String text) {
        refreshClearButton(text);
        if (textChangedListener != null) {
            textChangedListener.textChanged(new UnityStringBuffer(text));
        }
    }
}
