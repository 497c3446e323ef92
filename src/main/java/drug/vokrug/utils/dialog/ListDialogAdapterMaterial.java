/*
 * Adapter variant with a material row layout that marks the promoted item with bold main text
 * instead of a background color.
 */
package drug.vokrug.utils.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.utils.dialog.ListDialog.DialogItem;
import drug.vokrug.utils.dialog.ListDialog.DialogItemGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class ListDialogAdapterMaterial extends ListDialogAdapter {

	public ListDialogAdapterMaterial(Context context,
			LinkedHashMap<DialogItemGroup, ArrayList<DialogItem>> objects,
			DialogItem promotedItem) {
		super(context, objects, promotedItem);
	}
	
	@Override
	protected int getChildLayoutResource() {
		return R.layout.dialog_list_item_material;
	}
	
	@Override
	protected void updatePromotedState(View convertView, ViewHolder holder,
			boolean promoted) {
		Typeface typeface = holder.mainText.getTypeface();
		// Rebuilding the current typeface as NORMAL first drops any bold left from a recycled row,
		// so the style argument alone decides bold or normal.
		holder.mainText.setTypeface(Typeface.create(typeface, Typeface.NORMAL), promoted ? Typeface.BOLD : Typeface.NORMAL);
	}
	
}
