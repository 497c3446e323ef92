/*
 * A list section header: an informational row drawn with the divider background, grey text and
 * bold type.
 */
package drug.vokrug.objects.system;

import android.graphics.Typeface;

import drug.vokrug.R;

public class CategoryDividerItemInfo extends InformationalItemInfo {

	public CategoryDividerItemInfo(String textOfInformation, int tag) {
		super(textOfInformation, tag, R.drawable.category_divider_background, 0xFF7B7B7B, Typeface.DEFAULT_BOLD);
	}

}
