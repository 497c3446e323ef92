/*
 * Shows present categories in a grid dialog: each non-empty category appears as a full-width
 * header followed by at most one row of its present previews. Tapping a header opens
 * GiftChoiceActivity for that category, and tapping a preview constructs a GiftSenderProcessor for
 * that present. onCreate takes the recipient uid and source strings from the arguments or saved
 * state and fixes them into CategoryAdapter. The adapter's flat item list mixes PresentCategory
 * headers and Long present ids, and getItemViewType tells them apart for the holders and for
 * GridSnapSizeLookup.
 */
package drug.vokrug.utils.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.material.GiftChoiceActivity;
import drug.vokrug.activity.material.GiftSenderProcessor;
import drug.vokrug.activity.material.main.ViewHolder;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.image.PresentCategory;
import drug.vokrug.utils.image.PresentsProvider;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PresentCategoriesDialog extends DialogFragment {

	public static final String UID = "uid";
	/**
	 * Sentinel used when no recipient uid is given; onCreate turns it into a null uid for the
	 * adapter.
	 */
	public static final Long UNDEF_VALUE = -1L;
	private CategoryAdapter adapter;
	private Long uid;
	private String source;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null here; unifySource is always read from the arguments,
		// since onSaveInstanceState does not store it.
		String unifySource = getArguments().getString("unifySource");
		if (savedInstanceState == null) {
			uid = getArguments().getLong(UID, UNDEF_VALUE);
			source = getArguments().getString("sourceInfo");
		} else {
			uid = savedInstanceState.getLong(UID);
			source = savedInstanceState.getString("sourceInfo");
		}
		// A uid of -1 (UNDEF_VALUE) reaches the adapter, and so both click targets, as null.
		adapter = new CategoryAdapter(
				(BaseFragmentActivity) getActivity(),
				PresentsProvider.getInstance().getCategories(),
				getColumnCount(),
				UNDEF_VALUE.equals(uid) ? null : uid,
				source,
				unifySource
		);
	}

	private int getColumnCount() {
		// Portrait gives 3 columns; landscape, and any other orientation value, gives 5.
		int rotation = getResources().getConfiguration().orientation;
		return rotation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(UID, uid);
		outState.putString("sourceInfo", source);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_present_categories, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.list);

		recyclerView.setAdapter(adapter);

		// Recomputed from the current orientation, so it matches the value the adapter used to cap
		// each category at one row.
		int columnCount = getColumnCount();
		GridLayoutManager manager = new GridLayoutManager(getContext(), columnCount);
		manager.setSpanSizeLookup(new GridSnapSizeLookup(adapter, columnCount));
		recyclerView.setLayoutManager(manager);
	}

	private static class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> {

		public static final int CATEGORY = 0;
		public static final int GIFT = 1;

		private final BaseFragmentActivity activity;
		/**
		 * Raw list of PresentCategory headers and Long present ids in display order; the casts in
		 * the click handler and in bind depend on this mix.
		 */
		private final List items;
		private final Long uid;
		private final String source;
		private final @UnifyStatistics.AndroidAppGiftSourcesSource String unifySource;

		public CategoryAdapter(BaseFragmentActivity activity,
				List<PresentCategory> categories,
				int columnCount,
				@Nullable Long uid,
				@Nullable String source,
				@UnifyStatistics.AndroidAppGiftSourcesSource String unifySource) {
			this.activity = activity;
			this.uid = uid;
			this.source = source;
			this.unifySource = unifySource;
			// Example with columnCount 3: a category of 5 presents adds its header and the first 3
			// ids, which is one full row; a category of 2 adds the header and 2 ids; an empty
			// category adds nothing.
			items = new ArrayList();
			for (PresentCategory category : categories) {
				if (!category.presents.isEmpty()) {
					items.add(category);
				}
				for (int i = 0; i < columnCount && i < category.presents.size(); i++) {
					items.add(category.presents.get(i).id);
				}
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The item is looked up by position at click time rather than captured here, because
			// one holder is rebound to many positions.
			Consumer<Integer> onClickConsumer = (position) -> {
				switch (getItemViewType(position)) {
					case CATEGORY:
						PresentCategory category = (PresentCategory) items.get(position);
						GiftChoiceActivity.start(activity, uid, category.id, source, unifySource);
						break;
					case GIFT:
						Long id = (Long) items.get(position);
						new GiftSenderProcessor(activity, id, uid, source, unifySource);
						break;
				}
			};
			LayoutInflater inflater = LayoutInflater.from(activity);
			switch (viewType) {
				case CATEGORY:
					return new CategoryHolder(inflater.inflate(R.layout.category_layout, null), onClickConsumer);
				case GIFT:
					return new ImageHolder(inflater.inflate(R.layout.item_present, null), onClickConsumer);
			}
			return null;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			holder.bind(items.get(position));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public int getItemViewType(int position) {
			Object item = items.get(position);
			if (item instanceof PresentCategory) {
				return CATEGORY;
			}
			return GIFT;
		}
	}

	private static class CategoryHolder extends ViewHolder<PresentCategory> {

		private final TextView category;
		private final TextView itemsCount;

		public CategoryHolder(View itemView, final Consumer<Integer> onClickConsumer) {
			super(itemView);
			category = (TextView) itemView.findViewById(R.id.category_name);
			itemsCount = (TextView) itemView.findViewById(R.id.items_count);
			itemView.setOnClickListener((view) -> {
				try {
					// The try/catch is needed because RxJava's Consumer.accept declares Exception;
					// any failure in the click handler is printed and swallowed.
					onClickConsumer.accept(getAdapterPosition());
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}

		@Override
		public void bind(PresentCategory data) {
			category.setText(data.name);
			// Shows the category's total number of presents, not the at most columnCount previews
			// listed under it.
			itemsCount.setText(String.valueOf(data.presents.size()));
		}
	}

	private static class ImageHolder extends ViewHolder<Long> {

		public ImageHolder(View itemView, final Consumer<Integer> onClickConsumer) {
			super(itemView);
			itemView.setOnClickListener((view) -> {
				try {
					onClickConsumer.accept(getAdapterPosition());
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}

		@Override
		public void bind(Long id) {
			// The item view itself is cast to ImageView, so the root of the item_present layout
			// must be an ImageView.
			PresentsProvider.getInstance().loadSmallPresent(id, (ImageView)itemView);
		}
	}

	private class GridSnapSizeLookup extends GridLayoutManager.SpanSizeLookup {

		private final RecyclerView.Adapter adapter;
		private final int columnCount;

		public GridSnapSizeLookup(RecyclerView.Adapter adapter, int columnCount) {
			this.adapter = adapter;
			this.columnCount = columnCount;
		}

		@Override
		public int getSpanSize(int position) {
			int itemViewType = adapter.getItemViewType(position);
			if (itemViewType == CategoryAdapter. GIFT) {
				return 1;
			}
			return columnCount;
		}
	}
}
