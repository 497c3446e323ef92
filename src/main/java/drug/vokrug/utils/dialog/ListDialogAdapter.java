/*
 * Expandable-list adapter over an ordered map of groups to item lists: each key is a group header
 * and its list holds the rows under it. Positions are looked up through the map's key order, and
 * views are recycled through tagged holders. One promoted item is highlighted; subclasses swap the
 * row layout and how that highlight is drawn.
 */
package drug.vokrug.utils.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.utils.dialog.ListDialog.DialogItem;
import drug.vokrug.utils.dialog.ListDialog.DialogItemGroup;
import drug.vokrug.utils.dialog.ListDialog.IDrawableGetter;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;

class ListDialogAdapter extends BaseExpandableListAdapter {
		/**
		 * A LinkedHashMap keeps insertion order, so group positions follow the order in which
		 * groups were put in.
		 */
		private LinkedHashMap<DialogItemGroup, ArrayList<DialogItem>> objects;
		private final Context context;
		/**
		 * Compared by identity in getChildView, so only this exact instance is highlighted, not an
		 * equal copy.
		 */
		protected final DialogItem promotedItem;

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			Log.e("ImageLoader", "stf", new Throwable());
		}
		
		public ListDialogAdapter(Context context, LinkedHashMap<DialogItemGroup, ArrayList<DialogItem>> objects, DialogItem promotedItem){
			this.context = context;
			this.objects = objects;
			this.promotedItem = promotedItem;
		}
		
		public int getGroupCount() {
			return objects.size(); 
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return objects.get(getGroup(groupPosition)).size();
		}

		@Override
		@Nullable
		public DialogItemGroup getGroup(int groupPosition) {
			// Copies the keys into a new array on each call, so every lookup costs time in
			// proportion to the number of groups.
			return objects.keySet().toArray(new DialogItemGroup[objects.size()])[groupPosition];
		}

		@Override
		@Nullable
		public DialogItem getChild(int groupPosition, int childPosition) {
			return objects.get(getGroup(groupPosition)).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Group 2, child 5 gives 2005; ids stay distinct only while every group has fewer than
			// 1000 children.
			return groupPosition * 1000 + childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		@Nullable
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
				ViewGroup parent) {
			DialogItemGroup group = getGroup(groupPosition);
			final CharSequence text = group.getMainText();
			View view = null;
			// A group with empty main text gets a freshly inflated empty view instead of a header,
			// and convertView is not reused for it.
			if (TextUtils.isEmpty(text)) {
				view = (LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false));
			} else {

				// A new header is inflated once and its holder stored as the tag, so recycled
				// views skip the findViewById lookups.
				if (convertView == null) {
					convertView = (LayoutInflater.from(context).inflate(R.layout.dialog_list_group, parent, false));
					Assert.assertNotNull(convertView);
					convertView.setTag(new GroupViewHolder(convertView));
				} 
				view = convertView;
				GroupViewHolder vh = (GroupViewHolder)view.getTag();
				vh.mainText.setText(text);

				CharSequence subText = group.getSubText();
				// Visibility is set on both branches because a recycled header may still show the
				// sub text or image of the group it held before.
				if (TextUtils.isEmpty(subText)) {
					vh.subText.setVisibility(View.GONE);
				} else {
					vh.subText.setVisibility(View.VISIBLE);
					vh.subText.setText(subText);
				}
				Integer drawableId = group.getDrawableId();
				if (drawableId != null) {
					vh.image.setImageResource(drawableId);
					vh.image.setVisibility(View.VISIBLE);
				} else {
					vh.image.setVisibility(View.GONE);
				}
			}

			return view;
		}

		@Override
		@Nullable
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = (LayoutInflater.from(context).inflate(getChildLayoutResource(), parent, false));

				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			DialogItem item = getChild(groupPosition, childPosition);
			holder.mainText.setText(item.getMainText());
			CharSequence subtext = item.getSubtext();
			if (TextUtils.isEmpty(subtext)) {
				holder.subtext.setVisibility(View.GONE);
			} else {
				holder.subtext.setVisibility(View.VISIBLE);
				holder.subtext.setText(subtext);
			}
			Drawable image = item.getImage();
			IDrawableGetter bitmapGetter = item.getDrawableGetter();
			// A ready drawable wins; only without one does the getter fill the icon view itself,
			// and with neither the icon is hidden.
			if (image == null && bitmapGetter != null) {
				bitmapGetter.get(holder.icon);
				holder.icon.setVisibility(View.VISIBLE);
			} else if (image != null) {
				holder.icon.setImageDrawable(image);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			
			// Runs on every bind so a recycled row never keeps the highlight of the item it showed
			// earlier.
			boolean promoted = item == promotedItem;
			updatePromotedState(convertView, holder, promoted);
			return convertView;
		}

		protected int getChildLayoutResource() {
			return R.layout.dialog_list_item;
		}

		protected void updatePromotedState(View convertView, ViewHolder holder, boolean promoted) {
			if (promoted) {
				convertView.setBackgroundResource(R.color.pressed);
			} else {
				convertView.setBackgroundResource(R.drawable.dialog_btn_bckg);
			}
		}
		
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		/**
		 * Caches the row's text and icon views so getChildView looks them up only when a row is
		 * inflated.
		 */
		static class ViewHolder {
			TextView mainText;
			TextView subtext;
			ImageView icon;

			public ViewHolder(View root) {
				mainText = (TextView) root.findViewById(R.id.main_text);
				subtext = (TextView) root.findViewById(R.id.sub_text);
				icon = (ImageView) root.findViewById(R.id.icon);
			}
		}
		static class GroupViewHolder {
			TextView mainText;
			TextView subText;
			ImageView image;

			public GroupViewHolder(View root) {
				mainText = (TextView) root.findViewById(R.id.title);
				subText = (TextView) root.findViewById(R.id.sub_title);
				image = (ImageView) root.findViewById(R.id.image);
			}
		}

}
