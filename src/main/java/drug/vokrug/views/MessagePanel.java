/*
 * Builds a chat input bar: a text field with an optional smile keyboard, a cost badge, a banner,
 * and one button that either sends the typed text or, for rich listeners in attach mode, opens
 * attachments. The constructor inflates the layout, reads XML attributes or defaults, then wires
 * the button, the smile toggle and the input. Each setter stores its value and reruns the matching
 * step. Every edit reaches updateSendButton through sendButtonWatcher, which picks attach or send
 * mode and keeps attachActive in step with the icon level. A button tap follows attachActive to
 * onAttachClick or to animateSend, which sends only after the animation.
 */
package drug.vokrug.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.system.config.ProfileMessagePanelAttachButtonExperiment;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.utils.smile.SmileKeyboard;
import drug.vokrug.utils.smile.SmilesTextWatcher;
import drug.vokrug.utils.sticker.OnSendRichMessage;

public class MessagePanel extends FrameLayout {
    private TextWatcher textWatcher;
    ImageView sendIcon;
    OnSendText sendListener;
    View costBadge;
    TextView costText;
    ImageButton smileButton;
    View inputContainer;
    EditText input;
    private SmilesTextWatcher smilesWatcher;
    /**
     * Runs after every edit, with animation, so the button's enabled state and icon follow the
     * text as it is typed or cleared after a send.
     */
    private final TextWatcher sendButtonWatcher = new OptionalTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSendButton(true);
        }
    };
    TextView bannerText, bannerButton;
    View bannerView;
    Drawable buttonDrawable;
    /**
     * Minimum trimmed length that hasValidInput demands; only setLengthLimits changes it, so it
     * stays 0 otherwise.
     */
    private int minLength;
    private int cost;
    Runnable smilesClickAction;

    private int inputType;
    private String hintL10nKey;
    View attachButton;

    /**
     * Default Done action: pressing Done on the keyboard acts like tapping the send button, with
     * the same attach and validity checks as its click handler.
     */
    OnImeActionDone imeActionListener = new OnImeActionDone() {
        @Override public void onImeAction() {
            attachButton.performClick();
        }
    };
    SmileKeyboard smileKeyboard;
    private UpListener upListener;
    private boolean showAttachButton;
    private boolean needSmiles;
    private boolean allowEmptySend;

    /**
     * Zero or below puts no length filter on the input; -1 is the default from both XML and
     * resetAttributes.
     */
    private int maxLength = -1;

    boolean clearInputOnSend = true;

    boolean hideKeyboardOnSend;

    private boolean intercept = true;
    /**
     * True while updateAttachButton shows an attach icon; the button's click then calls
     * onAttachClick instead of sending.
     */
    boolean attachActive = false;
    private ProfileMessagePanelAttachButtonExperiment attachExperiment;

    public MessagePanel(Context context) {
        this(context, null);
    }

    public MessagePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor only gets the inflated layout; config, listeners and attributes are
        // all skipped there.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.message_panel, this, true);
        } else {
            attachExperiment = ProfileMessagePanelAttachButtonExperiment.fromCode(Config.PROFILE_MESSAGE_PANEL_ICON.getValue());
            // setupViews runs first because every update call below touches the inflated views,
            // and those updates come after the attributes because they read needSmiles,
            // showAttachButton, maxLength and the rest. No send listener exists yet, so the send
            // button ends up disabled here.
            setupViews(context);
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MessagePanel);
                loadAttributes(a);
                a.recycle();
            } else {
                resetAttributes();
            }

            updateCostBadge();
            updateSmileButton();
            applyInputSettings();
        }
    }

    private void loadAttributes(TypedArray a) {
        hintL10nKey = a.getString(R.styleable.MessagePanel_msgp_hint);
        maxLength = a.getInteger(R.styleable.MessagePanel_msgp_maxLength, -1);
        hideKeyboardOnSend = a.getBoolean(R.styleable.MessagePanel_msgp_hideKeyboardOnSend, false);
        needSmiles = a.getBoolean(R.styleable.MessagePanel_msgp_needSmiles, true);
        showAttachButton = a.getBoolean(R.styleable.MessagePanel_msgp_showAttachButton, true);
        allowEmptySend = a.getBoolean(R.styleable.MessagePanel_msgp_emptySendEnabled, true);

        // Value 1, the default, gives single-line text with capitalised sentences, and 2 adds the
        // multi-line flags; any other value leaves inputType at 0 for a fresh panel.
        switch (a.getInteger(R.styleable.MessagePanel_msgp_inputType, 1)) {
            case 1:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            case 2:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE|InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
        }
    }

    /**
     * Same defaults as loadAttributes, for a panel built from code without an AttributeSet.
     */
    private void resetAttributes() {
        hintL10nKey = null;
        maxLength = -1;
        hideKeyboardOnSend = false;
        needSmiles = true;
        showAttachButton = true;
        allowEmptySend = true;

        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
    }

    private void updateSmileButton() {
        if (needSmiles) {
            smileButton.setVisibility(View.VISIBLE);
            // A smilesClickAction from setSmilesClickAction replaces the built-in toggle; it is
            // read at click time, so it may be set after construction.
            smileButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (smilesClickAction!=null)
                        smilesClickAction.run();
                    else
                        toggleSmileKeyboard();
                }
            });
        }
        else smileButton.setVisibility(View.GONE);
    }

    /**
     * Opens a new SmileKeyboard when none is showing, otherwise dismisses it. The rich listener is
     * passed only when sendListener implements OnSendRichMessage, else null. The smile button's
     * drawable level records the state: 1 if the soft keyboard was up when it opened, 2 if not,
     * and back to 0 through the dismiss listener.
     */
    public void toggleSmileKeyboard() {
        if (smileKeyboard == null || !smileKeyboard.isShowing()) {
            OnSendRichMessage richListener = sendListener instanceof OnSendRichMessage ? (OnSendRichMessage) sendListener
                : null;
            smileKeyboard = SmileKeyboard.create(this, richListener);
            smileKeyboard.setDismissListener(new Runnable() {
                @Override public void run() {
                    buttonDrawable.setLevel(0);
                }
            });
            int newlevel = smileKeyboard.isSoftInputShown() ? 1 : 2;
            buttonDrawable.setLevel(newlevel);
        } else {
            smileKeyboard.dismiss();
        }
    }

    @SuppressLint("InlinedApi")
    private void applyInputSettings() {
        // The text is captured before the input type and filters change so its ImageSpans can be
        // stripped at the end when smiles are off.
        Editable text = input.getText();

        int imeIptions = input.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // IME_FLAG_NO_FULLSCREEN is added only above API 11, which is why the method suppresses
        // InlinedApi.
        if (android.os.Build.VERSION.SDK_INT > 11)
            imeIptions |= EditorInfo.IME_FLAG_NO_FULLSCREEN;
        input.setImeOptions(imeIptions);
        input.setInputType(inputType);
        // When maxLength is zero or negative, the filters already on the input stay in place.
        if (maxLength > 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            input.setFilters(filters);
        }

		/* Hint */
        if (hintL10nKey != null) {
            String hintStr = L10n.localize(hintL10nKey);
            input.setHint(hintStr);
        }

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is handled; returning false for others lets the editor
                // apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (imeActionListener != null) {
                        imeActionListener.onImeAction();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        // Each watcher is removed before it is added, so repeated setter calls do not stack
        // watchers, and the same is true for textWatcher below.
        input.removeTextChangedListener(sendButtonWatcher);
        input.addTextChangedListener(sendButtonWatcher);

        /* Add text watchers */
        if (needSmiles) {
            input.removeTextChangedListener(smilesWatcher);
            input.addTextChangedListener(smilesWatcher);
            input.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // In case smiles keyboard is opened.
                    if (smileKeyboard != null) {
                        smileKeyboard.dismiss();
                    }
                }
            });
        } else {
            // With smiles off, the smiles watcher is removed and the click listener cleared, so
            // edits get no smile conversion and taps dismiss nothing.
            input.removeTextChangedListener(smilesWatcher);
            input.setOnClickListener(null);
        }
        if (textWatcher != null) {
            input.removeTextChangedListener(textWatcher);
            input.addTextChangedListener(textWatcher);
        }

        // Settings such as new length limits can change validity, so the button is recomputed,
        // without animation because no typing caused it.
        updateSendButton(false);
        input.setMaxLines(4);

        /* clean spannables */
        if (!needSmiles && text != null) {
            // Editable extends Spannable, so the cast holds; the stripped text is then set back
            // through setText.
            for (ImageSpan span : ((Spannable) text).getSpans(0, text.length(), ImageSpan.class)) {
                ((Spannable) text).removeSpan(span);
            }
            input.setText(text);
        }
    }

    /**
     * Wires the send button's click and the cost badge; when showAttachButton is false it only
     * hides the button, leaving the badge and send state untouched.
     */
    private void updateCostBadge() {
        if (!showAttachButton) attachButton.setVisibility(View.GONE);
        else {
            attachButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // attachActive is set only by updateAttachButton, which runs only while
                    // sendListener is an OnSendRichMessage.
                    if (attachActive) {
                        ((OnSendRichMessage)sendListener).onAttachClick();
                    } else if (hasValidInput()) {
                        animateSend(new OnSendText() {
                            // animateSend passes null as text, so this callback ignores its
                            // argument and reads the input itself. Validity is checked again
                            // because the text may have changed while the animation ran. Clearing
                            // the input fires sendButtonWatcher, which updates the button for the
                            // empty field.
                            @Override public boolean onSend(String text) {
                                boolean result = true;
                                if (hasValidInput()) {
                                    result = sendListener.onSend(input.getText().toString().trim());
                                    if (clearInputOnSend) {
                                        input.setText("");
                                    }
                                    if (hideKeyboardOnSend) {
                                        KeyboardUtils.hideKeyboard(input);
                                    }
                                }
                                return result;
                            }
                        });
                    }
                }
            });

            // A cost of 5 shows the badge reading "5"; zero or negative hides it.
            if (cost > 0) {
                costBadge.setVisibility(View.VISIBLE);
                costText.setText(Integer.toString(cost));
            } else {
                costBadge.setVisibility(View.GONE);
            }

            updateSendButton(false);
        }
    }

    /**
     * Valid means a send listener is set, the trimmed text has at least minLength characters, and
     * it is non-empty unless allowEmptySend is false. With allowEmptySend true and minLength 0, "
     * " is rejected and " hi " accepted; with allowEmptySend false the empty string passes too.
     */
    final boolean hasValidInput() {
        if (sendListener == null) return false;
        Editable inputText = input.getText();
        String text = inputText == null ? "" : inputText.toString();
        text = text.trim();
        return ((!TextUtils.isEmpty(text)) || !allowEmptySend) && text.length() >= minLength;
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.message_panel, this, true);
        Views.a(this);

        // smilesWatcher and buttonDrawable use input and smileButton, so they are created only
        // after the layout is inflated and Views.a(this) has run.
        smilesWatcher = new SmilesTextWatcher(input);
        buttonDrawable = smileButton.getDrawable();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB)
            input.setBackgroundResource(R.drawable.view_msgpanel_edittext);
        else input.setBackgroundResource(R.drawable.multiline_edit_text_bg);
    }

    public void setSmilesClickAction(Runnable smilesClickAction) {
        this.smilesClickAction = smilesClickAction;
    }

    /**
     * A rich listener switches the send icon to the add selector at level 1, a plain one to the
     * send selector; updateSendButton then recomputes the mode and may change that level.
     */
    public void setOnSendListener(OnSendText listener) {
        this.sendListener = listener;
        if (listener instanceof OnSendRichMessage) {
            sendIcon.setImageResource(R.drawable.btn_add_selector);
            sendIcon.setImageLevel(1);
        } else {
            sendIcon.setImageResource(R.drawable.btn_send_selector);
        }
        updateSendButton(false);
    }

    public void setText(CharSequence text) {
        // if need smiles - convert text
        if (needSmiles && !(text instanceof Spannable)) {
            text = MessageBuilder.build(getContext(), text.toString(), MessageBuilder.BuildType.SMILES);
        }
        // if does not need smiles - spannable has to be stripped off
        // from all ImageSpans
        if (text instanceof Spannable && !needSmiles) {
            for (ImageSpan span : ((Spannable) text).getSpans(0, text.length(), ImageSpan.class)) {
                ((Spannable) text).removeSpan(span);
            }
        }
        input.setText(text);
    }

    public EditText getInput() {
        return input;
    }

    /**
     * Nothing is redone when the value is unchanged.
     */
    public void setNeedSmiles(boolean need) {
        if (needSmiles != need) {
            needSmiles = need;
            updateSmileButton();
            applyInputSettings();
        }
    }

    public void setOnImeActionDone(OnImeActionDone l) {
        imeActionListener = l;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        applyInputSettings();
    }

    public void clearBackground() {
        inputContainer.setBackgroundResource(android.R.color.transparent);
    }

    public void setCost(int cost) {
        this.cost = cost;
        updateCostBadge();
    }

    /**
     * handleTouch returns true only for an ACTION_UP in the gap between the smile and send
     * buttons, so only that release is taken from the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleTouch(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event) || super.onTouchEvent(event);
    }

    // Reports an ACTION_UP inside the panel; the flag tells whether it landed between the smile and send buttons.
    private boolean handleTouch(MotionEvent event) {
        int action = event.getAction();
        final int actionCode = action & MotionEvent.ACTION_MASK;

        // Example with a 48-pixel smile button and the send button's left edge at 300: an up at
        // x=100 within the panel height gives onUp(true) and consumes the event; at x=20 it gives
        // onUp(false) and is not consumed. Without an upListener or with intercept off, nothing is
        // reported.
        boolean result = true;
        if (intercept && actionCode == MotionEvent.ACTION_UP
            && upListener != null && event.getY() > 0 && event.getY() <= getHeight()) {
            if (event.getX() > smileButton.getWidth() && event.getX() < attachButton.getLeft()) {
                result = true;
            } else {
                result = false;
            }
            upListener.onUp(result);
        } else {
            result = false;
        }
        return result;
    }

    public void setUpListener(UpListener upListener) {
        this.upListener = upListener;
    }

    /**
     * Turning this off stops handleTouch from reporting or consuming any touch.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    /**
     * Slides the button by its own width, negative in RTL layouts and positive otherwise, while
     * fading it toward 0.3, and calls listener only from the set's listener callback, so the send
     * happens after the motion.
     */
    private void animateSend(final OnSendText listener) {
        final int width = attachButton.getWidth();
        final boolean rtl = Utils.isRtl();
        ObjectAnimator slideLeft = ObjectAnimator.ofFloat(attachButton, "translationX", 0f,
            rtl ? -width : width);
        slideLeft.b(300L);
        slideLeft.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(attachButton, "alpha", 0.3f);

        AnimatorSet set = new AnimatorSet();
        set.a(slideLeft, fadeOut);
        set.addListener(new OptionalAnimatorListener() {
            @Override
            public void b(Animator animation) {
                boolean success = listener.onSend(null);
                // On a successful send the button is restored, with a final value of 1 when
                // enabled and 0.6 when disabled, the pair updateSendButton uses; a false result
                // skips this restoration.
                if (success) {
                    ViewHelper.g(attachButton, (rtl ? 1 : -1) * width / 3);
                    ViewHelper.a(attachButton, 0.0F);
                    ViewPropertyAnimator.animate(attachButton).a(0.0F)
                        .e(attachButton.isEnabled() ? 1 : 0.6f)
                        .a(200L);
                }
            }
        });
        set.a();
    }

    /**
     * Attach mode needs all of: a rich listener, the promote-attach config flag, an attach
     * experiment other than EMPTY, and isAttachEnabled() on the listener.
     */
    private boolean shouldShowAttach() {
        if (sendListener instanceof OnSendRichMessage) {
            return Config.MESSAGE_PANEL_PROMOTE_ATTACH.getBoolean() & attachExperiment != ProfileMessagePanelAttachButtonExperiment.EMPTY &&
                ((OnSendRichMessage)sendListener).isAttachEnabled();
        }
        return false;
    }

    /**
     * In attach mode the button stays enabled and the icon follows the text. In send mode the icon
     * is level 0, and the button is enabled with target 1 only for valid input, otherwise disabled
     * with target 0.6. Setters pass animate false; edits pass true.
     */
    private void updateSendButton(boolean animate) {
        if (shouldShowAttach()) {
            updateAttachButton(animate);
        } else {
            attachActive = false;
            sendIcon.setImageLevel(0);
            boolean enabled = attachButton.isEnabled();
            boolean should = hasValidInput();
            if (enabled != should) {
                attachButton.setEnabled(should);
            }
            float targetAlpha = should ? 1f : 0.6f;
            // Only a value that differs from the target is changed, so repeated calls during
            // typing start no new animations.
            if (ViewHelper.a(attachButton) != targetAlpha) {
                if (animate) {
                    ViewPropertyAnimator.animate(attachButton).e(targetAlpha).a(100L);
                } else {
                    ViewHelper.a(attachButton, targetAlpha);
                }
            }
        }
    }

    private void updateAttachButton(boolean animate) {
        attachButton.setEnabled(true);
        Editable inputText = input.getText();
        // Emptiness is the raw length, not trimmed: "  " counts as text here and switches to the
        // send icon, though a click would then send nothing under the default allowEmptySend.
        boolean emptyText = inputText == null || (inputText.length() == 0);
        // Levels change only on the empty/non-empty transition tracked by attachActive: an empty
        // field picks level 1 for CAMERA, 3 for GALLERY and 2 for any other experiment, and the
        // first typed character returns to level 0.
        if (emptyText && !attachActive) {
            ViewHelper.a(attachButton, 1.0F);
            if (attachExperiment==ProfileMessagePanelAttachButtonExperiment.CAMERA) {
                animateAttachIcon(1, animate);
            } else if (attachExperiment==ProfileMessagePanelAttachButtonExperiment.GALLERY) {
                animateAttachIcon(3, animate);
            } else {
                animateAttachIcon(2, animate);
            }
            attachActive = true;
        } else if (!emptyText && attachActive) {
            animateAttachIcon(0, animate);
            attachActive = false;
        }

    }

    private void animateAttachIcon(final int level, boolean animate) {
        if (!animate) {
            sendIcon.setImageLevel(level);
            sendIcon.invalidate();
        } else {
            // The animated path ramps a value from 1 to 0.5 and back to 1, pushing each value onto
            // attachButton through ViewHelper, and swaps the image level from the first ramp's
            // listener, so the new icon appears at the midpoint.
            final ValueAnimator alphaDisappear = ValueAnimator.ofFloat(1f, 0.5f);
            alphaDisappear.c(75L);
            alphaDisappear.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (Float) animation.k();
                    ViewHelper.a(attachButton, f);
                    ViewHelper.e(attachButton, f);
                    ViewHelper.f(attachButton, f);
                }
            });
            alphaDisappear.addListener(new OptionalAnimatorListener() {
                @Override public void b(Animator animation) {
                    sendIcon.setImageLevel(level);
                }
            });
            final ValueAnimator alphaAppear = ValueAnimator.ofFloat(0.5f, 1f);
            alphaAppear.c(75L);
            alphaAppear.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (Float) animation.k();
                    ViewHelper.a(attachButton, f);
                    ViewHelper.e(attachButton, f);
                    ViewHelper.f(attachButton, f);
                }
            });
            AnimatorSet set = new AnimatorSet();
            set.b(alphaDisappear, alphaAppear);
            set.a();
        }
    }

    /**
     * allowEmptySend becomes min > 0. setLengthLimits(3, 100) accepts "abc" but not "ab" and
     * filters input to 100 characters. setLengthLimits(0, -1) makes any text valid, even an empty
     * field, once a send listener is set, and adds no filter.
     */
    public void setLengthLimits(int min, int max) {
        this.minLength = min;
        this.maxLength = max;
        this.allowEmptySend = min > 0;
        applyInputSettings();
    }

    public void setHintL10nKey(String hintL10nKey) {
        this.hintL10nKey = hintL10nKey;
        applyInputSettings();
    }

    public void setClearInputOnSendFlag(boolean flag) {
        clearInputOnSend = flag;
    }

    public void setHideKeyboardOnSend(boolean flag) {
        hideKeyboardOnSend = flag;
    }

    /**
     * The old watcher is removed here because applyInputSettings only removes the one stored in
     * the field, which is already replaced by then.
     */
    public void setTextWatcher(TextWatcher watcher) {
        if (this.textWatcher != null)
            input.removeTextChangedListener(this.textWatcher);
        this.textWatcher = watcher;
        applyInputSettings();
    }

    public void showBanner(String text, String buttonText, OnClickListener l) {
        bannerView.setVisibility(VISIBLE);
        bannerText.setText(text);
        bannerButton.setText(buttonText);
        bannerButton.setOnClickListener(l);
    }

    /**
     * Called on IME Done; setting null through setOnImeActionDone leaves Done unhandled.
     */
    public interface OnImeActionDone {
        void onImeAction();
    }

    /**
     * inInput is true when the release fell between the smile and send buttons, as computed in
     * handleTouch.
     */
    public interface UpListener {
        void onUp(boolean inInput);
    }
}
