/*
 * Shows a bottom sheet with a title and one tappable text row per action item, each with an
 * optional leading icon. The base class calls inflateContent and then initContent, and this class
 * builds the rows in that second step. Tapping a row reports that item to the callback and then
 * dismisses the sheet.
 */
package drug.vokrug.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.hacks.R;

import org.jetbrains.annotations.NotNull;

public class ActionListBottomSheet extends BottomSheet {
	/**
	 * Constructs the sheet and shows it at once, so callers get a sheet that is already on screen.
	 */
	@NotNull
	public static BottomSheet create(Context ctx, String title, BottomSheetActionItem[] items, OnBottomSheetActionItemSelected callback) {
		BottomSheet bs = new ActionListBottomSheet(ctx, title, items, callback);
		bs.show();
		return bs;
	}

	private final String title;
	private final BottomSheetActionItem[] items;
	private final OnBottomSheetActionItemSelected callback;
	/**
	 * Kept from inflateContent so initContent can inflate one row per item with the same inflater.
	 */
	private LayoutInflater inflater;
	public ActionListBottomSheet(Context context, String title, BottomSheetActionItem[] items, OnBottomSheetActionItemSelected callback) {
		super(context);
		this.title = title;
		this.items = items;
		this.callback = callback;
	}

	@Override
	protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
		this.inflater = inflater;
		// The layout is attached to parent, so this call returns parent itself; the real content
		// is found by id because the base class rejects the parent.
		inflater.inflate(R.layout.bs_action_list, parent, true);
		return parent.findViewById(R.id.root);
	}

	@Override
	protected void initContent(View content) {
		((TextView)content.findViewById(R.id.title)).setText(title);
		// Rows are appended after the title in array order, so the first item appears at the top.
		for (final BottomSheetActionItem item : items) {
			final TextView v = (TextView) inflater.inflate(R.layout.bs_action_list_item, (ViewGroup) content, false);
			((ViewGroup)content).addView(v);
			v.setText(item.getMainText());
			final Drawable img = item.getImage();
			if (img != null) {
				// setCompoundDrawables draws nothing unless bounds are set, so the icon gets its
				// intrinsic size here.
				img.setBounds(0, 0, img.getIntrinsicWidth(),img.getIntrinsicHeight());
				v.setCompoundDrawables(img, null, null, null);
			}
			v.setOnClickListener(v1 -> {
                // The callback runs before dismiss, so the handler still sees the sheet while it
                // is closing.
                callback.onItemSelected(item);
                dismiss();
            });
		}
	}

	/**
	 * An immutable action row: an id for the caller, display text and an optional icon that
	 * defaults to null.
	 */
	static public class BottomSheetActionItem {
		private int id;
		private CharSequence mainText;
		private Drawable image = null;

		public BottomSheetActionItem(int id, CharSequence mainText) { this.id = id; this.mainText = mainText; }

		public BottomSheetActionItem(int id, CharSequence mainText, Drawable image) {
			this(id, mainText);
			this.image = image;
		}

		public int getId() { return this.id; }
		public CharSequence getMainText() { return this.mainText; }
		public Drawable getImage() { return this.image; }
	}

	public interface OnBottomSheetActionItemSelected { void onItemSelected(BottomSheetActionItem item); }
}
