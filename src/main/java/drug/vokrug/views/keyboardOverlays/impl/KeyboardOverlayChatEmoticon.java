/*
 * Builds an emoticon keyboard overlay from a block of recently used smiles with a backspace key, a
 * separator, and a grid of every unique smile, with cells per row derived from the window width.
 * Tapping a smile puts its first code plus a space in place of the edit text's selection. The tap
 * also raises that smile's rating in the shared smiles component and logs a statistics action
 * tagged "recent" or "table". The backspace key deletes once on press, then repeats after a delay,
 * faster after a few repeats, until release, cancel or the finger leaving the key.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.smile.Smile;
import drug.vokrug.views.messagePanel.IMessagePanel;

import java.util.List;

public class KeyboardOverlayChatEmoticon extends KeyboardOverlayBase implements View.OnClickListener {

    /**
     * Tag keys under which each image view carries its Smile and the section name used in the
     * stats key.
     */
    private static final int VIEW_TAG_SMILE = R.id.view_tag_1;
    private static final int VIEW_TAG_STAT_KEY = R.id.view_tag_2;

    private SmilesComponent smilesProvider = Components.getSmilesComponent();
    /**
     * Set in internalGetContentView before the row builders run, since they read it to size rows.
     */
    private int smilesInRow;

    public KeyboardOverlayChatEmoticon(IMessagePanel messagePanel) {
        super(messagePanel);
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.keyboard_overlay_emoticon, null);
        LinearLayout smilesTableLayout = (LinearLayout) rootView.findViewById(R.id.smiles_table);
        List<Smile> mainList = smilesProvider.getUniqueSmiles();

        int maxWidth = 0;
        int maxHeight = 0;
        for (Smile smile : mainList) {
            Bitmap bmp = smile.getChoiceImage(true);
            maxWidth = Math.max(maxWidth, bmp.getWidth());
            maxHeight = Math.max(maxHeight, bmp.getHeight());
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.smile_keyboard_smile_horizontal_padding);

        // Integer division of the usable width by cell width plus padding, e.g. (1080 - 10) / (90
        // + 10) = 10 smiles per row.
        smilesInRow = (windowWidth - padding) / (maxWidth + padding);

        // Built first so the recent block sits above the separator and the full grid.
        createRecentSmilesLayout(inflater, smilesTableLayout, true);
        smilesTableLayout.addView(inflater.inflate(R.layout.keyboard_separator, smilesTableLayout, false));
        createAllSmilesLayout(inflater, smilesTableLayout, mainList, smilesInRow);

        return rootView;
    }

    /**
     * Returns the placeholder row only when the list is empty and addBackspace is true, otherwise
     * null; when addBackspace is false the list is topped up from the unique smiles. Either way,
     * the last cell of the first row becomes backspace.
     */
    protected View createRecentSmilesLayout(LayoutInflater inflater, LinearLayout root, boolean addBackspace) {
        List<Smile> recentSmilesList = smilesProvider.getRecentSmiles();

        if (!addBackspace) {
            List<Smile> mainList = smilesProvider.getUniqueSmiles();
            for (Smile smile : mainList) {
                // Capped at two rows minus the one cell taken by backspace.
                if (recentSmilesList.size() >= smilesInRow * 2 - 1) break;
                if (!recentSmilesList.contains(smile)) {
                    recentSmilesList.add(smile);
                }
            }
        } else {
            if (0 == recentSmilesList.size()) {
                return createEmptyRecentSmilesLayout(inflater, root);
            }
        }

        int smilesCount = recentSmilesList.size();
        // One row in landscape or when fewer smiles than a row; otherwise two.
        int rowsCount = isLandscape() || smilesCount < smilesInRow ? 1 : 2;
        smilesCount = Math.min(smilesCount, smilesInRow * 2 - 1);

        int smileIndex;
        for (int i = 0; i < rowsCount; i++) {
            LinearLayout recentRow = (LinearLayout)inflater.inflate(R.layout.keyboard_images_row, root, false);
            // Inserting at index i keeps the recent rows at the top, in order.
            root.addView(recentRow, i);
            for (int j = 0; j < smilesInRow; j++) {
                if (i == 0 && j == smilesInRow - 1) {
                    createBackspaceView(inflater, recentRow);
                    continue;
                }

                // Row 1 shifts back by one because backspace used a cell in row 0; with 8 per row,
                // row 0 holds indexes 0 to 6 and row 1 holds 7 to 14, 15 in all.
                smileIndex = smilesInRow * i + j;
                smileIndex -= i== 0 ? 0 : 1;
                // An empty image with no listener fills the cell so the row keeps its spacing.
                if (smileIndex >=smilesCount) {
                    ImageView imageView = (ImageView) inflater.inflate(R.layout.keyboard_image, recentRow, false);
                    recentRow.addView(imageView);
                    continue;
                }
                Smile smile = recentSmilesList.get(smileIndex);
                ImageView imageView = (ImageView) inflater.inflate(R.layout.keyboard_image, recentRow, false);
                imageView.setOnClickListener(this);
                imageView.setImageBitmap(smile.getChoiceImage(true));
                imageView.setTag(VIEW_TAG_SMILE, smile);
                imageView.setTag(VIEW_TAG_STAT_KEY, "recent");
                recentRow.addView(imageView);
            }
        }

        return null;
    }

    private void createBackspaceView(LayoutInflater inflater, LinearLayout parent) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.keyboard_image, parent, false);
        imageView.setImageResource(R.drawable.ic_backspace);
        imageView.setOnTouchListener(new BackspaceTouchListener());
        parent.addView(imageView);
    }

    /**
     * The text's weight is one less than the cells per row, and backspace takes the last slot.
     */
    private View createEmptyRecentSmilesLayout(LayoutInflater inflater, LinearLayout root) {
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, root, false);
        root.addView(row);

        View textLayout = inflater.inflate(R.layout.keyboard_recent_text, root, false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textLayout.getLayoutParams();
        params.weight = smilesInRow - 1;
        textLayout.setLayoutParams(params);

        row.addView(textLayout);
        createBackspaceView(inflater, row);

        return row;
    }

    private void createAllSmilesLayout(LayoutInflater inflater, LinearLayout root, List<Smile> mainList, int smilesInRow) {

        int count = smilesProvider.getUniqueSmiles().size();

        // Ceiling division, e.g. 23 smiles at 10 per row gives 2 + 1 = 3 rows.
        int rows = (count) / smilesInRow + (count % smilesInRow > 0 ? 1 : 0);

        int smileIndex;

        for (int i = 0; i < rows; i++) {
            LinearLayout row = (LinearLayout)inflater.inflate(R.layout.keyboard_images_row, root, false);
            root.addView(row);
            for (int j = 0; j < smilesInRow; j++) {
                smileIndex = i * smilesInRow + j;
                // wrap around to fill the last row
                if (smileIndex >= count) {
                    // In that example indexes 23 to 29 map to 0 to 6, so the last row repeats the
                    // first smiles instead of leaving gaps.
                    smileIndex = smileIndex % count;
                }
                Smile smile = mainList.get(smileIndex);
                ImageView imageView = (ImageView) inflater.inflate(R.layout.keyboard_image, row, false);
                imageView.setOnClickListener(this);
                imageView.setImageBitmap(smile.getChoiceImage(true));
                imageView.setTag(VIEW_TAG_SMILE, smile);
                imageView.setTag(VIEW_TAG_STAT_KEY, "table");
                row.addView(imageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag(VIEW_TAG_SMILE);
        if (null != obj && obj instanceof Smile && null != editText) {
            Smile smile = (Smile)obj;
            Editable editable = editText.getText();
            // The selection ends may come in either order; min and max normalise them, and with no
            // selection both equal the cursor, so the code is simply inserted.
            int currentPos = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
            int currentStart = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
            String smileCode = smile.getCodes().get(0) + " "; //Смайл + пробел
            editable.replace(currentStart, currentPos, smileCode);
            int newPos = currentStart + smileCode.length();
            // Clamped so the cursor stays within the text after the replace.
            editText.setSelection(Math.min(newPos, editable.length()));
            smilesProvider.increaseRating(smile);
            Object object = v.getTag(VIEW_TAG_STAT_KEY);
            // E.g. a recent tap gives "smileSelected.recent", tracked as
            // "keyboard.smiles.smileSelected.recent".
            String statKey = null != object ? "smileSelected".concat(".").concat((String) object) : "smileSelected";
            collectStats(statKey);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {

    }

    protected void collectStats(String key) {
        Statistics.trackAction("user.action", "keyboard.smiles.".concat(key));
    }

    private class BackspaceTouchListener implements View.OnTouchListener {

        /**
         * Delays in milliseconds: wait before auto-repeat, then the two repeat intervals.
         */
        private static final long START_DELETING_TIME = 300;
        private static final long FIRST_DELETE_REPEATING_TIME = 100;
        private static final long SECOND_DELETE_REPEATING_TIME = 40;

        /**
         * Shared by every touch on the key; both fields are reset on each ACTION_DOWN.
         */
        private boolean canceled = false;
        private int deletedCount = 0;
        private Runnable deletingRunnable = new Runnable() {
            @Override
            public void run() {
                // Release also removes the posted runnable; this flag is a second guard.
                if (canceled) {
                    return;
                }
                // if deleting was not canceled then send backspace to textView
                sendBackspaceToEditText();

                // and repeat it every a little bit different time
                deletedCount++;
                // The press sets the count to 1; each run raises it, so runs that leave it at 2 to
                // 5 wait 100 ms and later ones wait 40 ms.
                long nextDeleteDelay = deletedCount < 6 ? FIRST_DELETE_REPEATING_TIME : SECOND_DELETE_REPEATING_TIME;
                if (null != editText) {
                    editText.postDelayed(this, nextDeleteDelay);
                }
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                collectStats("deleteBtn");
                view.setPressed(true);
                canceled = false;
                sendBackspaceToEditText();
                deletedCount = 1;
                editText.postDelayed(deletingRunnable, START_DELETING_TIME);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // if holding was canceled not because of touch-coordinates then need to cancel deleting.
                cancelDelete(view);
                break;
            }

            // Checked for every event, moves included, so sliding off the key stops the repeat
            // even before release.
            float x = event.getX();
            float y = event.getY();

            if (x < 0 || y < 0 || y > view.getHeight() || x > view.getWidth()) {
                // if out of view bounds than cancel deleting
                cancelDelete(view);
            }

            // Consuming every event keeps the move and up events coming to this listener.
            return true;
        }

        /**
         * Both removes the posted runnable and sets the flag, so a run already queued still stops.
         */
        private void cancelDelete(View view) {
            view.setPressed(false);
            canceled = true;
            if (null != editText) {
                editText.removeCallbacks(deletingRunnable);
            }
        }

        private void sendBackspaceToEditText() {
            if (null != editText) {
                // Only a key-down DEL is sent, which the edit text treats as one backspace press.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }

}
