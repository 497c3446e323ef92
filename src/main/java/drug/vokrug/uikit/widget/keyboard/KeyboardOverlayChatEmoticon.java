/*
 * Emoticon keyboard overlay: builds a grid of smile images fitted to the window width, with a
 * recent-smiles block on top whose first row ends in a backspace key, then a separator, then every
 * unique smile. The grid is built once in the constructor, after the base class has measured
 * windowWidth. Tapping a smile replaces the input's selection with the smile's first code plus a
 * space, raises its rating and logs a statistic, while holding backspace sends repeated delete key
 * events at a rising rate.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.Smile;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.uikit.R;

import java.util.List;

public class KeyboardOverlayChatEmoticon extends KeyboardOverlayBase implements View.OnClickListener {

	/**
	 * Tag keys for the Smile bound to a cell and for the name of the block the cell belongs to,
	 * used in statistics.
	 */
	private static final int VIEW_TAG_SMILE = R.id.view_tag_1;
	private static final int VIEW_TAG_STAT_KEY = R.id.view_tag_2;

	private ISmilesComponent smilesProvider;
	private int smilesInRow;
	
	public KeyboardOverlayChatEmoticon(MessagePanel panel, ISmilesComponent smilesProvider) {
		super(panel);
		
		this.smilesProvider = smilesProvider;
		
		// Runs after super so that context and windowWidth are set, since internalGetContentView
		// reads both.
		contentView = internalGetContentView();
		setContentView(contentView);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity activity) {
		// For this overlay permissions are not required
	}

	/**
	 * A press deletes once, the next delete comes after 300 ms, deletes are 100 ms apart up to the
	 * sixth and 40 ms apart after it; release, cancel or leaving the view stops the repeats.
	 */
	private class BackspaceTouchListener implements View.OnTouchListener {
		private static final long START_DELETING_TIME = 300;
		private static final long FIRST_DELETE_REPEATING_TIME = 100;
		private static final long SECOND_DELETE_REPEATING_TIME = 40;
		
		private boolean canceled = false;
		private int deletedCount = 0;
		
		private Runnable deletingRunnable = new Runnable() {
			public void run() {
				// canceled stops a run that was already dequeued when the press ended; the null
				// check stops rescheduling once the overlay is dismissed.
				if (!canceled) {
					sendBackspaceToEditText();
					deletedCount++;
					long delay = deletedCount < 6 ? FIRST_DELETE_REPEATING_TIME : SECOND_DELETE_REPEATING_TIME;
					if (editText != null) {
						editText.postDelayed(deletingRunnable, delay);
					}
				}
			}
		};
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				collectStats("deleteBtn");
				v.setPressed(true);
				canceled = false;
				sendBackspaceToEditText();
				deletedCount = 1;
				editText.postDelayed(deletingRunnable, START_DELETING_TIME);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				cancelDelete(v);
				break;
			}
			
			float x = event.getX();
			float y = event.getY();
			
			// Checked on every event, so dragging off the button stops deleting even before
			// ACTION_UP; returning true consumes the whole gesture.
			if (x < 0 || y < 0 || y > v.getHeight() || x > v.getWidth()) {
				cancelDelete(v);
			}
			return true;
		}

		private void cancelDelete(View v) {
			v.setPressed(false);
			canceled = true;
			if (editText != null) {
				editText.removeCallbacks(deletingRunnable);
			}
		}
		
		private void sendBackspaceToEditText() {
			if (editText != null) {
				editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			}
		}
	}
	
	protected View internalGetContentView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.keyboard_overlay_emoticon, null);
		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.smiles_table);

		KeyboardUtils.addAdditionalPadding(contentView, context);
		
		List<Smile> smiles = smilesProvider.getUniqueSmiles();
		// Cell size is taken from the largest bitmap among all unique smiles.
		int smileWidth = 0;
		int smileHeight = 0;
		for (Smile smile : smiles) {
			Bitmap bitmap = smile.getChoiceImage(true);
			smileWidth = Math.max(smileWidth, bitmap.getWidth());
			smileHeight = Math.max(smileHeight, bitmap.getHeight());
		}

		int smilePadding = context.getResources().getDimensionPixelSize(R.dimen.smile_keyboard_smile_horizontal_padding);
		// One padding is reserved and each cell takes the widest smile plus padding; e.g. width
		// 1080, padding 12 and smile 96 give (1080 - 12) / 108 = 9.
		smilesInRow = (windowWidth - smilePadding) / (smileWidth + smilePadding);

		createRecentSmilesLayout(inflater, linearLayout, true);
		linearLayout.addView(inflater.inflate(R.layout.keyboard_separator, linearLayout, false));
		createAllSmilesLayout(inflater, linearLayout, smiles, smilesInRow);
		
		return contentView;
	}
	
	/**
	 * Rows go in at positions 0 and 1, above the separator and table added later. With
	 * showEmptyText false, the recent list is padded from the unique list up to smilesInRow * 2 -
	 * 1 entries. Returns the row only in the empty case and null otherwise.
	 */
	protected View createRecentSmilesLayout(LayoutInflater inflater, LinearLayout linearLayout, boolean showEmptyText) {
		List<Smile> recentSmiles = smilesProvider.getRecentSmiles();
		int recentRows = 1;
		
		if (!showEmptyText) {
        	// Дополняем недавние смайлы до нужного количества из основного списка
			List<Smile> allSmiles = smilesProvider.getUniqueSmiles();
			for (Smile smile : allSmiles) {
				if (recentSmiles.size() < smilesInRow * 2 - 1) {
					// В последней ячейке будет кнопка удаления
					if (!recentSmiles.contains(smile)) {
						recentSmiles.add(smile);
					}
				} else {
					break;
				}
			}
		} else {
        	if (recentSmiles.isEmpty()) {
            	return createEmptyRecentSmilesLayout(inflater, linearLayout);
        	}
		}

		// The first row's last cell is the backspace, so two rows hold at most smilesInRow * 2 - 1
		// smiles, e.g. 17 at 9 per row.
		int smilesCount = Math.min(recentSmiles.size(), smilesInRow * 2 - 1); // В последней ячейке будет кнопка удаления
		if (isLandscape()) {
			recentRows = 1;
		} else {
			// Portrait adds a second row only when the smiles plus the backspace overflow one row;
			// landscape keeps one row with at most smilesInRow - 1 smiles.
			recentRows = smilesCount + 1 > smilesInRow ? 2 : 1;
		}

		for (int i = 0; i < recentRows; i++) {
			LinearLayout smilesRow = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, linearLayout, false);
			linearLayout.addView(smilesRow, i);
			for (int j = 0; j < smilesInRow; j++) {
				if (i == 0 && j == smilesInRow - 1) {
					// Если первая строка, то последняя ячейка в строке для удаления
					createBackspaceView(inflater, smilesRow);
				} else {
					// E.g. at 9 per row, row 0 cells 0..7 hold smiles 0..7, and row 1 cell 0 holds
					// smile 9 + 0 - 1 = 8.
					int smileIndex = smilesInRow * i + j - ((i == 0) ? 0 : 1); // На второй строке индекс сдвинут на единицу, так как одна ячейка первой строки занята кнопкой удаления
					ImageView smileImageView;
					// Cells past the last smile stay blank with no click listener, so the row
					// keeps its full cell count.
					if (smileIndex >= smilesCount) {
						smileImageView = (ImageView) inflater.inflate(R.layout.keyboard_image, smilesRow, false);
					} else {
						Smile smile = recentSmiles.get(smileIndex);
						smileImageView = (ImageView) inflater.inflate(R.layout.keyboard_image, smilesRow, false);
						smileImageView.setOnClickListener(this);
						smileImageView.setImageBitmap(smile.getChoiceImage(true));
						smileImageView.setTag(VIEW_TAG_SMILE, smile);
						smileImageView.setTag(VIEW_TAG_STAT_KEY, "recent");
					}
					smilesRow.addView(smileImageView);
				}
			}
		}
		return null;
	}

	private void createBackspaceView(LayoutInflater inflater, LinearLayout smilesRow) {
		ImageView backspaceImageView = (ImageView) inflater.inflate(R.layout.keyboard_image, smilesRow, false);
		backspaceImageView.setImageResource(R.drawable.ic_backspace);
		backspaceImageView.setOnTouchListener(new BackspaceTouchListener());
		smilesRow.addView(backspaceImageView);
	}
	
	private View createEmptyRecentSmilesLayout(LayoutInflater inflater, LinearLayout linearLayout) {
		LinearLayout smilesRow = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, linearLayout, false);
		linearLayout.addView(smilesRow);
    	View textView = inflater.inflate(R.layout.keyboard_recent_text, linearLayout, false);
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
    	// The text is weighted by the number of cells it stands in for next to the backspace.
    	params.weight = smilesInRow - 1;
		textView.setLayoutParams(params);
    	smilesRow.addView(textView);
		createBackspaceView(inflater, smilesRow);
		return smilesRow;
	}
	
	
	private void createAllSmilesLayout(LayoutInflater inflater, LinearLayout linearLayout, List<Smile> smiles, int smilesInRow) {
		int smilesTotalCount = smilesProvider.getUniqueSmiles().size();
		// Row count is the ceiling of total over row size; e.g. 40 smiles at 9 per row give 4 + 1
		// = 5 rows.
		int rows = smilesTotalCount / smilesInRow + (smilesTotalCount % smilesInRow > 0 ? 1 : 0);
		for (int i = 0; i < rows; i++) {
			LinearLayout smilesRow = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, linearLayout, false);
			linearLayout.addView(smilesRow);
			for (int j = 0; j < smilesInRow; j++) {
				int smileIndex = i * smilesInRow + j;
				if (smileIndex >= smilesTotalCount) {
					// Cells past the end wrap to the start, so the last row repeats the first
					// smiles: indexes 40..44 become 0..4.
					smileIndex %= smilesTotalCount;
				}
				Smile smile = smiles.get(smileIndex);
				ImageView smileImageView = (ImageView) inflater.inflate(R.layout.keyboard_image, smilesRow, false);
				smileImageView.setOnClickListener(this);
				smileImageView.setImageBitmap(smile.getChoiceImage(true));
				smileImageView.setTag(VIEW_TAG_SMILE, smile);
				smileImageView.setTag(VIEW_TAG_STAT_KEY, "table");
				smilesRow.addView(smileImageView);
			}
		}
	}

	@Override
	public void onClick(View view) {
		Object tagValue = view.getTag(VIEW_TAG_SMILE);
		if (tagValue != null && tagValue instanceof Smile) {
			if (editText != null) {
				Smile smile = (Smile) tagValue;
				Editable editable = editText.getText();
				// Bounds are ordered because the selection can run backwards; after the insert the
				// cursor sits after the code and its space, e.g. a 2-character code at cursor 2
				// moves it to 5, capped at the text length.
				int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
				int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
				String smileCode = (String) smile.getCodes().get(0) + " ";
				editable.replace(start, end, smileCode);
				int movePosition = start + smileCode.length();
				editText.setSelection(Math.min(movePosition, editable.length()));
				smilesProvider.increaseRating(smile);

				String statTagKey = (String) view.getTag(VIEW_TAG_STAT_KEY);
				// The stat name gains the cell's block suffix, giving smileSelected.recent or
				// smileSelected.table, or stays bare when the tag is absent.
				String smileSelectedStatKey = statTagKey != null ? "smileSelected" + "." + statTagKey : "smileSelected";
				collectStats(smileSelectedStatKey);
			}
		}
	}

	protected void collectStats(String name) {
		// Every name is prefixed with keyboard.smiles. under the user.action category.
		Statistics.trackAction("user.action", "keyboard.smiles." + name);
	}
}
