/*
 * Lists present categories as text rows, each with an icon on the left: the small image of the
 * category's first present, or a downloading placeholder while the category has no presents. The
 * adapter registers itself for updates at low priority when the client core is ready. Update flag
 * 0x200 redraws every row, so placeholders are replaced once presents arrive. stopListenForUpdates
 * removes the registration.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.PriorityList;
import drug.vokrug.utils.PresentsProvider;

import java.util.List;

public class PresentCategoryAdapter extends ArrayAdapter<PresentCategory> implements IUpdateLitener {
	@SuppressWarnings("unused")
	private static final String TAG = "PresentCategoryAdapter";
	private final Context mContext;
	private final int presentIconSize;
	private final int presentIconPadding;

	public PresentCategoryAdapter(Context context, List<PresentCategory> categories) {
		super(context, android.R.layout.select_dialog_item, categories);
		mContext = context;
		Resources res = context.getResources();
		presentIconSize = res.getDimensionPixelSize(R.dimen.ic_dialog_present_size);
		presentIconPadding = res.getDimensionPixelSize(R.dimen.ic_dialog_present_padding);
		// The adapter registers only if the core exists and its services are ready; otherwise it
		// never receives updates.
		IClientCore core = ClientCore.getInstance();
		if (core != null && core.isServicesReady()) {
			core.addUpdateListener(this, PriorityList.Priority.LOW);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView itemView = (TextView) super.getView(position, convertView, parent);
		PresentCategory item = getItem(position);
		List<Long> presents = PresentsProvider.getPresents(item.getId());
		Drawable drawable;

		// A null or empty present list both fall back to the placeholder drawable.
		if (presents == null || presents.isEmpty()) {
			drawable = mContext.getResources().getDrawable(R.drawable.downloading_present);
		} else {
			Long firstPresentInCategoryId = presents.get(0);
			Bitmap smallPresent = PresentsProvider.getSmallPresent(firstPresentInCategoryId);

			drawable = new BitmapDrawable(smallPresent);
		}

		// setCompoundDrawables draws with the bounds already set on the drawable, so the size from
		// the dimension resource is applied here first.
		drawable.setBounds(0, 0, presentIconSize, presentIconSize);
		itemView.setCompoundDrawablePadding(presentIconPadding);
		itemView.setCompoundDrawables(drawable, null, null, null);
		return itemView;
	}
	
	/**
	 * Uses the same readiness check as the constructor before removing the listener.
	 */
	public void stopListenForUpdates() {
		IClientCore core = ClientCore.getInstance();
		if (core != null && core.isServicesReady()) {
			core.removeUpdateListener(this);
		}
	}

	@Override
	public void update(Updates updates) {
		if ((updates.getNonUserUpdates() & 0x200) != 0) {
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Always returns false.
	 */
	@Override
	public boolean showMessages(Updates updates) {
		return false;
	}
}
