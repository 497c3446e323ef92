/*
 * Wraps an Android EditText subclass as a text view that works either as a single-line field or as
 * multi-line text. Setters are posted to the UI thread through Platform.runOnUI, while text and
 * caret reads run synchronously through runSyncOnMainIfNeeded. OnSetupView binds textView and
 * installs the text watcher, focus listener, input filter and editor-action listener, so it must
 * run before any other member touches textView. User edits pass through filter, which applies the
 * Delegate veto and the length cap, and then through onTextChanged, which notifies the delegate
 * unless CoreEditText's nesting counter shows a programmatic setText. CoreEditText handles back
 * presses, tracks IME visibility from window insets, defers focus until the view has been laid
 * out, and routes pasted or received images to Delegate.OnPasteImage.
 */
package core.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import core.Platform;
import core.activity.CorePlayerActivity;
import core.activity.IBackHandler;
import core.activity.IWindowInsetsChangeListener;

public class AndroidTextView extends AndroidView implements TextWatcher, View.OnFocusChangeListener, InputFilter {
    /**
     * Filled by EstimateViewSize with the measured size plus, outside field mode, the compound
     * padding; public so callers can read the result after that call.
     */
    public float EstimatedWidth;
    public float EstimatedHeight;
    private CoreEditText textView;
    /**
     * 1 means single-line, 0 means no line limit, and any other value caps the line count with
     * multi-line input; applyInputType turns this into flags.
     */
    private int numberOfLines;
    /**
     * Zero or negative disables the length cap that filter enforces.
     */
    private int maxTextLength;
    private Delegate delegate;
    /**
     * 0 selects text, 1 phone and 2 number; other values add no class bits in applyInputType.
     */
    private int currentKeyboardType;
    private boolean currentSecured;

    /**
     * isField selects single-line field mode for the CoreEditText that the factory lambda builds
     * on the platform activity.
     */
    public AndroidTextView(boolean isField) {
        super(() -> createCoreEditText(isField));
    }

    private static View createCoreEditText(boolean isField) {
        return new CoreEditText(Platform.activity(), isField);
    }

    @Override
    public void SetVisible(boolean visible) {
        // Don't hide text views that are still focused
        if (!visible && textView != null && textView.hasFocus())
            return;

        super.SetVisible(visible);
    }

    @Override
    public void SetFrame(float x, float y, float width, float height) {
        super.SetFrame(x, y, width, height);
        // Caps the EditText width at the frame width so text wraps inside the frame;
        // EstimateViewSize lifts this cap briefly to measure the natural width.
        Platform.runOnUI(() -> textView.setMaxWidth((int) width));
    }

    public void SetText(String text) {
        // An unchanged value returns early, so the caret is not moved and no UI work is queued.
        if (GetText().equals(text))
            return;

        Platform.runOnUI(() -> {
            int end = textView.getSelectionEnd();
            // Example: with text "abc" and the caret at 3, the caret counts as at the end, so
            // setting "abcd" moves it to 4; with the caret at 1 it stays at 1, clamped to the new
            // length if the text shrinks.
            boolean caretAtEnd = GetText().length() == end;
            textView.setText(text);

            if (caretAtEnd)
                textView.setSelection(text.length());
            else
                textView.setSelection(Math.min(end, text.length()));
        });
    }

    public String GetText() {
        // A null result from the sync helper becomes the empty string, so the equals check in
        // SetText and the length use in applyInputType always get a non-null string.
        String text = Platform.activity().runSyncOnMainIfNeeded(1, () -> textView.getText().toString());
        return text == null ? "" : text;
    }

    public int GetCaretSelectionStart() {
        return Platform.activity().runSyncOnMainIfNeeded(1, () -> textView.getSelectionStart());
    }

    public int GetCaretSelectionEnd() {
        return Platform.activity().runSyncOnMainIfNeeded(1, () -> textView.getSelectionEnd());
    }

    public void OnSetupView(View view) {
        super.OnSetupView(view);
        textView = (CoreEditText) view;
        // Zero padding and no font padding keep the measured size tight to the text; SetPadding
        // adds padding later, but only outside field mode.
        textView.setPaddingRelative(0, 0, 0, 0);
        textView.setIncludeFontPadding(false);

        // Field mode is single-line and vertically centred; otherwise 0 means unlimited lines.
        if (textView.isFieldMode) {
            SetNumberOfLines(1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        } else
            SetNumberOfLines(0);

        textView.addTextChangedListener(this);
        textView.setOnFocusChangeListener(this);
        textView.setBackgroundColor(Color.TRANSPARENT);
        // Replaces the filter array with this object alone, so every edit, typed or pasted, passes
        // through filter below.
        textView.setFilters(new InputFilter[]{this});
        // In field mode the editor action is consumed and reported as a return press; otherwise
        // returning false lets the EditText's own handling proceed.
        textView.setOnEditorActionListener((t, id, e) -> {
            if (delegate != null && textView.isFieldMode) {
                delegate.OnReturnPressed();
                return true;
            }

            return false;
        });
    }

    public void OnRemovedFromWindow() {
        // Both window callbacks notify the edit text first and then the base class.
        textView.OnRemovedFromWindow();
        super.OnRemovedFromWindow();
    }

    public void OnAddedToWindow() {
        textView.OnAddedToWindow();
        super.OnAddedToWindow();
    }

    public void SetDelegate(Delegate value) {
        delegate = value;
        // Kept here for the filter, focus and editor-action callbacks, and on the edit text for
        // image pastes.
        CoreEditText.assignDelegate(textView, value);
    }

    public void BeginEditing() {
        Log.i("TextView", "BeginEditing: " + textView);
        // Enabling is queued before the focus request because a disabled view cannot take focus;
        // EndEditing queues the focus clear first and disables afterwards.
        SetEnabled(true);
        Platform.runOnUI(textView::requestBeginEditing);
    }

    public void EndEditing() {
        Log.i("TextView", "EndEditing");
        Platform.runOnUI(textView::requestEndEditing);
        SetEnabled(false);
    }

    public void SetSecured(boolean value) {
        // Each of these three setters stores its value and then rebuilds the whole input type,
        // because secured, keyboard type and line count combine into one flags value.
        currentSecured = value;
        Platform.runOnUI(this::applyInputType);
    }

    public void SetKeyboardType(int value) {
        currentKeyboardType = value;
        Platform.runOnUI(this::applyInputType);
    }

    public void SetNumberOfLines(int value) {
        numberOfLines = value;
        Platform.runOnUI(this::applyInputType);
    }

    private void applyInputType() {
        // Starts at 0, so an unrecognised keyboard type contributes no class bits.
        int inputType = 0;

        // When secured, type 0 becomes a text password, and types 1 and 2 both become a numeric
        // password, so a secured phone keyboard shows a number pad.
        if (currentSecured) {
            switch (currentKeyboardType) {
                case 0:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    break;

                case 1:
                    inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                    break;

                case 2:
                    inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                    break;
            }
        } else {
            // When not secured, type 0 capitalises sentences, type 1 opens the phone pad and type
            // 2 opens the number pad.
            switch (currentKeyboardType) {
                case 0:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    break;

                case 1:
                    inputType = InputType.TYPE_CLASS_PHONE;
                    break;

                case 2:
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
            }
        }

        // Example: numberOfLines 3 adds the multi-line flag and caps the view at 3 lines; 0 adds
        // the flag with a cap of Integer.MAX_VALUE; 1 stays single-line without the flag.
        if (numberOfLines == 1)
            textView.setMaxLines(1);
        else {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            textView.setMaxLines(numberOfLines == 0 ? Integer.MAX_VALUE : numberOfLines);
        }

        // setInputType can move the caret, so the previous selection end is restored afterwards,
        // clamped to the current text length.
        int end = textView.getSelectionEnd();
        textView.setInputType(inputType);
        textView.setSelection(Math.min(end, GetText().length()));
    }

    public void SetReturnKeyType(int value) {
        int action = EditorInfo.IME_ACTION_UNSPECIFIED;

        // The labelled block lets each case exit with break variants; 0 and any value outside 1 to
        // 7 leave the action unspecified.
        variants:
        {
            switch (value) {
                case 7:
                    action = EditorInfo.IME_ACTION_PREVIOUS;
                    break variants;

                case 2:
                    action = EditorInfo.IME_ACTION_GO;
                    break variants;

                case 3:
                    action = EditorInfo.IME_ACTION_SEARCH;
                    break variants;

                case 4:
                    action = EditorInfo.IME_ACTION_SEND;
                    break variants;

                case 5:
                    action = EditorInfo.IME_ACTION_NEXT;
                    break variants;

                case 6:
                    action = EditorInfo.IME_ACTION_DONE;
                    break variants;

                case 1:
                    action = EditorInfo.IME_ACTION_NONE;
                    break variants;
            }
        }

        // Copied into an effectively final local so the lambda can capture it.
        int finalAction = action;
        Platform.runOnUI(() -> textView.setImeOptions(finalAction));
    }

    public void EstimateViewSize(float wHint, float hHint) {
        // Measures on the main thread with the SetFrame width cap lifted, so the result reflects
        // the natural width, then restores the old cap.
        CorePlayerActivity.Instance.runSyncOnMainIfNeeded(1, () -> {
            int old = textView.getMaxWidth();
            textView.setMaxWidth(Integer.MAX_VALUE);
            // A non-positive hint passes spec 0, which is UNSPECIFIED with size 0, so that axis is
            // measured without a bound; a positive hint becomes an AT_MOST limit.
            textView.measure(wHint > 0 ? View.MeasureSpec.makeMeasureSpec((int) wHint,
                    View.MeasureSpec.AT_MOST) : 0, hHint > 0 ? View.MeasureSpec.makeMeasureSpec((int) hHint,
                    View.MeasureSpec.AT_MOST) : 0);

            textView.setMaxWidth(old);
        });

        // The measured size is read after the sync block returns; field mode adds nothing, and
        // otherwise the compound padding on each axis is added.
        int extraWidth = textView.isFieldMode ? 0 : textView.getCompoundPaddingLeft() + textView
                .getCompoundPaddingRight();

        int extraHeight = textView.isFieldMode ? 0 : textView.getCompoundPaddingTop() + textView
                .getCompoundPaddingBottom();

        EstimatedWidth = extraWidth + textView.getMeasuredWidth();
        EstimatedHeight = extraHeight + textView.getMeasuredHeight();
    }

    public void SetTextColor(float r, float g, float b, float a) {
        // Channels in 0..1 are scaled to 0..255 and packed as ARGB; for example r=1, g=0, b=0, a=1
        // gives 0xFFFF0000.
        int color = (int) (r * 255) << 16 | (int) (a * 255) << 24 | (int) (g * 255) << 8 | (int) (b * 255);
        Platform.runOnUI(() -> textView.setTextColor(color));
    }

    public void SetMaximumTextLength(int value) {
        // Takes effect on the next edit through filter; text already longer than the cap is left
        // as it is.
        maxTextLength = value;
    }

    public void SetEnabled(boolean value) {
        Platform.runOnUI(() -> textView.setEnabled(value));
    }

    public void SetTextSize(float value) {
        // The size is truncated to a whole number before it is passed to setTextSize.
        Platform.runOnUI(() -> textView.setTextSize((int) value));
    }

    public void SetTextAlignment(int value) {
        // Values 1, 4 and 7 centre the text horizontally, values 2, 5 and 8 align it to the end,
        // and all other values align it to the start; field mode also centres vertically.
        Platform.runOnUI(() -> {
            int gravity;

            switch (value) {
                case 1:
                case 4:
                case 7:
                    gravity = Gravity.CENTER;
                    break;

                case 2:
                case 5:
                case 8:
                    gravity = Gravity.END;
                    break;

                default:
                    gravity = Gravity.START;
                    break;
            }

            textView.setGravity(textView.isFieldMode ? gravity | Gravity.CENTER_VERTICAL : gravity);
        });
    }

    public void SetPadding(float ex, float ey, float ex2, float ey2) {
        Platform.runOnUI(() -> {
            // Ignored in field mode, which keeps the zero padding set in OnSetupView.
            if (!textView.isFieldMode)
                textView.setPaddingRelative((int) ex, (int) ey, (int) ex2, (int) ey2);
        });
    }

    public void SetCaretRange(int location, int length) {
        // A negative location or length is ignored; for example, location 2 with length 3 selects
        // the range 2 to 5.
        if (location < 0 || length < 0)
            return;

        Platform.runOnUI(() -> textView.setSelection(location, length + location));
    }

    public void SetUserInputEnabled(boolean enabled) {
        // NOOP
    }

    public void ApplySuggestions() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the edit text so that the next inset callback with unchanged IME visibility clears
        // focus.
        textView.onStop();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // IsSettingText excludes programmatic setText, so the delegate hears only user edits; the
        // display report and the wake-up happen in either case.
        if (delegate != null && !textView.IsSettingText())
            delegate.OnTextChanged();

        ReportViewDidDisplayed();
        Platform.activity().wakeUp();
    }

    public void afterTextChanged(Editable s) {
        // Re-layout and redraw after each edit so the view's size follows its content.
        textView.requestLayout();
        textView.invalidate();
        Platform.activity().wakeUp();
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null accepts the source unchanged, so programmatic text skips both the
        // delegate veto and the length cap.
        if (textView.IsSettingText())
            return null;

        if (delegate != null) {
            // The delegate receives the inserted text plus the replaced span as start and length;
            // a false reply drops the insertion by returning the empty string.
            String str = source.subSequence(start, end).toString();

            if (!delegate.ShouldChangeString(str, dstart, dend - dstart))
                return "";
        }

        if (maxTextLength > 0) {
            // excess is the room left once the replaced span is removed: with cap 10, dest length
            // 8 and 2 characters replaced, the room is 10 - 6 = 4.
            int excess = maxTextLength - (dest.length() - (dend - dstart));

            if (excess <= 0)
                return "";

            // An insertion longer than the room is cut; inserting 6 characters into room 4 keeps
            // the first 4, or 3 if the fourth is a high surrogate.
            if (excess < end - start) {
                end = excess + start;

                // Don't cut a surrogate pair in half
                if (Character.isHighSurrogate(source.charAt(end - 1)) && --end == start)
                    return "";

                return source.subSequence(start, end);
            }
        }

        return null;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        Log.i("TextView", "OnFocusChange: " + hasFocus);

        if (hasFocus) {
            // On gaining focus the delegate is notified before the keyboard is shown; on losing
            // focus the keyboard is hidden before the delegate is notified.
            if (delegate != null)
                delegate.OnBeginEditing();

            Platform.activity().getInputManager().showSoftInput(textView, 1);

        } else {
            Platform.activity().getInputManager().hideSoftInputFromWindow(textView.getWindowToken(), 0);

            if (delegate != null)
                delegate.OnEndEditing();
        }

        Platform.activity().wakeUp();
    }

    // Static bridges used by the core.views runnables (FloatViewRunnable, FrameRunnable,
    // ViewRunnable, ContainerInitRunnable, ChromePermissionHandler); each runs the same body as the
    // matching lambda above.
    public static void invokeSetFrame(AndroidTextView view, float width) {
        view.textView.setMaxWidth((int) width);
    }

    public static void invokeSetTextSize(AndroidTextView view, float value) {
        view.textView.setTextSize((int) value);
    }

    public static void invokeSetPadding(AndroidTextView view, float ex, float ey, float ex2, float ey2) {
        if (!view.textView.isFieldMode)
            view.textView.setPaddingRelative((int) ex, (int) ey, (int) ex2, (int) ey2);
    }

    public static void invokeSetText(AndroidTextView view, String text) {
        int end = view.textView.getSelectionEnd();
        boolean caretAtEnd = view.GetText().length() == end;
        view.textView.setText(text);

        if (caretAtEnd)
            view.textView.setSelection(text.length());
        else
            view.textView.setSelection(Math.min(end, text.length()));
    }

    public static void invokeApplyInputType(AndroidTextView view) {
        view.applyInputType();
    }

    /**
     * Unlike GetText, this reads directly with no thread switch and no null mapping, so the caller
     * must already be on the main thread.
     */
    public static String invokeGetText(AndroidTextView view) {
        return view.textView.getText().toString();
    }

    public static Integer invokeGetCaretSelectionEnd(AndroidTextView view) {
        return view.textView.getSelectionEnd();
    }

    public static Integer invokeGetCaretSelectionStart(AndroidTextView view) {
        return view.textView.getSelectionStart();
    }

    // Bridges of TextViewRunnable (kinds 0, 1, other): the bodies of the SetReturnKeyType,
    // SetTextColor and SetTextAlignment lambdas, given the value each lambda captured.
    public static void invokeSetReturnKeyType(AndroidTextView view, int action) {
        view.textView.setImeOptions(action);
    }

    public static void invokeSetTextColor(AndroidTextView view, int color) {
        view.textView.setTextColor(color);
    }

    public static void invokeSetTextAlignment(AndroidTextView view, int value) {
        int gravity;

        switch (value) {
            case 1:
            case 4:
            case 7:
                gravity = Gravity.CENTER;
                break;

            case 2:
            case 5:
            case 8:
                gravity = Gravity.END;
                break;

            default:
                gravity = Gravity.START;
                break;
        }

        view.textView.setGravity(view.textView.isFieldMode ? gravity | Gravity.CENTER_VERTICAL : gravity);
    }

    /**
     * Tracks programmatic setText nesting, ends editing on back through the back dispatcher or,
     * below Android 13, through onKeyPreIme, defers focus until the view has width, and forwards
     * image content to the delegate.
     */
    public static class CoreEditText extends EditText implements IWindowInsetsChangeListener, IBackHandler {
        public static final String TAG = "CoreEditText";

        public final boolean isFieldMode;

        private AndroidTextView.Delegate delegate;

        private boolean isImeVisible;
        /**
         * Set by onStop and consumed by the next inset callback whose IME visibility has not
         * changed.
         */
        private boolean forceCloseImeRequired;

        /**
         * A counter rather than a flag, so nested setText calls keep IsSettingText true until the
         * outermost call returns.
         */
        private int isInsideSetText = 0;

        private @Nullable ViewTreeObserver.OnGlobalLayoutListener beginEditingLayoutListener;

        /**
         * Cleared by requestEndEditing so that a layout pass already under way does not take focus
         * after editing has ended.
         */
        private boolean beginEditingRequested;

        public CoreEditText(Context context, boolean isFieldMode) {
            super(context);
            this.isFieldMode = isFieldMode;
        }

        public boolean IsSettingText() {
            return isInsideSetText > 0;
        }

        public static void assignDelegate(CoreEditText editText, AndroidTextView.Delegate delegate) {
            editText.delegate = delegate;
        }

        // Static bridges used by EditTextRunnable and ContentReceiver.
        public static void registerListeners(CoreEditText editText) {
            editText.registerListeners();
        }

        public static void unregisterListeners(CoreEditText editText) {
            editText.unregisterListeners();
        }

        public static ContentInfoCompat handleReceivedContent(CoreEditText editText, View view, ContentInfoCompat content) {
            return editText.onReceiveContent(view, content);
        }

        private void registerListeners() {
            Platform.activity().backDispatcher.addHandler(this);
            Platform.activity().addWindowInsetsChangeListener(this);
        }

        private void unregisterListeners() {
            Platform.activity().backDispatcher.removeHandler(this);
            Platform.activity().removeWindowInsetsChangeListener(this);
            ViewCompat.setOnReceiveContentListener(this, null, null);
            cleanupBeginEditingListener();
        }

        public void OnAddedToWindow() {
            Platform.runOnUI(this::registerListeners);
            ViewCompat.setOnReceiveContentListener(this, new String[]{"image/*"}, this::onReceiveContent);
        }

        public void OnRemovedFromWindow() {
            Platform.runOnUI(this::unregisterListeners);
        }

        @Override
        public void onWindowInsetsChanged(WindowInsets insets, boolean isVisible) {
            // A change in IME visibility is only recorded; after onStop, a callback reporting
            // unchanged visibility clears focus and marks the IME hidden.
            if (isImeVisible != isVisible) {
                isImeVisible = isVisible;

            } else if (forceCloseImeRequired) {
                forceCloseImeRequired = false;
                clearFocus();
                isImeVisible = false;
            }
        }

        @Override
        public boolean handleBackPress() {
            // Consumes the back press while the keyboard is up or the view has focus, so back ends
            // editing and goes no further.
            if (isImeVisible || hasFocus()) {
                clearFocus();
                return true;
            }

            return false;
        }

        public void onStop() {
            forceCloseImeRequired = true;
        }

        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Below Android 13 the back key ends editing here
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && keyCode == KeyEvent.KEYCODE_BACK && event
                    .getAction() == KeyEvent.ACTION_UP) {
                clearFocus();
                return true;
            }

            return super.onKeyPreIme(keyCode, event);
        }

        public boolean onTextContextMenuItem(int id) {
            // Before the normal paste runs, an image URI in the clipboard goes to the delegate and
            // focus is dropped; the default paste still runs afterwards.
            if (id == android.R.id.paste) {
                ClipboardManager clipboardManager = (ClipboardManager) Platform.getSystemService(Context.CLIPBOARD_SERVICE);

                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    Boolean processed = checkClipDataForImage(clipboardManager.getPrimaryClip());

                    if (processed) {
                        clearFocus();
                    }
                }
            }

            return super.onTextContextMenuItem(id);
        }

        private Boolean checkClipDataForImage(ClipData clipData) {
            // Only the first item counts, and only when it holds a URI whose resolved MIME type
            // starts with image/ and passes checkFileAccess.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                Uri clipUri = item.getUri();

                if (clipUri != null) {
                    String mimeType = Platform.activity().getContentResolver().getType(clipUri);

                    if (mimeType != null && mimeType.startsWith("image/")) {
                        if (Platform.checkFileAccess(clipUri)) {
                            Log.i(TAG, "Found image in clipboard: " + clipUri);
                            delegate.OnPasteImage(clipUri.toString());

                            return true;
                        }
                    }
                }
            }

            return false;
        }

        public void requestBeginEditing() {
            // Focus is requested only once the view has width; otherwise a one-shot global layout
            // listener waits for a positive width, and a second call while that listener is
            // pending does nothing.
            if (getWidth() > 0) {
                requestFocus();
            } else if (beginEditingLayoutListener != null) {
                return;
            } else {
                beginEditingRequested = true;

                beginEditingLayoutListener = () -> {
                    int width = getWidth();
                    if (width <= 0) return;

                    cleanupBeginEditingListener();

                    if (beginEditingRequested) {
                        beginEditingRequested = false;
                        requestFocus();
                    }
                };

                getViewTreeObserver().addOnGlobalLayoutListener(beginEditingLayoutListener);
            }
        }

        public void requestEndEditing() {
            // Clearing the flag and removing the listener cancels a pending deferred focus.
            beginEditingRequested = false;
            cleanupBeginEditingListener();
            clearFocus();
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // Brackets super.setText so that the TextWatcher and filter callbacks fired during it
            // see IsSettingText as true.
            isInsideSetText++;
            super.setText(text, type);
            isInsideSetText--;
        }

        private void cleanupBeginEditingListener() {
            if (beginEditingLayoutListener != null) {
                getViewTreeObserver().removeOnGlobalLayoutListener(beginEditingLayoutListener);
                beginEditingLayoutListener = null;
            }
        }

        static boolean hasUri(ClipData.Item n) {
            return n.getUri() != null;
        }

        private ContentInfoCompat onReceiveContent(View view, ContentInfoCompat transferable) {
            // Splits the content into items with a URI and items without; if the URI part holds an
            // accepted image, everything is consumed by returning null, and otherwise only the
            // items without a URI go back for default handling.
            Pair<ContentInfoCompat, ContentInfoCompat> split = transferable.partition(CoreEditText::hasUri);
            ContentInfoCompat uris = split.first;

            if (uris != null) {
                if (checkClipDataForImage(uris.getClip())) {
                    return null;
                }
            }

            return split.second;
        }
    }

    /**
     * Callbacks from the text view; ShouldChangeString gets the inserted text and the replaced
     * span's start and length, and OnPasteImage gets the image URI as a string.
     */
    public interface Delegate {
        void OnTextChanged();

        void OnBeginEditing();

        void OnEndEditing();

        void OnReturnPressed();

        void OnPasteImage(String uri);

        boolean ShouldChangeString(String value, int rangeStart, int rangeLength);
    }
}
