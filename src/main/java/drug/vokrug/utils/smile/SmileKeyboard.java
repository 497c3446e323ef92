/*
 * Popup of smile icons shown where the soft keyboard is, tied to a message panel's input field.
 * createFor builds it, or the sticker subclass, logs a "shown" event and shows it. The constructor
 * runs create to gather context, screen size, orientation and heights, then createView inflates
 * the grid, then the popup is sized and layout and pre-draw listeners are attached to the input.
 * Those listeners dismiss the popup when orientation changes, the panel hides, the keyboard area
 * shrinks below a threshold or the panel moves down. onDismiss detaches them and drops references.
 * Tapping a smile inserts its first code; the backspace button deletes, repeating while held.
 */
package drug.vokrug.utils.smile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import drug.vokrug.R;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.ViewServer;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.utils.sticker.StickersKeyboard;
import drug.vokrug.views.MessagePanel;

import java.util.List;

public class SmileKeyboard extends PopupWindow implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnPreDrawListener, PopupWindow.OnDismissListener, SmilesComponent.DownloadListener {

    protected MessagePanel messagePanel;
    EditText input;

    /**
     * Screen y of the panel's bottom at the last size check. onGlobalLayout resizes only when this
     * changes.
     */
    private int lastKeyboardTop;

    private View contentView;
    private SmilesComponent smilesComponent;
    private ViewTreeObserver viewTreeObserver;
    private int keyboardHeight;
    /**
     * Set to 42dp in create. A computed keyboard height at or below it dismisses the popup.
     */
    private int keyboardThreshold;
    /**
     * Set in inflateSmileTable. The recent rows and backspace row built after it reuse it.
     */
    private int columns;
    private int windowHeight;
    private int orientation;
    private Runnable dismissListener;
    protected Context context;
    /**
     * Guards onGlobalLayout after onDismiss has nulled context and messagePanel.
     */
    private boolean dismissed = false;
    protected int screenWidth;
    private boolean viewServerEnabled = false;
    /**
     * Assigned only in the constructor, from whether the input method is fullscreen.
     */
    private boolean softInputShown = true;
    /**
     * Kept between onPreDraw calls to hold the panel's previous screen position. Its initial 0
     * means no earlier reading.
     */
    private final int[] location = new int[2];
    private final boolean fixAdjustPan = Config.FIX_ADJUST_PAN_SMILES_KEYBOARD.getBoolean();


    /**
     * super gets a placeholder view. create must run first, because context, sizes and
     * smilesComponent feed createView and the input manager lookup. Outside fullscreen input, the
     * height is the gap below the panel. With a window height of 1920 and a panel bottom at 1100,
     * the popup is 820 tall. In fullscreen mode the fixed smiles_height dimension is used instead.
     */
    protected SmileKeyboard(MessagePanel messagePanel) {
        super(new View(messagePanel.getContext()));
        this.messagePanel = messagePanel;
        input = messagePanel.getInput();
        assert input != null;
        setOnDismissListener(this);
        create(messagePanel);
        contentView = createView();
        setContentView(contentView);
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!inputManager.isFullscreenMode()) {
            softInputShown = true;
            lastKeyboardTop = getInputBottom();
            setHeight(windowHeight - lastKeyboardTop);
        } else {
            softInputShown = false;
            setHeight(keyboardHeight);
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The observer is kept so onDismiss removes both listeners from the same one.
        viewTreeObserver = input.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
        viewTreeObserver.addOnPreDrawListener(this);
        // The soft keyboard is requested only in the non-fullscreen case, which matches the height
        // chosen above.
        if (softInputShown) {
            input.requestFocus();
            inputManager.showSoftInput(input, 0);
        }
        smilesComponent.addDownloadListener(this);
        if (viewServerEnabled) {
            ViewServer.get(context).addWindow(contentView, "SmileKeyboard");
        }
    }

    /**
     * Uses the sticker subclass only when stickers are enabled in config and a listener is given.
     * updatePosition is what actually shows the popup.
     */
    public static SmileKeyboard createFor(MessagePanel messagePanel, OnSendRichMessage listener) {
        SmileKeyboard keyboard;
        if (Config.STICKERS_ENABLED.getBoolean() && listener != null) {
            keyboard = new StickersKeyboard(messagePanel, listener);
        } else {
            keyboard = new SmileKeyboard(messagePanel);
        }
        keyboard.trackAction("shown");
        keyboard.updatePosition();
        return keyboard;
    }

    /**
     * Called from the constructor before createView. An override must still set context and
     * smilesComponent, since later steps use them. Width and height come from the activity's decor
     * view, so they are 0 until it has been laid out.
     */
    protected void create(MessagePanel messagePanel) {
        smilesComponent = ClientCore.getInstance().getComponent(SmilesComponent.class);
        context = messagePanel.getContext();

        View activityDecor = getActivity().getWindow().getDecorView();
        screenWidth = activityDecor.getWidth();
        windowHeight = activityDecor.getHeight();

        Resources resources = context.getResources();
        orientation = resources.getConfiguration().orientation;
        keyboardHeight = resources.getDimensionPixelSize(R.dimen.smiles_height);
        int dp42 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, resources.getDisplayMetrics());
        keyboardThreshold = dp42;
    }

    /**
     * Anchors to the panel's bottom-left. With the soft input shown the y offset is 0; otherwise
     * the popup is raised by the panel's height.
     */
    private void updatePosition() {
        boolean softInputShown = isSoftInputShown();
        int y = !softInputShown ? messagePanel.getHeight() : 0;
        showAtLocation(messagePanel, Gravity.BOTTOM | Gravity.LEFT, 0, y);
    }

    private boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a context that is no wrapper.
     */
    protected Activity getActivity() {
        Context context = this.context;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper)context).getBaseContext();
        }
        return (Activity) context;
    }

    protected View createView() {
        return inflateSmileTable();
    }

    /**
     * The column count fits the widest smile plus one margin per cell into the screen width. With
     * a width of 1080, a margin of 8 and a widest smile of 64, (1080-8)/72 gives 14 columns.
     */
    protected View inflateSmileTable() {
        LayoutInflater inf = LayoutInflater.from(context);
        View table = inf.inflate(R.layout.smiles, null);
        LinearLayout cont = (LinearLayout) table.findViewById(R.id.smiles_table);
        int maxSmileW = 0;
        int maxSmileH = 0;
        List<Smile> smiles = this.smilesComponent.getUniqueSmiles();
        for (Smile smile : smiles) {
            Bitmap smileImage = smile.getBitmap(true);
            maxSmileW = Math.max(maxSmileW, smileImage.getWidth());
            maxSmileH = Math.max(maxSmileH, smileImage.getHeight());
        }
        int margin = context.getResources().getDimensionPixelSize(R.dimen.smiles_table_item_margin);
        columns = (screenWidth - margin) / (maxSmileW + margin);
        // The recent block and a separator are built here only when isRecentEnabled is false.
        // Recent rows are inserted at the top of the container.
        if (!isRecentEnabled()) {
            fillRecentRows(inf, cont, true);
            View last = inf.inflate(R.layout.smiles_separator, cont, false);
            cont.addView(last);
        }
        fillSmileRows(inf, cont, smiles, columns);
        return table;
    }

    private void fillSmileRows(LayoutInflater inf, LinearLayout cont, List<Smile> smiles,
            int columns) {
        int smilesCount = smilesComponent.getUniqueSmiles().size();
        // Rows round up, and cells past the end wrap to the start. With 30 smiles in 14 columns
        // there are 3 rows, and cells 30 to 41 show smiles 0 to 11.
        int rows = smilesCount / columns + (smilesCount % columns > 0 ? 1 : 0);
        for (int i = 0; i < rows; i++) {
            LinearLayout line = (LinearLayout) inf.inflate(R.layout.smiles_line, cont, false);
            cont.addView(line);
            for (int j = 0; j < columns; j++) {
                int smileNo = i * columns + j;
                // fill the incomplete last row from the beginning of the list
                if (smileNo >= smilesCount) {
                    smileNo = smileNo % smilesCount;
                }
                Smile smile = smiles.get(smileNo);
                ImageView smileIcon = (ImageView) inf.inflate(R.layout.smiles_item, line, false);
                smileIcon.setOnClickListener(this);
                smileIcon.setImageBitmap(smile.getBitmap(true));
                smileIcon.setTag(R.id.type, smile);
                smileIcon.setTag(R.id.data, "table");
                line.addView(smileIcon);
            }
        }
    }

    /**
     * Used when there are no recent smiles: a blank spacer weighted columns - 1, then the
     * backspace button.
     */
    private View createBackspaceRow(LayoutInflater inf, LinearLayout cont) {
        LinearLayout line = (LinearLayout) inf.inflate(R.layout.smiles_line, cont, false);
        cont.addView(line);

        View blank = inf.inflate(R.layout.smiles_recent_back, cont, false);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) blank.getLayoutParams();
        params.weight = columns - 1;
        blank.setLayoutParams(params);
        line.addView(blank);

        addBackspaceButton(inf, line);
        return line;
    }

    /**
     * When onlyRecent is false, the list from getRecentSmiles is topped up with unique smiles it
     * lacks, until it holds columns*2-1. At most columns*2-1 fit, because the first row's last
     * cell is always backspace. Landscape keeps one row, so only the first columns-1 smiles show
     * there. Cells past the available smiles get stub icons with no click handler. It always
     * returns null.
     */
    protected View fillRecentRows(LayoutInflater inf, LinearLayout cont, boolean onlyRecent) {
        int recentSmilesSize;
        List<Smile> recentSmiles = smilesComponent.getRecentSmiles();
        if (!onlyRecent) {
            for (Smile smile : this.smilesComponent.getUniqueSmiles()) {
                if (recentSmiles.size() >= columns * 2 - 1) {
                    break;
                }
                if (recentSmiles.contains(smile)) {
                    continue;
                }
                recentSmiles.add(smile);
            }
        } else if (recentSmiles.isEmpty()) {
            return createBackspaceRow(inf, cont);
        }
        recentSmilesSize = Math.min(recentSmiles.size(), columns * 2 - 1);
        // One row is enough when the smiles plus backspace fit: with 14 columns, 13 smiles need
        // one row and 14 need two.
        int rows = isLandscape() ? 1 : (recentSmilesSize + 1 <= columns ? 1 : 2);
        for (int i = 0; i < rows; i++) {
            LinearLayout line = (LinearLayout) inf.inflate(R.layout.smiles_line, cont, false);
            cont.addView(line, i);
            for (int j = 0; j < columns; j++) {
                if (i == 0 && j == columns - 1) {
                    addBackspaceButton(inf, line);
                } else {
                    // Row 0 holds smiles 0 to columns-2. Row 1 is shifted by one for the backspace
                    // cell, so with 14 columns its first cell is smile 13.
                    int smileNo = columns * i + j - (i == 0 ? 0 : 1);
                    if (smileNo >= recentSmilesSize) {
                        ImageView stub = (ImageView) inf.inflate(R.layout.smiles_item, line, false);
                        line.addView(stub);
                        continue;
                    }
                    Smile smile = recentSmiles.get(smileNo);
                    ImageView smileIcon = (ImageView) inf.inflate(R.layout.smiles_item, line, false);
                    smileIcon.setOnClickListener(this);
                    smileIcon.setImageBitmap(smile.getBitmap(true));
                    smileIcon.setTag(R.id.type, smile);
                    smileIcon.setTag(R.id.data, "recent");
                    line.addView(smileIcon);
                }
            }
        }
        return null;
    }

    /**
     * Uses a touch listener instead of a click listener so that holding the button repeats
     * deletes.
     */
    private void addBackspaceButton(LayoutInflater inf, LinearLayout line) {
        ImageView smileIcon = (ImageView) inf.inflate(R.layout.smiles_item, line, false);
        smileIcon.setImageResource(R.drawable.smile_button_backspace);
        smileIcon.setOnTouchListener(new BackspaceTouchListener(this));
        line.addView(smileIcon);
    }

    /**
     * Runs the external dismiss listener first, while the fields are still set. Nulling input
     * afterwards makes onClick and the backspace repeat loop do nothing.
     */
    @Override
    public void onDismiss() {
        if (viewServerEnabled) {
            ViewServer.get(context).removeWindow(contentView);
        }
        if (dismissListener != null) {
            dismissListener.run();
        }
        dismissed = true;
        smilesComponent.removeDownloadListener(this);
        viewTreeObserver.removeGlobalOnLayoutListener(this);
        viewTreeObserver.removeOnPreDrawListener(this);
        viewTreeObserver = null;

        messagePanel = null;
        input = null;
        context = null;
    }

    /**
     * The checks run in order: orientation change, hidden panel, then keyboard size. With a 126px
     * threshold (42dp at density 3) and a 1920 window, a panel bottom of 1880 gives 40 and
     * dismisses. A bottom of 1100 gives 820 and resizes, with -1 keeping the current width.
     */
    @Override
    public void onGlobalLayout() {
        if (isShowing() && !dismissed) {
            int newOrientation = context.getResources().getConfiguration().orientation;
            if (newOrientation != orientation) {
                dismiss();
            } else if (!this.messagePanel.isShown()) {
                dismiss();
            } else if (isSoftInputShown()) {
                int newKeyboardTop = getInputBottom();
                if (newKeyboardTop != lastKeyboardTop) {
                    int keyboardHeight = windowHeight - newKeyboardTop;
                    if (keyboardHeight <= keyboardThreshold) {
                        dismiss();
                    } else {
                        update(-1, keyboardHeight);
                    }
                    // This is recorded even after dismiss, so the same position is not handled
                    // twice.
                    lastKeyboardTop = newKeyboardTop;
                }
            }
        }
    }

    /**
     * Uses its own array instead of the location field, which onPreDraw needs to keep its previous
     * reading.
     */
    private int getInputBottom() {
        int[] location = new int[2];
        messagePanel.getLocationOnScreen(location);
        return location[1] + messagePanel.getHeight();
    }

    public void setDismissListener(Runnable run) {
        dismissListener = run;
    }

    /**
     * Replaces the selected text, or inserts at the cursor, with the smile's first code plus a
     * space, then moves the cursor after it, capped at the text length. With the cursor at 5 and a
     * 3-character code, the cursor ends at 9. The cell's data tag gives events such as
     * "smileSelected.table".
     */
    @Override
    public void onClick(View v) {
        Object smileTag = v.getTag(R.id.type);
        if (smileTag != null && smileTag instanceof Smile && input != null) {
            Smile smile = (Smile) smileTag;
            Editable editable = input.getText();
            int start = input.getSelectionEnd();
            int end = input.getSelectionStart();
            String smileSymbol = smile.getCodes().get(0) + " ";
            editable.replace(end, start, smileSymbol);
            int symbolsCount = smileSymbol.length();
            start = end + symbolsCount;
            input.setSelection(Math.min(start, editable.length()));
            smile.markUsed();
            Object action = v.getTag(R.id.data);
            String packageAction = action != null ? "smileSelected" + "." + action : "smileSelected";
            trackAction(packageAction);
        }
    }

    /**
     * The event name is the prefix plus the action, for example "keyboard.smiles.shown".
     */
    public void trackAction(String action) {
        Statistics.trackEvent("user.action", getStatisticsPrefix() + action);
    }

    /**
     * Returning false makes inflateSmileTable build the recent rows itself; an override returning
     * true skips them.
     */
    protected boolean isRecentEnabled() {
        return false;
    }

    @Override
    public void onSmilesDownloaded(SmilesComponent sc) {}

    protected String getStatisticsPrefix() {
        return "keyboard.smiles.";
    }

    public boolean isSoftInputShown() {
        return softInputShown;
    }

    /**
     * When the config flag is on, compares the panel's screen top with its value at the previous
     * draw, and a move downward (a larger y) dismisses. Returning true lets every draw go ahead.
     */
    @Override
    public boolean onPreDraw() {
        if (fixAdjustPan) {
            int prevTop = location[1];
            messagePanel.getLocationOnScreen(location);
            int curTop = location[1];
            if (prevTop != 0 && curTop > prevTop) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * A press deletes once, then again at 300ms, then every 100ms until 700ms, then every 40ms,
     * because repeatCount reaches 6 by then.
     */
    private static class BackspaceTouchListener implements View.OnTouchListener {
        final SmileKeyboard keyboard;
        /**
         * Checked at the start of each repeat. Setting it makes the next pending repeat return
         * without posting again.
         */
        boolean stopped;
        int repeatCount;
        Runnable repeatRunnable;

        BackspaceTouchListener(SmileKeyboard keyboard) {
            this.keyboard = keyboard;
            stopped = false;
            repeatCount = 0;
            repeatRunnable = new Runnable() {

                @Override
                public void run() {
                    if (stopped) {
                        return;
                    }
                    deleteCharacter();
                    long nextTimeout = ++repeatCount < 6 ? 100 : 40;
                    // The chain of reposts ends once dismissal has nulled input.
                    if (BackspaceTouchListener.this.keyboard.input != null) {
                        BackspaceTouchListener.this.keyboard.input.postDelayed(repeatRunnable, nextTimeout);
                    }
                }
            };
        }

        @Override
        public boolean onTouch(View view, MotionEvent me) {
            switch (me.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    keyboard.trackAction("deleteBtn");
                    view.setPressed(true);
                    stopped = false;
                    deleteCharacter();
                    repeatCount = 1;
                    keyboard.input.postDelayed(repeatRunnable, 300);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    releasePressed(view);
                    break;
                default:
                    break;
            }
            float x = me.getX();
            float y = me.getY();
            // Check if finger left button
            if (x < 0 || y < 0 || y > view.getHeight() || x > view.getWidth()) {
                releasePressed(view);
            }
            return true;
        }

        private void releasePressed(View view) {
            view.setPressed(false);
            stopped = true;
        }

        /**
         * Sends a DEL key-down to the input, and does nothing once input is null.
         */
        final void deleteCharacter() {
            if (keyboard.input != null) {
                keyboard.input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }
}
