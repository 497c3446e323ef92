/*
 * Material variant of the list dialog: it swaps the root layout and window style, uses the
 * bold-highlight adapter, and closes when the user taps outside.
 */
package drug.vokrug.utils.dialog;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ListDialogMaterial extends ListDialog {

	@Override
	protected int getRootLayout() {
		return R.layout.dialog_list_material;
	}
	
	@Override
	public ListDialogAdapter createAdapter(FragmentActivity activity,
			LinkedHashMap<DialogItemGroup, ArrayList<DialogItem>> groupedItems,
			DialogItem promotedItem) {
		return new ListDialogAdapterMaterial(activity, groupedItems, promotedItem);
	}
	
	@Override
	public int getStyle() {
		return R.style.Dialog_Window_Material;
	}
	
	@Override
	protected boolean isCanceledOnTouchOutside() {
		return true;
	}
	
}
