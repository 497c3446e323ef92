package drug.vokrug.activity.mian;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.l10n.LocalizedTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Holds the title and count views of a group row, both set in Roboto Medium.
 */
public class GroupViewHolder {
	/**
	 * The date of a day group header that is neither today nor yesterday: day and month name.
	 * Shared by every header and used on the UI thread only.
	 */
	public static final DateFormat groupDateFormat = new SimpleDateFormat("d MMMM");

	final View root;
	public LocalizedTextView title;
	public TextView count;

	public GroupViewHolder(View root) {
		this.root = root;
		title = root.findViewById(R.id.title);
		count = root.findViewById(R.id.count);

		TypefaceCompat.setRobotoMediumTypeface(title);
		TypefaceCompat.setRobotoMediumTypeface(count);
	}
}
