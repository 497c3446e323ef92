/*
 * A chat input panel: a text field with a send button, an optional alternative button that
 * replaces it while the field is empty, a length counter, and a row of keyboard-action buttons
 * that open overlays such as the emoticon picker. Settings come from XML attributes or defaults in
 * the constructor, and the public setters rerun setupInput to apply them again. Every text change
 * runs checkEmptyFilter, which enables and recolours the send button through canSendMessage. The
 * action buttons are held in a map keyed by handler class, and the one open overlay is kept in
 * activeHandler together with isKeyboardOverlayShown.
 */
package drug.vokrug.views.messagePanel.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.utils.keyboard.IKeyboardActionHandler;
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerBase;
import drug.vokrug.utils.smile.SmilesTextWatcher;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayChatEmoticon;
import drug.vokrug.views.messagePanel.IMessagePanel;

import java.util.HashMap;
import java.util.Map;

public class MessagePanel extends FrameLayout implements IMessagePanel {

    /**
     * Mode 1 of setInputMode picks the single-line type and mode 2 the multi-line type; both
     * capitalise sentences.
     */
    public static final int INPUT_TYPE_SINGLE_LINE_CAP_SENTENCES = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
    public static final int INPUT_TYPE_MULTILINE_CAP_SENTENCES = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
	private static final int MAIN_ROW_HEIGHT = 44;
	private static final int BOTTOM_ROW_HEIGHT = 44;
	private static final boolean PARAMS_DEFAULT_SHOW_BTN_MAIN_ACTION = true;
    private static final boolean PARAMS_DEFAULT_SHOW_BTN_MAIN_ACTION_ALTERNATIVE = false;
	private static final int PARAMS_DEFAULT_MIN_LENGTH = 0;
	private static final int PARAMS_DEFAULT_MAX_LENGTH = 500;
	private static final int PARAMS_DEFAULT_MAX_LINES = 100;
	private static final boolean PARAMS_DEFAULT_CLOSE_KEYBOARD_ON_SEND = true;
	private static final boolean PARAMS_DEFAULT_CLEAR_INPUT_ON_SEND = true;
	private static final boolean PARAMS_DEFAULT_SHOW_BTN_EMOTICONS = true;
	private static final boolean PARAMS_DEFAULT_SHOW_INPUT_LIMIT = false;
    private static final int PARAMS_DEFAULT_MAIN_ACTION_ICON_MAIN = R.drawable.ic_kb_main_action_airplane;
    private static final int PARAMS_DEFAULT_MAIN_ACTION_ICON_ALTERNATIVE = R.drawable.ic_kb_main_action_ghost;
	private static final float ENABLED_ALPHA = 1.0f;
	private static final float DISABLED_ALPHA = 0.6f;
	private static final int ENABLED_ANIMATION_DURATION = 100;
	private static final int OVERLAY_ANIMATION_DURATION_FLY_IN = 200;
	private static final int OVERLAY_ANIMATION_DURATION_FLY_OUT = 200;
	private View root;
	private LinearLayout containerActionsMainRow;
	private LinearLayout containerActionsBottomRow;
	private ImageButton btnMainAction;
    private ImageButton btnMainActionAlternative;
    private EditText input;
	private TextView counterLimit;
	/**
	 * One view per handler class: adding a handler whose class is already present replaces its
	 * view instead of adding a second button.
	 */
	private Map<Class<? extends IKeyboardActionHandler>, IKeyboardActionView> buttons = new HashMap<>();
	private OnSendText listener;
	private Mode currentMode;

	private int minLength;
	private int maxLength;
	private int maxLines;
    private String l10nKeyHint;

	@DrawableRes
	private int main_action_icon_main;

	@DrawableRes
	private int main_action_icon_alternative;

	private boolean closeKeyboardOnSend;
	private boolean clearInputOnSend;
	private boolean showBtnEmoticons;
	private boolean showBtnMainAction;
	private boolean showBtnMainActionAlternative;
	private boolean showInputLimit;
    private int inputType;
	private TextWatcher textWatcher;

	private FrameLayout containerMainAction;
	private SmilesTextWatcher smilesTextWatcher;
	private boolean isKeyboardOverlayShown;
	/**
	 * The handler whose overlay was opened last, paired with that overlay; the send button,
	 * dismissOverlay and permission results all go through it.
	 */
	private Pair<IKeyboardActionHandler, IKeyboardOverlay> activeHandler;
	private View snackBar;
	private TextView snackBarTitle;
	private TextView snackBarButton;

	public MessagePanel(Context context) {
		this(context, null);
	}


	public MessagePanel(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Without attributes every setting falls back to its PARAMS_DEFAULT value; with attributes
		// each styleable index is read with the default of the field it fills.
		if (attrs != null) {

			TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.MessagePanel);

			// An attribute value other than 1 or 2 matches no case in setInputMode, so inputType
			// is left unchanged.
			setInputMode(types.getInteger(2, 1));
			minLength = types.getInteger(8, PARAMS_DEFAULT_MIN_LENGTH);
			maxLength = types.getInteger(6, PARAMS_DEFAULT_MAX_LENGTH);
			maxLines = types.getInteger(7, PARAMS_DEFAULT_MAX_LINES);
            l10nKeyHint = types.getString(3);
			main_action_icon_main = types.getResourceId(5, PARAMS_DEFAULT_MAIN_ACTION_ICON_MAIN);
            main_action_icon_alternative = types.getResourceId(4, PARAMS_DEFAULT_MAIN_ACTION_ICON_ALTERNATIVE);
			closeKeyboardOnSend = types.getBoolean(1, PARAMS_DEFAULT_CLOSE_KEYBOARD_ON_SEND);
			clearInputOnSend = types.getBoolean(0, PARAMS_DEFAULT_CLEAR_INPUT_ON_SEND);
			showBtnEmoticons = types.getBoolean(9, PARAMS_DEFAULT_SHOW_BTN_EMOTICONS);
			showBtnMainAction = types.getBoolean(10, PARAMS_DEFAULT_SHOW_BTN_MAIN_ACTION);
			showBtnMainActionAlternative = types.getBoolean(11, PARAMS_DEFAULT_SHOW_BTN_MAIN_ACTION_ALTERNATIVE);
			showInputLimit = types.getBoolean(12, PARAMS_DEFAULT_SHOW_INPUT_LIMIT);

			types.recycle();
		} else {
            inputType = INPUT_TYPE_SINGLE_LINE_CAP_SENTENCES;
            minLength = PARAMS_DEFAULT_MIN_LENGTH;
            maxLength = PARAMS_DEFAULT_MAX_LENGTH;
            maxLines = PARAMS_DEFAULT_MAX_LINES;
            l10nKeyHint = null;
            main_action_icon_main = PARAMS_DEFAULT_MAIN_ACTION_ICON_MAIN;
            main_action_icon_alternative = PARAMS_DEFAULT_MAIN_ACTION_ICON_ALTERNATIVE;
            closeKeyboardOnSend = PARAMS_DEFAULT_CLOSE_KEYBOARD_ON_SEND;
            clearInputOnSend = PARAMS_DEFAULT_CLEAR_INPUT_ON_SEND;
            showBtnEmoticons = PARAMS_DEFAULT_SHOW_BTN_EMOTICONS;
            showBtnMainAction = PARAMS_DEFAULT_SHOW_BTN_MAIN_ACTION;
            showBtnMainActionAlternative = PARAMS_DEFAULT_SHOW_BTN_MAIN_ACTION_ALTERNATIVE;
			showInputLimit = PARAMS_DEFAULT_SHOW_INPUT_LIMIT;
		}

		// The layout must be inflated first, because every later step reads the views it binds.
		createLayout(context);

		// switchMode runs before the action buttons exist, so its loop over the actions has
		// nothing to enable yet.
		switchMode(Mode.MAIN);

		setupSendButton();
        setupSendButtonAlternative();
		setupSmileButton();
		setupInput();
	}

	protected void createLayout(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.message_panel_layout, this, true);

		root = view.findViewById(R.id.unified_message_panel_layout_root);
		btnMainAction = (ImageButton) view.findViewById(R.id.unified_message_panel_button_main_action);
        btnMainActionAlternative = (ImageButton) view.findViewById(R.id.unified_message_panel_button_main_action_alternative);
		input = (EditText) view.findViewById(R.id.unified_message_panel_edit_text_content);
		counterLimit = (TextView) view.findViewById(R.id.unified_message_panel_text_view_limit);

		containerActionsMainRow = (LinearLayout) view.findViewById(R.id.unified_message_panel_container_main_action);
		containerActionsBottomRow = (LinearLayout) view.findViewById(R.id.unified_message_panel_container_actions);
		containerMainAction = (FrameLayout) view.findViewById(R.id.unified_message_panel_main_action_area);

		snackBar = view.findViewById(R.id.snack_bar);
		snackBarTitle = (TextView) view.findViewById(R.id.snack_bar_title);
		snackBarButton = (TextView) view.findViewById(R.id.snack_bar_button);

		// The smiles watcher is built once here; setupInput only attaches or detaches it,
		// depending on showBtnEmoticons.
		smilesTextWatcher = new SmilesTextWatcher(input);
	}

	/**
	 * When the main button is hidden it gets no click listener, so the IME Done action wired in
	 * setupInput does nothing.
	 */
	protected void setupSendButton() {
		if (!showBtnMainAction) {
			btnMainAction.setVisibility(GONE);
			return;
		}
		btnMainAction.setImageResource(main_action_icon_main);

		// The handler checks canSendMessage again before sending, since the IME path reaches it
		// through performClick and not through the button's enabled state.
		btnMainAction.setOnClickListener(view -> {
			if (canSendMessage()) {
				String text = input.getText().toString().trim();
				// canSendMessage has already returned false for a null listener, so listener is
				// non-null here; the input is cleared only when the listener reports the text as
				// sent.
				boolean sent = listener.send(text);
				if (clearInputOnSend && sent) {
					input.getText().clear();
				}
				// Closing the keyboard also closes any open overlay and forgets the active
				// handler.
				if (closeKeyboardOnSend) {
					if (activeHandler != null) {
						activeHandler.second.dismiss();
						activeHandler = null;
					}
					KeyboardUtils.hideKeyboard(input);
				}
			}
		});
		// currentMainActionColor is a field initialiser, so it is already set when this first call
		// colours the button.
		checkEmptyFilter(false);
	}

    /**
     * The alternative button gets only an icon here; its visibility is later driven by switchMode.
     */
    protected void setupSendButtonAlternative() {
        if (!showBtnMainActionAlternative) {
            btnMainActionAlternative.setVisibility(GONE);
            return;
        }
        btnMainActionAlternative.setImageResource(main_action_icon_alternative);
    }

	/**
	 * The emoticon action is added through the same path as any other keyboard action, so it
	 * becomes the first button in the main row.
	 */
	protected void setupSmileButton() {
		if (!showBtnEmoticons) return;

		addKeyboardAction(new KeyboardActionHandlerEmoticon(this), R.drawable.btn_kb_emoticon);
	}

    /**
     * Applies every input setting and can run many times, from the constructor and from each
     * setter; each run attaches a fresh change listener and click listener.
     */
    @SuppressLint("InlinedApi")
    protected void setupInput() {
        int advancedImeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                EditorInfo.IME_FLAG_NO_FULLSCREEN;
        input.setImeOptions(input.getImeOptions() | advancedImeOptions);
        input.setInputType(inputType);
        input.setMaxLines(maxLines);

		// A maxLength of 0 or less installs no length filter, so the typed length is not capped.
		if (maxLength > 0) {
			InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(maxLength);
			input.setFilters(FilterArray);
		}

		if (l10nKeyHint != null) {
			String textHeader = L10n.localize(l10nKeyHint);
			input.setHint(textHeader);
		}

        // With IME_ACTION_DONE the keyboard's Done key behaves like a tap on the send button.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                MessagePanel.this.btnMainAction.performClick();
                return true;
            }
            return false;
            }
        });

		final int highlightColor = counterLimit.getContext().getResources().getColor(R.color.tint_like_enabled);
		final int defaultColor = counterLimit.getContext().getResources().getColor(R.color.tint_like_disabled);
		counterLimit.setTextColor(defaultColor);
		// The counter starts at the full allowance and counts down as text is typed.
		counterLimit.setText(String.valueOf(maxLength));

		showLimitCounter(showInputLimit);

		// The alternative button shows only while the field is empty, and only when both buttons
		// are enabled.
		if (showBtnMainAction && showBtnMainActionAlternative) {
			switchMode(input.getText().toString().length() == 0 ? Mode.ALTERNATIVE : Mode.MAIN);
		}
		// Example with maxLength 500: 480 characters show 20 in the default colour, and exactly
		// 500 show 0 in the highlight colour.
		input.addTextChangedListener(new OptionalTextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				checkEmptyFilter(false);
				if (showBtnMainAction && showBtnMainActionAlternative) {
					switchMode(editable.length() == 0 ? Mode.ALTERNATIVE : Mode.MAIN);
				}
				counterLimit.setText(String.valueOf(maxLength - editable.length()));
				if (editable.length() == maxLength) {
					counterLimit.setTextColor(highlightColor);
				} else {
					counterLimit.setTextColor(defaultColor);
				}
			}
		});

		// A tap in the text field closes the open overlay with the fly-out animation.
		input.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissOverlay(true);
			}
		});

		if (showBtnEmoticons) {
			input.addTextChangedListener(smilesTextWatcher);
		} else {
			input.removeTextChangedListener(smilesTextWatcher);
		}
		// The caller's watcher is removed and added again so it is attached once and after the
		// panel's own watchers.
		if (textWatcher != null) {
			input.removeTextChangedListener(textWatcher);
			input.addTextChangedListener(textWatcher);
		}
		checkEmptyFilter(false);

		// remove smiles from message, if button disabled
		CharSequence sequence = input.getText();
		// With emoticons turned off, image spans are stripped from the current text and the text
		// is set again so the change is shown.
		if (!showBtnEmoticons && sequence != null) {
			Spannable spannable = (Spannable) sequence;
			for (ImageSpan span : spannable.getSpans(0, sequence.length(), ImageSpan.class)) {
				spannable.removeSpan(span);
			}
			input.setText(sequence);
		}
	}

	/**
	 * Both main buttons are hidden first, so exactly one of them is visible after the switch; the
	 * field and the action buttons are also re-enabled.
	 */
	@Override
	public void switchMode(Mode mode) {
		input.setEnabled(true);
		setEnableStateForAdditionalActions(true);
		btnMainAction.setVisibility(GONE);
		btnMainActionAlternative.setVisibility(GONE);

		switch (mode) {
			case MAIN:
				btnMainAction.setVisibility(VISIBLE);
				break;
			case ALTERNATIVE:
				btnMainActionAlternative.setVisibility(VISIBLE);
				break;
		}

		currentMode = mode;
	}

	/**
	 * The parameter is an enabled flag, not a Mode.
	 */
	private void setEnableStateForAdditionalActions(boolean mode) {
		for (IKeyboardActionView view: getActions().values()) {
			view.getView().setEnabled(mode);
		}
	}

	/**
	 * A null Editable is treated as an empty string and the listener check is required.
	 */
	private boolean canSendMessage() {
		Editable text = input.getText();
		// input.getText() может вернуть null
		return canSendMessage(text == null ? "" : text.toString(), true);
	}

	/**
	 * The length is measured after trimming. Example with minLength 0 and maxLength 500: "   "
	 * trims to "" and passes, since 0 lies in 0..500; with minLength 1 the same text fails.
	 */
	public boolean canSendMessage(String text, boolean needChecklistener) {
		if (needChecklistener && listener == null) return false;
		text = text.trim();
		if (TextUtils.isEmpty(text) && minLength > 0) return false;
		return text.length() >= minLength && text.length() <= maxLength;
	}

	/**
	 * The enabled state, colour and alpha of the send button all follow canSendMessage; the alpha
	 * fades over ENABLED_ANIMATION_DURATION only when animate is true.
	 */
	protected void checkEmptyFilter(boolean animate) {
		boolean isMainActionCurrentlyEnabled = btnMainAction.isEnabled();
		boolean shouldBeEnabled = canSendMessage();

		if (isMainActionCurrentlyEnabled != shouldBeEnabled) {
			btnMainAction.setEnabled(shouldBeEnabled);
		}

		final float shouldBeAlpha = shouldBeEnabled ? ENABLED_ALPHA : DISABLED_ALPHA;

		// A disabled button is drawn in grey whatever colour was set through setColorMainAction.
		setupMainActionColor(btnMainAction, shouldBeEnabled ? currentMainActionColor : R.color.text_gray);

		// The alpha is set only when it differs, so repeated calls on each keystroke do not
		// restart an animation.
		if (btnMainAction.getAlpha() != shouldBeAlpha) {
			if (animate) {
				btnMainAction.animate().alpha(shouldBeAlpha).setDuration(ENABLED_ANIMATION_DURATION);
			} else {
				btnMainAction.setAlpha(shouldBeAlpha);
			}
		}
	}

	protected void showLimitCounter(boolean isShow) {
		counterLimit.setVisibility(isShow ? VISIBLE : GONE);
	}

	@Override
    public void setInputMode(int mode) {
		switch (mode) {
			case 1:
				inputType = INPUT_TYPE_SINGLE_LINE_CAP_SENTENCES;
				break;
			case 2:
                inputType = INPUT_TYPE_MULTILINE_CAP_SENTENCES;
				break;
		}
	}


	/**
	 * Each of these setters reruns the whole of setupInput, so the new value and the button state
	 * take effect at once.
	 */
	@Override
	public void setMinLength(int minLength) {
		this.minLength = minLength;
		setupInput();
	}


	@Override
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		setupInput();
	}


	@Override
	public void setL10nKeyHint(String l10nKey) {
		this.l10nKeyHint = l10nKey;
		setupInput();
	}


	/**
	 * Read only when the send button is tapped, so no setup needs to run again.
	 */
	@Override
	public void setCloseKeyboardOnSend(boolean closeKeyboardOnSend) {
		this.closeKeyboardOnSend = closeKeyboardOnSend;
	}


	@Override
	public void setShowInputLimit(boolean showInputLimit) {
		this.showInputLimit = showInputLimit;
		setupInput();
	}

	public boolean getShowInputLimit() {
		return this.showInputLimit;
	}

    /**
     * Turning the alternative off while it is showing switches to MAIN first, so the panel does
     * not end up with both main buttons hidden.
     */
    public void setShowBtnMainActionAlternative(boolean showBtnMainActionAlternative) {
		this.showBtnMainActionAlternative = showBtnMainActionAlternative;
		if (!showBtnMainActionAlternative && showBtnMainAction && currentMode == Mode.ALTERNATIVE) {
			switchMode(Mode.MAIN);
		}
        setupSendButtonAlternative();
		setupInput();
	}

    public boolean getShowBtnMainActionAlternative () {
        return showBtnMainActionAlternative;
    }

	/**
	 * Setting or clearing the listener re-evaluates the send button, because canSendMessage
	 * returns false without one.
	 */
	@Override
	public void setListenerOnSend(OnSendText listener) {
		this.listener = listener;
		checkEmptyFilter(false);
	}


	@Override
	public void setText(CharSequence sequence) {
		// Plain text is turned into smiley spans when emoticons are on, while a Spannable passed
		// in keeps its spans.
		if (showBtnEmoticons && !(sequence instanceof Spannable)) {
			sequence = MessageBuilder.build(getContext(), sequence.toString(), IRichTextInteractor.BuildType.SMILES);
		}

		// With emoticons off, image spans are removed from the passed Spannable itself before it
		// is shown.
		if (sequence instanceof Spannable && !showBtnEmoticons) {
			Spannable spannable = (Spannable) sequence;
			for (Object span : spannable.getSpans(0, sequence.length(), ImageSpan.class)) {
				spannable.removeSpan(span);
			}
		}

		input.setText(sequence);
	}


	/**
	 * The previous watcher is detached first, so replacing it leaves only the new one attached.
	 */
	@Override
	public void setTextWatcher(TextWatcher textWatcher) {
		if (this.textWatcher != null) {
			input.removeTextChangedListener(this.textWatcher);
		}
		this.textWatcher = textWatcher;
		setupInput();
	}


	@Override
	public EditText getInput() {
		return input;
	}


	/**
	 * Returns the screen y of the panel's bottom edge: a 120 px panel whose top is at y 1800 gives
	 * 1920.
	 */
	@Override
	public int getBottomSpaceHeight() {
		int height = getHeight();

		int[] location = new int[2];
		getLocationOnScreen(location);

		height += location[1]; // добавляем смещение нашего виджета относительно экрана

		return height;
	}


	public interface IKeyboardActionView {

		View getView();

		void switchMode(boolean isActive);

		void setColor(@ColorRes int color);

	}


	public interface IAlternativeOnSendListener {
	}


	public enum Mode {
        MAIN, ALTERNATIVE
    }


	/**
	 * Returns the live map, not a copy; changes to it affect the panel's own bookkeeping.
	 */
	public Map<Class<? extends IKeyboardActionHandler>, IKeyboardActionView> getActions() {
		return buttons;
	}


	@Override
	public void switchKeyboardAction(Class<? extends IKeyboardActionHandler> oldAction, IKeyboardActionHandler newAction, @DrawableRes int iconResId) {
		switchAction(oldAction, new KeyboardActionViewImage(newAction, iconResId), newAction);
	}


	/**
	 * An old action that is not registered leads to a plain add; otherwise the new view takes the
	 * old view's position and is filed under the new handler's class.
	 */
	private void switchAction(Class<? extends IKeyboardActionHandler> oldAction, IKeyboardActionView newActionView, IKeyboardActionHandler handler) {
		IKeyboardActionView oldActionView = buttons.remove(oldAction);

		if (oldActionView == null) {
			addAction(newActionView, handler);
		} else {
			// Actions are searched in the main row while it has children, otherwise in the bottom
			// row.
			LinearLayout container = containerActionsMainRow.getChildCount() != 0 ? containerActionsMainRow : containerActionsBottomRow;
			int index = getIndexOfView(container, oldActionView);
			if (index >= 0) {
				container.removeViewAt(index);
				container.addView(newActionView.getView(), index);
			} else {
				container.addView(newActionView.getView());
			}
			buttons.put(handler.getClass(), newActionView);
		}
	}


	private int getIndexOfView(LinearLayout container, IKeyboardActionView icon) {
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child == icon.getView()) {
				return i;
			}
		}
		return -1;
	}


	@Override
	public void addKeyboardAction(IKeyboardActionHandler handler, @DrawableRes int iconResId) {
		addAction(new KeyboardActionViewImage(handler, iconResId), handler);
	}


	public void addKeyboardAction(IKeyboardActionHandler handler, String title) {
		addAction(new KeyboardActionViewText(handler, title), handler);
	}


	/**
	 * The view is placed by row: the first action goes to the main row; the second moves the
	 * existing views and the new one to the bottom row; later ones are appended there. A handler
	 * class already present is replaced in place.
	 */
	private void addAction(IKeyboardActionView newActionView, IKeyboardActionHandler handler) {
		IKeyboardActionView previousView = buttons.remove(handler.getClass());

		if (previousView == null) {
			if (containerActionsBottomRow.getChildCount() == 0) {
				// no additional icons at the bottom row
				if (containerActionsMainRow.getChildCount() == 0) {
					// no additional icons at the main row
					containerActionsMainRow.addView(newActionView.getView());
				} else {
					// there is some icon at the main row
					// switch whole layout to two-row mode
					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						// i.e. portrait mode:
						ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) counterLimit.getLayoutParams();
						// In portrait, two-row mode narrows the counter's bottom margin to 2 dp,
						// takes the input's bottom margin away, centres the text vertically and
						// lifts the main action area by 22 dp.
						llp.setMargins(llp.leftMargin, llp.topMargin, llp.rightMargin, Utils.dp(2, getContext()));
						((ViewGroup.MarginLayoutParams) input.getLayoutParams()).setMargins(llp.leftMargin, llp.topMargin, llp.rightMargin, 0);
						input.setGravity(Gravity.CENTER_VERTICAL);
						llp = (ViewGroup.MarginLayoutParams) containerMainAction.getLayoutParams();
						llp.setMargins(llp.leftMargin, llp.topMargin, llp.rightMargin, Utils.dp(22, getContext()));
					}

					// The main row is emptied before its views are added to the bottom row, since
					// a view cannot have two parents.
					containerActionsMainRow.removeAllViews();
					for (IKeyboardActionView view: buttons.values()) {
						containerActionsBottomRow.addView(view.getView());
					}
					containerActionsBottomRow.addView(newActionView.getView());
				}
			} else {
				// we already have some icon at the bottom row
				containerActionsBottomRow.addView(newActionView.getView());
			}
		} else {
			// Replacing an existing handler keeps its slot in whichever row holds the actions, or
			// appends when the old view is not found.
			LinearLayout container = containerActionsMainRow.getChildCount() != 0 ? containerActionsMainRow : containerActionsBottomRow;
			int index = getIndexOfView(container, previousView);
			if (index >= 0) {
				container.removeViewAt(index);
				container.addView(newActionView.getView(), index);
			} else {
				container.addView(newActionView.getView());
			}

		}
		buttons.put(handler.getClass(), newActionView);
	}


	/**
	 * Открывает оверлей для соответствующей кнопки на клавиатуре.
	 *
	 * @param newHandler  обработчик кнопки
	 * @param activeView  активная кнопка
	 * @param closeActive если true, то новый оверлей появляется с анимацией
	 */
	private void showOverlay(IKeyboardActionHandler newHandler, IKeyboardActionView activeView, boolean closeActive) {
		// A handler that returns no overlay leaves the panel state and the button untouched.
		IKeyboardOverlay keyboardOverlay = newHandler.showKeyboardOverlay();

		if (keyboardOverlay == null) {
			return;
		}

		isKeyboardOverlayShown = true;
		activeHandler = new Pair<>(newHandler, keyboardOverlay);
		// When the overlay closes, the button drops its active look and the flag is cleared, but
		// activeHandler is kept.
		activeHandler.second.setOnClosed(new Runnable() {

			@Override
			public void run() {
				activeView.switchMode(false);
				isKeyboardOverlayShown = false;
			}
		});
		activeView.switchMode(true);

		// Example: the overlay starts transparent and 300 px below its place and rises into place
		// over 200 ms.
		if (closeActive) {
			View overlay = activeHandler.second.getView();
			ViewCompat.setAlpha(overlay, 0);
			ViewCompat.setTranslationY(overlay, 300);
			ViewCompat.animate(overlay)
					.translationY(0)
					.alpha(1)
					.setDuration(OVERLAY_ANIMATION_DURATION_FLY_IN);
		}
	}


	/**
	 * With animation, the overlay flies out over 200 ms; without it, the overlay is dismissed
	 * after a 500 ms delay.
	 */
	private void dismissOverlay(boolean withAnimation) {
		if (activeHandler != null) {
			if (withAnimation) {
				activeHandler.second.dismissWithAnimation(OVERLAY_ANIMATION_DURATION_FLY_OUT);
			} else {
				activeHandler.second.dismissAfterDelay(500);
			}
		}
	}


	@Override
	public void dismissCurrentOverlay() {
		if (activeHandler != null) {
			activeHandler.second.dismiss();
		}
	}


	@Override
	public void dismissSystemKeyboard() {
		KeyboardUtils.hideKeyboard(input);
	}


	/**
	 * Closes the current overlay first and then opens the handler's overlay without animation; the
	 * handler's class must already be registered through addKeyboardAction.
	 */
	@Override
	public void performKeyboardAction(IKeyboardActionHandler handler) {
		dismissCurrentOverlay();
		showOverlay(handler, buttons.get(handler.getClass()), false);
	}


	/**
	 * The colour used by checkEmptyFilter for an enabled send button.
	 */
	@ColorRes int currentMainActionColor = R.color.dgvg_main;


	/**
	 * checkEmptyFilter runs after the colour is applied so that a disabled send button turns back
	 * to grey.
	 */
	@Override
	public void setColorMainAction(@ColorRes int colorRes) {
		currentMainActionColor = colorRes;
		setupMainActionColor(btnMainAction, currentMainActionColor);
		checkEmptyFilter(false);
		setupMainActionColor(btnMainActionAlternative, currentMainActionColor);
	}


	/**
	 * The background must be a LayerDrawable whose layerBackground layer is a GradientDrawable;
	 * any error inside the try is logged to CrashCollector and the colour is left as it was.
	 */
	private void setupMainActionColor(ImageButton button, @ColorRes int colorRes) {
		LayerDrawable ld = (LayerDrawable) button.getBackground();
		try {
			// mutate keeps the colour change from reaching other views that share the same
			// drawable state.
			ld.mutate();
			GradientDrawable gradient = (GradientDrawable) ld.findDrawableByLayerId(R.id.layerBackground);
			gradient.setColor(getResources().getColor(colorRes));
		} catch (Throwable error) {
			CrashCollector.logException(error);
		}
	}


	@Override
	public void setColorText(@ColorRes int colorRes) {
		input.setTextColor(getResources().getColor(colorRes));
	}


	@Override
	public void setColorTextHint(@ColorRes int colorRes) {
		input.setHintTextColor(getResources().getColor(colorRes));
	}


	@Override
	public void setColorAdditionalActions(@ColorRes int colorRes) {
		for (IKeyboardActionView action: buttons.values()) {
			action.setColor(colorRes);
		}
	}


	@Override
	public void setColorBackground(@ColorRes int colorRes) {
		root.setBackgroundColor(getResources().getColor(colorRes));
	}


	/**
	 * The snack bar replaces the whole panel until hideSnackBar swaps them back.
	 */
	@Override
	public void showSnackBar(String title, String buttonText, OnClickListener listener) {
		snackBarTitle.setText(title);
		snackBarButton.setText(buttonText);
		snackBarButton.setOnClickListener(listener);

		snackBar.setVisibility(VISIBLE);
		root.setVisibility(GONE);
	}


	@Override
	public void hideSnackBar() {
		root.setVisibility(VISIBLE);
		snackBar.setVisibility(GONE);
	}


	/**
	 * Shared click behaviour for action buttons; subclasses must set view before calling
	 * setViewClickListener.
	 */
	private abstract class KeyboardActionViewBase implements IKeyboardActionView {

		private IKeyboardActionHandler handler;
		protected View view;

		public KeyboardActionViewBase(IKeyboardActionHandler handler) {
			this.handler = handler;
		}

		protected void setViewClickListener() {
			final KeyboardActionViewBase actionView = this;
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Three cases for overlay handlers: with no overlay open, its overlay opens; a
					// tap on the button whose overlay is open closes it; any other button closes
					// the open overlay after a delay and flies its own overlay in.
					if (handler.isUsingOverlay()) {
						if (!isKeyboardOverlayShown) {
								showOverlay(handler, actionView, false);
							return;
						}

						// The handlers are compared by class, which matches how the buttons map is
						// keyed.
						if (activeHandler.first.getClass() == handler.getClass()) {
							dismissOverlay(true);
							return;
						}

						dismissOverlay(false);
						showOverlay(handler, actionView, true);
					} else {
						// Handlers without an overlay use showKeyboardOverlay as a plain action
						// and its result is ignored.
						handler.showKeyboardOverlay();
					}
				}
			});
		}


		@Override
		public abstract void switchMode(boolean isActive);


		@Override
		public abstract void setColor(@ColorRes int color);


		@Override
		public View getView() {
			return view;
		}

	}


	/**
	 * Icon action button: the active state is shown by the drawable level, 1 for active and 0 for
	 * inactive.
	 */
	private class KeyboardActionViewImage extends KeyboardActionViewBase {

		@DrawableRes
		private int iconResId;

		public KeyboardActionViewImage(IKeyboardActionHandler handler, @DrawableRes int iconResId) {
			super(handler);

			this.iconResId = iconResId;
			this.view = createView();
			setViewClickListener();
		}


		protected View createView() {
			ImageButton view = new ImageButton(getContext());
			try {
				view.setImageResource(iconResId);
				view.setLayoutParams(new FrameLayout.LayoutParams(Utils.dp(44, getContext()), Utils.dp(44, getContext())));
				view.setBackgroundResource(R.drawable.bg_dark_transparent_ripple_borderless);
			} catch (OutOfMemoryError error) {
				CrashCollector.logException(error);
			}
			return view;
		}


		@Override
		public void switchMode(boolean isActive) {
			ImageButton button = (ImageButton) view;
			button.getDrawable().setLevel(isActive ? 1 : 0);
		}


		@Override
		public void setColor(@ColorRes int color) {
			ImageButton button = (ImageButton) view;
			button.setColorFilter(getResources().getColor(color));
		}

	}


	/**
	 * Text action button, MAIN_ROW_HEIGHT dp tall; its colour is driven only by switchMode.
	 */
	private class KeyboardActionViewText extends KeyboardActionViewBase {

		private String title;

		public KeyboardActionViewText(IKeyboardActionHandler handler, String title) {
			super(handler);

			this.title = title;
			this.view = createView();
			setViewClickListener();
		}


		protected View createView() {
			Button view = new Button(getContext());
			view.setText(title);
			view.setTextColor(getResources().getColor(R.color.text_gray));
			// LayoutParams resolves to FrameLayout.LayoutParams, since this class is nested in a
			// FrameLayout subclass.
			view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils.dp(MAIN_ROW_HEIGHT, getContext())));
			view.setBackgroundResource(R.drawable.bg_dark_transparent_ripple_borderless);
			return view;
		}


		@Override
		public void switchMode(boolean isActive) {
			Button button = (Button) view;
			button.setTextColor(getResources().getColor(isActive ? R.color.dgvg_main : R.color.text_gray));
		}


		/**
		 * Left empty, so setColorAdditionalActions does not change text buttons.
		 */
		@Override
		public void setColor(@ColorRes int color) {}

	}


	/**
	 * Emoticon action: every tap creates a new chat emoticon overlay bound to this panel.
	 */
	private class KeyboardActionHandlerEmoticon extends KeyboardActionHandlerBase {

		@Override
		public IKeyboardOverlay showKeyboardOverlay() {
			KeyboardOverlayChatEmoticon overlay = new KeyboardOverlayChatEmoticon(MessagePanel.this);
			return overlay.show();
		}

		public KeyboardActionHandlerEmoticon(IMessagePanel panel) {
			super(panel);
		}

	}


	/**
	 * Permission results go to the overlay that was opened last; the context must be a
	 * FragmentActivity for the cast to succeed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		if (activeHandler != null) {
			activeHandler.second.onRequestPermissionsResult(requestCode, permissions, grantResults, (FragmentActivity) getContext());
		}
	}

}
