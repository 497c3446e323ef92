/*
 * Shows a region picker, either as an expandable tree or as a flat list filtered by typed text,
 * and returns the chosen region code to the caller under the "result" extra. Callers use the
 * static helpers, which pack the preselected region, the user's region, the selection mode and a
 * caption into the intent. onCreate reads these, builds RegionsAdapter from RegionsComponent data
 * and wires the filter field to it. The adapter flattens the tree into RegionMeta rows and
 * rebuilds them on every expand, collapse or filter change. Every scroll request is stored and
 * replayed once in onResume, and the GodEvent subscriber fills the list once regions become
 * available.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.events.GodEvent;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.objects.system.TopPanelTuner;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.stats.Statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegionActivity extends UpdateableActivity implements IScrollable {

	/**
	 * The mode travels in the intent and decides which regions isSelectable accepts and how the
	 * user's own region is labelled.
	 */
	public enum RegionSelection {
		SEARCH, WALL, COUNTRY;
	}
	
	private ListView listView;
	private RegionsAdapter adapter;
	private ImageView loadingView;
	private View emptyView;
	/**
	 * Holds the last scroll request as (position, smooth flag); every scrollToPosition sets it, so
	 * a scroll issued during onCreate is repeated once the activity resumes.
	 */
	private Pair<Integer, Boolean> pendingScroll;
	/**
	 * Whether RegionsComponent reported its data ready; while false, the loading animation is
	 * shown instead of the list.
	 */
	private boolean available;
	
	RegionsComponent regionsComponent;
	
	public static void startForResult(Activity parent, int requestCode, RegionSelection selection, String selectedRegion, String userRegion, String caption) {
		Intent intent = createIntent(parent, selection, selectedRegion, userRegion, caption);
		parent.startActivityForResult(intent, requestCode);
	}
	
	public static void startWallSelection(Activity parent, int requestCode, String selectedRegion, String userRegion) {
		Intent intent = createIntent(parent, RegionSelection.WALL, selectedRegion, userRegion, L10n.localize("live_region_selection"));
		parent.startActivityForResult(intent, requestCode);
	}
	
	public static void startWallSelectionFromFragment(Fragment parent, int requestCode, String selectedRegion, String userRegion) {
		Intent intent = createIntent(parent.getActivity(), RegionSelection.WALL, selectedRegion, userRegion, L10n.localize("live_region_selection"));
		parent.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * These keys must match those read in onCreate; "result" carries the preselected code in and,
	 * from finishWithRegion, the chosen code back out.
	 */
	private static Intent createIntent(Context ctx, RegionSelection selection, String selectedRegion, String userRegion, String caption) {
		Intent intent = new Intent(ctx, RegionActivity.class);
		intent.putExtra("result", selectedRegion);
		intent.putExtra("userRegion", userRegion);
		intent.putExtra("selection", selection);
		intent.putExtra("caption", caption);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.regionsComponent = RegionsComponent.get();
        String selectedRegion = getIntent().getStringExtra("result");
        String caption = getIntent().getStringExtra("caption");
        String userRegion = getIntent().getStringExtra("userRegion");
        // Callers must supply this extra, since the switch below on a null enum would throw
        // NullPointerException.
        RegionSelection selection = (RegionSelection) getIntent().getSerializableExtra("selection");
        
		setContentView(R.layout.regions_fragment);
		TopPanelTuner.setup((RelativeLayout)findViewById(R.id.parent_pane), caption, null, this);
		
		listView = (ListView) findViewById(android.R.id.list);
		
		available = regionsComponent.isAvailable();
		List<RegionInfo> regions = regionsComponent.getRegions();
		// Asks for a refresh only when no regions are loaded and the config flag allows it.
		if(Config.REPEAT_REGIONS_REQUEST.getBoolean() && regions.size() == 0) {
			regionsComponent.updateRegions();
		}
		Statistics.trackAction("system.action", "regionsOnDemand."+(regions.size() == 0 ? "empty" : "complete"));
			
		// The adapter constructor already expands the tree to the preselected region and scrolls
		// to it.
		adapter = new RegionsAdapter(this, regions, selectedRegion, userRegion, selection);
		listView.setAdapter(adapter);
		
		// In WALL mode the tree is re-expanded around the user's own region; expandToRegion clears
		// first, so this replaces the preselected expansion, and allowMultiple also opens the
		// user's region itself when it has selectable children.
		switch(selection) {
		case WALL:
			adapter.expandToRegion(userRegion, true);
			scrollToRegion(adapter, userRegion, false);
			break;
		default:			
		}

		loadingView = (ImageView) findViewById(R.id.loading);
		((AnimationDrawable)loadingView.getDrawable()).start();
		
		((TextView)findViewById(R.id.empty_message)).setText(L10n.localize("empty_list_regions_filter"));
		((ImageView)findViewById(R.id.empty_icon)).setImageResource(R.drawable.add_friends_main);
		emptyView = findViewById(R.id.empty);
		updateEmptyState();
		
		EditText filter = (EditText) findViewById(R.id.filter);
		filter.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				applyFilter(s.toString());
			}
		});
		
		// Unless the config forces the keyboard, focus moves to the list instead of staying on the
		// filter field.
		if(!Config.REGION_FORCE_KEYBOARD.getBoolean()) {
			listView.requestFocus();
		}
	}
	
	/**
	 * Picks one of three states: loading while regions are unavailable, the empty message when the
	 * adapter has no rows (for example when no region matches the filter), or the list.
	 */
	private void updateEmptyState() {
		if(!available) {
			loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            if(adapter.isEmpty()) {
            	emptyView.setVisibility(View.VISIBLE);
            	listView.setVisibility(View.GONE);
            } else {
            	emptyView.setVisibility(View.GONE);
            	listView.setVisibility(View.VISIBLE);
            }
		}
	}
	
	@Override
	public void scrollToBegin() {
		scrollToPosition(0, false);
	}
	
	private void scrollToRegion(RegionsAdapter adapter, String targetRegion, boolean allowSmoothScroll) {
		int position = adapter.indexOfRegion(targetRegion);
		if(position >= 0) {
			scrollToPosition(position, allowSmoothScroll);
		}
	}
	
	/**
	 * smoothScrollToPosition needs API level 8 or later; otherwise the list jumps with
	 * setSelection.
	 */
	private void scrollToPosition(int position, boolean allowSmoothScroll) {
		if(allowSmoothScroll && Build.VERSION.SDK_INT >= 8) {
			listView.smoothScrollToPosition(position);
		} else {
			listView.setSelection(position);
		}
		this.pendingScroll = new Pair<Integer, Boolean>(position, allowSmoothScroll);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Replays the last scroll once and clears it; any later scroll sets it again, so the next
		// resume repeats that one.
		if(pendingScroll != null) {
			scrollToPosition(pendingScroll.first, pendingScroll.second);
			pendingScroll = null;
		}
	}

	/**
	 * Acts only while regions are still unavailable; once available turns true, later events
	 * change nothing.
	 */
	@Subscribe
	public void updateRegions(GodEvent event) {
		if(!available) {
			//init regions
			available = regionsComponent.isAvailable();
			if(available) {
				List<RegionInfo> regions = regionsComponent.getRegions();
				// setRegions also re-expands the tree to the preselected region and scrolls to it.
				if(regions != null) {
					this.adapter.setRegions(regions);
				}
				updateEmptyState();
			}
		}
	}

	private void applyFilter(final String filter) {
		adapter.setFilter(filter);
		updateEmptyState();
	}
	
	/**
	 * Only the region code is returned; action is "tree" or "filter", depending on which kind of
	 * row was tapped.
	 */
	protected void finishWithRegion(RegionInfo info, String action) {
		Statistics.trackAction("user.action", "regionSelection."+action);
		Intent res = new Intent();
		res.putExtra("result", info.getCode());
		setResult(RESULT_OK, res);
		finish();
	}
	
	

	/**
	 * Flattens the region tree into items. With no filter, the rows are the sorted top regions,
	 * and each expanded region is followed by an optional any-row and its sorted children one
	 * depth deeper. With a filter, each matching selectable region appears once in a flat list.
	 */
	static final class RegionsAdapter extends BaseAdapter {
		final RegionActivity activity;
		final String selectedRegion;
		final String userRegion;
		final RegionSelection selection;
		/**
		 * Intrinsic width of the expand icon, used as the indent step for each depth level.
		 */
		final Integer iconWidth;
		
		final List<String> expandedRegions = new ArrayList<String>();
		private final List<RegionMeta> items = new ArrayList<RegionMeta>();
		/**
		 * Flat source list that is searched only when filtering; the tree view reads top and child
		 * regions from RegionsComponent instead.
		 */
		private List<RegionInfo> regions;
		String filter;
		
		public RegionsAdapter(RegionActivity activity, List<RegionInfo> regions, String selectedRegion, String userRegion, RegionSelection selection) {
			super();
			this.activity = activity;
			this.selectedRegion = selectedRegion;
			this.userRegion = userRegion;
			this.selection = selection;
			this.iconWidth = activity.getResources().getDrawable(R.drawable.region_expand).getIntrinsicWidth();
			
			setRegions(regions);
		}

		private void setRegions(List<RegionInfo> regions) {
			this.regions = regions;
			expandToRegion(selectedRegion, false);
			activity.scrollToRegion(this, selectedRegion, false);
		}

		/**
		 * Clears all expansion, then opens the chain of first parents up to the root so the region
		 * becomes visible. Example: C has parent R, R has parent K, and K has none, so
		 * expandedRegions becomes [R, K]. The region itself is added only with allowMultiple and
		 * selectable children. An unknown id leaves everything collapsed.
		 */
		final void expandToRegion(String regionId, boolean allowMultiple) {
			expandedRegions.clear();
			RegionInfo info = activity.regionsComponent.getRegion(regionId);
			if(info != null) {
				if(hasSelectableChildren(info) && allowMultiple) {
					expandedRegions.add(regionId);
				}
				
				while(info != null) {
					List<String> parents = info.getParents();
					if(parents.size() > 0) {
						String parentId = parents.get(0);
						expandedRegions.add(parentId);
						info = activity.regionsComponent.getRegion(parentId);
					} else {
						break;
					}
				}
			}
			rebuildItems();
		}

		final void rebuildItems() {
			items.clear();
			
			// Filter mode ignores the tree and sorts rows by where the filter text occurs in their
			// titles.
			if(hasFilter()) {
				for(RegionInfo info: this.regions) {
					if(matchesFilter(info)) {
						items.add(new FilterRegionMeta(this, info, 0));
					}
				}
				Collections.sort(items, metaComparator);
			} else {
				List<RegionInfo> top = activity.regionsComponent.getTopRegions();
				Collections.sort(top, infoComparator);
				addMetas(0, top, 0);
				// The loop grows items while walking it, so expanded children inserted after i are
				// visited later and expanded in the same pass. The any-row goes in at ++i so the
				// loop skips it; it carries its parent's code and would otherwise be expanded
				// again on every step. Example: top regions [A, B] with A expanded and selectable
				// and children [a1, a2] give A, any(A), a1, a2, B.
				for(int i = 0; i < items.size(); i++) {
					RegionMeta meta = items.get(i);
					RegionInfo info = meta.info;
					if(expandedRegions.contains(info.getCode())) {
						int depth = meta.depth + 1;
						if(isSelectable(info)) {
							items.add(++i, new AnyRegionMeta(this, info, depth));
						}
						List<RegionInfo> children = activity.regionsComponent.getChildrenRegions(info);
						Collections.sort(children, infoComparator);
						addMetas(i + 1, children, depth);
					}
				}
			}
			notifyDataSetChanged();
		}
		
		/**
		 * Проверяет что регион подходит для выбора и подпадает под фильтр. 
		 * @return true если регион подпадает под фильтр и его можно выбрать
		 */
		private boolean matchesFilter(RegionInfo info) {
			boolean selectable = isSelectable(info);
			// Case-insensitive substring match on the full region name; an empty filter never gets
			// here because hasFilter guards the call.
			boolean filterMatched = activity.regionsComponent.getRegionName(info.getCode(), true).toLowerCase().contains(filter.toLowerCase());
			
			// The user's region is unselectable in WALL mode but still listed when it matches,
			// with its own subtitle; isClickable keeps that row from finishing the activity.
			if(selection == RegionSelection.WALL && filterMatched) {
				if(info.getCode().equals(userRegion)) {
					selectable = true;
				}
			}
			
			boolean result = selectable && filterMatched;
			return result;
		}

		/**
		 * Builds rows in the given order and inserts them as one block at pos. A child is
		 * expandable only when one of its own children is selectable; otherwise it gets a plain
		 * row. The local items shadows the field.
		 */
		public void addMetas(int pos, List<RegionInfo> children, int depth) {
			List<RegionMeta> items = new ArrayList<RegionMeta>();
			for(RegionInfo info: children) {
				if(hasSelectableChildren(info) ) {
					items.add(new ExpandableRegionMeta(this, info, depth));
				} else {
					items.add(new RegionMeta(this, info, depth));
				}
			}
			this.items.addAll(pos, items);
		}

		/**
		 * Checks direct children only, so a region whose selectable descendants are all
		 * grandchildren is shown as a leaf.
		 */
		private boolean hasSelectableChildren(RegionInfo info) {
			List<RegionInfo> children = activity.regionsComponent.getChildrenRegions(info);
			for(RegionInfo r: children) {
				if(isSelectable(r)) {
					//если есть подходящие регионы - раскрываем
					return true;
				}
			}
			return false;
		}

		/**
		 * Проверяет что регион подходит для выбора.
		 * @return true если регион можно выбрать
		 */
		private boolean isSelectable(RegionInfo info) {
			boolean result = true;
			// COUNTRY accepts only countries, and SEARCH accepts anything but cities. WALL needs
			// isWallAvailable, rejects the user's region, and rejects code "0" itself or, in guest
			// mode, regions whose parents include "0".
			switch(selection) {
			case COUNTRY:
				if(info.getRegionType() != RegionInfo.RegionType.COUNTRY) result = false;
				break;
			case SEARCH:
				if(info.getRegionType() == RegionInfo.RegionType.CITY) result = false;
				break;
			case WALL:
				// True only when the region is not the user's and isWallAvailable holds; the
				// non-short-circuit & evaluates both sides.
				boolean notUserCountry = !info.getCode().equals(userRegion)
					& info.isWallAvailable();
				
				if(AppProfile.guestMode) {
					if(info.getParents().contains("0")) result = false;
				} else {
					if(info.getCode().equals("0")) result = false;
				}
				result &= notUserCountry;
				break;
			}
			return result;
		}
		
		private boolean hasFilter() {
			// A null or empty filter counts as no filter.
			return !TextUtils.isEmpty(filter);
		}
		/**
		 * Each change of the filter text rebuilds the whole item list.
		 */
		private void setFilter(String filter) {
			this.filter = filter;
			rebuildItems();
		}
		
		

		/**
		 * Reuses row views with their holders; meta is reassigned on every bind, and click
		 * handlers read it through the view tag, so a recycled row acts on its current region.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
		        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_item, parent, false);
		        holder = new ViewHolder(this);
		        holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
		        holder.titleView = (TextView) convertView.findViewById(R.id.title);
		        holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
		        convertView.setTag(holder);
		      } else {
		    	holder = (ViewHolder)convertView.getTag();
		      }
			holder.meta = getMetaAt(position);
			return holder.meta.bindView(convertView, holder, position);
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return getMetaAt(position);
		}

		/**
		 * Derived from the code's hash, so an any-row gets the same id as the region row just
		 * above it.
		 */
		@Override
		public long getItemId(int position) {
			RegionMeta meta = getMetaAt(position);
			return meta.info.getCode().hashCode();
		}

		public RegionMeta getMetaAt(int position) {
			return this.items.get(position);
		}

		/**
		 * Linear search that returns the first row with this code, so a region row comes before
		 * its any-row; -1 when absent, which scrollToRegion ignores.
		 */
		public int indexOfRegion(String region) {
			int i = 0;
			for(RegionMeta meta: items) {
				if(meta.info.getCode().equals(region)) {
					return i;
				}
				i++;
			}
			return -1;
		}
		
		/**
		 * Used only in filter mode: titles whose match starts earlier come first, and ties fall
		 * back to case-sensitive title order. Example with filter "mo": "Mora" (index 0) sorts
		 * before "Lamo" (index 2).
		 */
		Comparator<RegionMeta> metaComparator = new Comparator<RegionMeta>() {

			@Override
			public int compare(RegionMeta obj1, RegionMeta obj2) {
				String a = obj1.getTitle();
				String b = obj2.getTitle();
				
				int indexA = a.toLowerCase().indexOf(filter.toLowerCase());
				int indexB = b.toLowerCase().indexOf(filter.toLowerCase());
				
				return (indexA == indexB) ? a.compareTo(b) : indexA - indexB;
			}
		};
		
		/**
		 * Case-sensitive comparison of full display names; Collections.sort reorders whichever
		 * list getTopRegions or getChildrenRegions returned.
		 */
		Comparator<RegionInfo> infoComparator = new Comparator<RegionInfo>() {
			@Override
			public int compare(RegionInfo obj1, RegionInfo obj2) {
				return compareByName(obj1, obj2);
			}
			
			public int compareByName(RegionInfo obj1, RegionInfo obj2) {
				String a = activity.regionsComponent.getRegionName(obj1.getCode(), true);
				String b = activity.regionsComponent.getRegionName(obj2.getCode(), true);
				return a.compareTo(b);
			}			
		};

		/**
		 * Stored as the row view's tag; meta changes on every getView, so click handlers find the
		 * row's current region.
		 */
		static final class ViewHolder {
			final RegionsAdapter adapter;
			RegionMeta meta;
			ImageView iconView;
			TextView titleView;
			TextView subtitleView;
			ViewHolder(RegionsAdapter adapter) {
				this.adapter = adapter;
			}
		}

		/**
		 * Leaf row indented one step further than an expandable row at the same depth, so its
		 * title lines up with text placed after an expand icon. Example with an icon width of 24
		 * at depth 1: leaf padding is 48, and an expandable row has padding 24 plus the 24-wide
		 * icon.
		 */
		static class RegionMeta {
			protected final int depth;
			protected final RegionInfo info;
			final RegionsAdapter adapter;
			
			public RegionMeta(RegionsAdapter adapter, RegionInfo info, int depth) {
				this.adapter = adapter;
				this.info = info;
				this.depth = depth;
			}
			public String getTitle() {
				return adapter.activity.regionsComponent.getRegionName(info.getCode(), true);
			}
			public View bindView(View view, ViewHolder holder, int position) {
				//pad the item
				int startPadding = (this.depth + 1) * adapter.iconWidth;
				view.setPadding(startPadding, 0, 0, 0);
				
				//hide expand icon
				holder.iconView.setVisibility(View.GONE);
				
				String title = getTitle();
				holder.titleView.setText(title);
				
				String subtitle = buildSubtitle(info);
				if(TextUtils.isEmpty(subtitle)) {
					holder.subtitleView.setVisibility(View.GONE);
				} else {
					holder.subtitleView.setVisibility(View.VISIBLE);
					holder.subtitleView.setText(subtitle);
				}
				
				// Taps finish the activity with the region held by the holder's current meta.
				if(isClickable()) {
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ViewHolder viewHolder = (ViewHolder) v.getTag();
							RegionInfo selectedRegion = viewHolder.meta.info;
							adapter.activity.finishWithRegion(selectedRegion, "tree");
						}
					});
				} else {
					view.setClickable(false);
				}
				return view;
			}
			
			/**
			 * Only WALL mode blocks a row, and only the one for the user's own region.
			 */
			protected boolean isClickable() {
				boolean result = true;
				switch(adapter.selection) {
				case WALL:
					if(info.getCode().equals(adapter.userRegion)) {
						return false;
					}
					break;
				}
				return result;
			}
			
			/**
			 * Joins up to two notes with ", ": a my-region note whose wording depends on WALL
			 * mode, and a current-choice note when the region is the preselected one. An empty
			 * result hides the subtitle view.
			 */
			protected String buildSubtitle(RegionInfo info) {
				StringBuilder subtitle = new StringBuilder();
				
				if(info.getCode().equals(adapter.userRegion)) {
					switch(adapter.selection) {
					case WALL:
						subtitle.append(L10n.localize("my_region_not_availiable_for_guest_live"));
						break;
					default:
						subtitle.append(L10n.localize("my_region"));
						break;
					}
				}
				
				if(info.getCode().equals(adapter.selectedRegion)) {
					subtitle.append((subtitle.length() > 0 ? ", " : ""));
					subtitle.append(L10n.localize("current_choice"));
				}
				
				return subtitle.toString();
			}
			
		}
		
		/**
		 * Row for a region with selectable children; tapping it toggles expansion instead of
		 * selecting it.
		 */
		static class ExpandableRegionMeta extends RegionMeta {
			final RegionsAdapter adapter;
			
			public ExpandableRegionMeta(RegionsAdapter adapter, RegionInfo info, int depth) {				
				super(adapter, info, depth);
				this.adapter = adapter;
			}
			
			@Override
			public View bindView(View view, ViewHolder holder, int position) {
				//pad the item
				int startPadding = depth * adapter.iconWidth;
				view.setPadding(startPadding, 0, 0, 0);
				
				//show expand icon
				holder.iconView.setVisibility(View.VISIBLE);
				boolean isExpanded = adapter.expandedRegions.contains(info.getCode());
				holder.iconView.setImageResource(isExpanded ? R.drawable.region_expand : R.drawable.region_close);
				
				String title = getTitle();
				holder.titleView.setText(title);
				
				String subtitle = buildSubtitle(info);
				if(TextUtils.isEmpty(subtitle)) {
					holder.subtitleView.setVisibility(View.GONE);
				} else {
					holder.subtitleView.setVisibility(View.VISIBLE);
					holder.subtitleView.setText(subtitle);
				}
				
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ViewHolder viewHolder = (ViewHolder) v.getTag();
						String clickedRegion = viewHolder.meta.info.getCode();
						// remove returns true when the region was expanded, so one call both tests
						// and collapses; otherwise the region is added. Only a newly expanded
						// region is scrolled into view, smoothly.
						boolean isExpand = adapter.expandedRegions.remove(clickedRegion);
						if(!isExpand) {
							adapter.expandedRegions.add(clickedRegion);
						}
						adapter.rebuildItems();
						if(!isExpand) {
							//scroll to the newly expanded region
							adapter.activity.scrollToRegion(adapter, clickedRegion, true);
						}
					}
				});
				return view;
			}
		}
		
		/**
		 * Row placed right after an expanded selectable region, one level deeper; picking it
		 * returns the parent's own code, and it is always clickable.
		 */
		static class AnyRegionMeta extends RegionMeta {
			
			final RegionsAdapter adapter;
			
			public AnyRegionMeta(RegionsAdapter adapter, RegionInfo info, int depth) {				
				super(adapter, info, depth);
				this.adapter = adapter;
			}

			@Override
			public String getTitle() {
				return L10n.localize("region_any_child", adapter.activity.regionsComponent.getRegionName(info.getCode(), true));
			}

			@Override
			protected boolean isClickable() {
				return true;				
			}
		}
		
		/**
		 * Filter-mode row with a fixed one-step indent, no expand icon, the matched text
		 * highlighted and the chain of parents as its subtitle.
		 */
		static final class FilterRegionMeta extends RegionMeta {
			final RegionsAdapter adapter;
			public FilterRegionMeta(RegionsAdapter adapter, RegionInfo info, int depth) {
				super(adapter, info, depth);
				this.adapter = adapter;
			}
			
			@Override
			public View bindView(View view, ViewHolder holder, int position) {
				view.setPadding(adapter.iconWidth, 0, 0, 0);
				
				holder.iconView.setVisibility(View.GONE);
				
				String title = getTitle();
				
				SpannableString highlightedTitle = new SpannableString(title);
				// The span covers filter-length characters from the first case-insensitive match
				// and is set only when that range fits inside the title.
				int match = title.toLowerCase().indexOf(adapter.filter.toLowerCase());
				
				final int yellow = 0x55ffff00;
				if (match >= 0 && adapter.filter.length() + match <= title.length()) {
					BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(yellow);					
					highlightedTitle.setSpan(backgroundColorSpan, match, match + adapter.filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				holder.titleView.setText(highlightedTitle);
				
				String subtitle = buildSubtitle(info);
				if(TextUtils.isEmpty(subtitle)) {
					holder.subtitleView.setVisibility(View.GONE);
				} else {
					holder.subtitleView.setVisibility(View.VISIBLE);
					holder.subtitleView.setText(subtitle);
				}
				
				if(isClickable()) {
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ViewHolder viewHolder = (ViewHolder) v.getTag();
							RegionInfo selectedRegion = viewHolder.meta.info;
							adapter.activity.finishWithRegion(selectedRegion, "filter");
						}
					});
				} else {
					view.setClickable(false);
				}
				return view;
			}
			
			@Override
			protected String buildSubtitle(RegionInfo info) {
				// In WALL mode the user's region shows only its unavailable note instead of a
				// parent path.
				if(info.getCode().equals(adapter.userRegion) && (adapter.selection == RegionSelection.WALL)) {
					return L10n.localize("my_region_not_availiable_for_guest_live");
				}
				
				//list of parent region names, nearest last
				StringBuilder subtitle = new StringBuilder();
				// Walks first parents up to the root, prepending "name, " at each step. Example: C
				// under R under K builds "K, R, ", and the final substring drops the trailing ", "
				// to give "K, R". A top region yields an empty string and so shows no subtitle.
				while(true) {
					List<String> parents = info.getParents();
					if(parents.size() > 0) {
						String parent = parents.get(0);						
						RegionInfo parentInfo = adapter.activity.regionsComponent.getRegion(parent);
						subtitle.insert(0, ", ").insert(0, adapter.activity.regionsComponent.getRegionName(parentInfo.getCode(), true));
						info = parentInfo;
					} else {
						break;
					}
				}
				return subtitle.substring(0, subtitle.length() > 1 ? subtitle.length() - 2 : 0);
			}
		}
	}
}
