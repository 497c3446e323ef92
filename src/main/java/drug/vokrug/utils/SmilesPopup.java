/*
 * Shows one shared full-screen popup holding a table of smiles. Tapping a smile inserts its first
 * code and a space at the cursor of the bound EditText, then closes the popup. getInstance reuses
 * the open instance: it rebinds the edit text and context, and rebuilds the table only when the
 * orientation changes the column count (4 in portrait, 5 in landscape). While shown, the popup
 * listens to SmilesProvider downloads, swapping in new bitmaps or rebuilding when more smiles
 * appear, and it toggles a "downloading" label. Dismissal clears the shared instance and
 * unregisters the listener.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.Smile;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmilesPopup extends PopupWindow implements PopupWindow.OnDismissListener, SmilesProvider.DownloadListener {
	private final Updates SMILE_UPDATES = new Updates().addNonUserUpdate(131072);

	/**
	 * The shared popup; it is cleared on dismiss.
	 */
	private static SmilesPopup instance;
	 	
	private final static int SMILES_IN_ROW_VERTICAL = 4;
	private final static int SMILES_IN_ROW_HORIZONTAL = 5;
	
	private final View rootView;
	private final ScrollView scroll;
	private int smilesInRow;
	private Context context;
	private EditText editText;
	/**
	 * Maps a smile id to its image view, so a download can swap bitmaps without rebuilding. Its
	 * size is compared with the provider's list to detect new smiles.
	 */
	private final Map<Long, ImageView> images = new HashMap<Long, ImageView>();
	private TextView downloadingTextView;
	
	/**
	 * The view is inflated before buildSmilesTable, because the table is looked up inside
	 * rootView.
	 */
	private SmilesPopup(Context context, EditText editText) {
		super(context);
		this.context = context;
		this.editText = editText;
		smilesInRow = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 
				SMILES_IN_ROW_HORIZONTAL : SMILES_IN_ROW_VERTICAL;
		rootView = LayoutInflater.from(context).inflate(R.layout.smiles_table, null);
		scroll = (ScrollView) rootView.findViewById(R.id.scroll);
		buildSmilesTable(context);
		setOnDismissListener(this);
		prepareWindow(context);
	}
	
	public static SmilesPopup getInstance(Context context, EditText editText) {
		if (instance == null) {
			instance = new SmilesPopup(context, editText);
		} else {
			instance.editText = editText;
			instance.context = context;
			int tmp = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 
					SMILES_IN_ROW_HORIZONTAL : SMILES_IN_ROW_VERTICAL;
			if (instance.smilesInRow != tmp) {
				instance.smilesInRow = tmp;
				instance.buildSmilesTable(context);
			}
		}
		return instance;
	}
	
	/**
	 * Registers for download callbacks before showing and resets the scroll to the top. The label
	 * is refreshed because downloads may have started or finished while the popup was hidden.
	 */
	public void show() {
		SmilesProvider.getInstance().addDownloadListener(this);
		showAtLocation(editText, Gravity.CENTER, 0, 0);
		scroll.scrollTo(0, 0);
		checkDownloading();
	}
	
	/**
	 * Sets up a full-screen transparent window that takes focus. The input method mode is set so
	 * the popup does not need the soft keyboard.
	 */
	private void prepareWindow(Context context) {
		setContentView(rootView);
		setHeight(LayoutParams.MATCH_PARENT);
		setWidth(LayoutParams.MATCH_PARENT);
		setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
		setTouchable(true);
		setFocusable(true);
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				// A touch outside the window closes the popup and is consumed.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					result = true;
				}
				return result;
			}
		});
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
	}
	
	@SuppressWarnings("deprecation")
	private void buildSmilesTable(final Context context) {
		TableLayout table = (TableLayout) rootView.findViewById(R.id.smilesTable);
		// Clears old rows and image references, because the method also runs again when
		// rebuilding.
		table.removeAllViews();
		images.clear();
		TableRow tr = new TableRow(context);
		tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// Добавляем стикеры.
		List<Smile> list = SmilesProvider.getInstance().getUniqueSmiles();
		if (list.size() > 0) {

			TableRow.LayoutParams columnLayout = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			columnLayout.gravity = Gravity.CENTER;
			columnLayout.weight = 1;

			int i;
			for (i = 0; i < list.size(); i++) {
				tr.addView(oneSmile(context, list.get(i), columnLayout));
				// Closes a row after every smilesInRow-th smile. With 4 columns and 10 smiles,
				// rows close at i = 3 and i = 7, and the loop ends with i = 10 and 2 cells in the
				// open row.
				if ((i + 1) % smilesInRow == 0) {
					table.addView(tr);
					tr = new TableRow(context);
					tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				}
			}
			// Fills the last row by repeating smiles from the start of the list. With 10 smiles
			// and 4 columns, list[0] and list[1] are added, i reaches 12, and the row is closed.
			if (i % smilesInRow != 0){
				int tentativeIndex = 0;
				int currentPos = i % smilesInRow;
				while (currentPos != 0) {
					// Wraps to the start when the list is shorter than the padding needed. For
					// example, 1 smile with 5 columns repeats list[0] four times.
					if (list.size() == tentativeIndex) {
						tentativeIndex = 0;
					}
					tr.addView(oneSmile(context, list.get(tentativeIndex), columnLayout));
					currentPos = ++i % smilesInRow;
					tentativeIndex++;
				}
				table.addView(tr);
			}
		}
		// Добавляем TextView - индикатор загрузки
        downloadingTextView = new TextView(context);
        downloadingTextView.setText(L10n.localize("downloading"));
        table.addView(downloadingTextView);
        checkDownloading();
	}
	
	/**
	 * Relies on downloadingTextView, which buildSmilesTable creates in the constructor.
	 */
	public void checkDownloading() {
		boolean isDownloading = SmilesProvider.getInstance().isSmilesDownloading();
		downloadingTextView.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Each cell has width 0 and weight 1, so the columns share the row width equally. The same
	 * columnLayout object is reused by every cell.
	 */
	private LinearLayout oneSmile(Context context, final Smile smile, TableRow.LayoutParams columnLayout) {
		LinearLayout ll = new LinearLayout(context);

		ll.setLayoutParams(columnLayout);
		ll.setGravity(Gravity.CENTER);

		ImageView im = new ImageView(context);
		LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		imageLayout.setMargins(0, 15, 0, 15);
		im.setLayoutParams(imageLayout);
		
		setSmileImage(smile, im);
		images.put(smile.getId(), im);
		 
		ll.addView(im);
		ll.setFocusable(true);
		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Editable text = editText.getText();
				// Inserts at the selection end, then places the cursor just after the inserted
				// code and space.
				int insertionPoint = editText.getSelectionEnd();
				String codeToInsert = smile.getCodes().get(0) + " ";
				text.insert(insertionPoint, codeToInsert);
				editText.setSelection(insertionPoint + codeToInsert.length());
				dismiss();
			}
		});
		
		return ll;
	}
	
	/**
	 * The config flag chooses between the big and the small image of the smile.
	 */
	public static void setSmileImage(Smile smile, ImageView im) {
		Bitmap bitmap = null;
		boolean bigSmileChoiceEnabled = ConfigManager.getInstance().getBooleanValue("big.smiles.choice.enabled");
		if (bigSmileChoiceEnabled) {
		    // берем большой стикер.
		    bitmap = smile.getBigImage(true);
		} else {
		    // берем маленький стикер.
		    bitmap = smile.getSmallImage();
		}
		im.setImageBitmap(bitmap);
	}
	
	private void updateSmilesPictures() {
		List<Smile> smiles = SmilesProvider.getInstance().getUniqueSmiles();
		// More unique smiles than mapped image views means new smiles arrived, so the whole table
		// is rebuilt. Otherwise only the bitmaps are refreshed by id.
		if (images.size() < smiles.size()) {
			buildSmilesTable(context);
		} else {
			for (Smile smile : smiles) {
				Long smileId = smile.getId();
				ImageView imageView = images.get(smileId);
				setSmileImage(smile, imageView);
			}
		}
	}
	
	@Override
	public void onDismiss() {
		// Drops the context and the shared instance so neither keeps the screen after closing;
		// getInstance creates a new one before the next show.
		context = null;
		// Clears the shared reference only if it still points to this popup.
		if (instance == this) {
			instance = null;
		}
		// Stops download callbacks from reaching a closed popup.
		SmilesProvider.getInstance().removeDownloadListener(this);
	}

	@Override
	public void smileDownloaded(SmilesProvider provider) {
		updateSmilesPictures();
		checkDownloading();		
	}
	
}
