/*
 * Builds a tab screen from the tabs a subclass supplies, gives each tab a background according to
 * where it sits relative to the selected tab, and shows a notification badge on each tab. Each
 * onResume registers with UpdateableActivity and rebuilds everything through createTabs: sort by
 * orderInTabs, find the lowest and highest order, fill the TabHost, size the tabs, then paint
 * them. A tab change goes through doOnTabChanged, which records the new tag, repaints, and sends
 * update flag 0x1000 through ClientCore. update reacts to that flag by refreshing the badges. The
 * tabs map and currentTabTag are shared by all these steps.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.objects.system.IDataDescriptor;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ConfigManager;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.utils.CollectionUtils;
import drug.vokrug.utils.UserInfoStorage;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public abstract class OurTabActivity extends TabActivity implements IUpdateLitener {
	private Map<String, TabInfo> tabs;
	/**
	 * Lowest and highest orderInTabs among the current tabs, recomputed in createTabs;
	 * makeTabGrafics uses them to pick the selectedMostLeft and selectedMostRight images.
	 */
	private int firstTabIndex;
	private int lastTabIndex;
	private Animation animIn;
	private Animation animOut;

	/**
	 * Survives each rebuild in createTabs, so the same tab is selected again after onResume.
	 */
	private String currentTabTag;

	enum TabPosition {
		selected, selectedMostRight, selectedMostLeft, rightNearSelected, leftNearSelected, right, left
	}

	abstract int getImageId(TabPosition position);

	abstract Map<String, TabInfo> getTabs();

	abstract int getTabsUniqeCode();

	/**
	 * Divisor applied to the smaller screen side to get the tab height.
	 */
	abstract int getHeightRatioToScreen();

	/**
	 * When ClientCore has no instance yet, an empty map is returned instead of calling getTabs, so
	 * no tabs are built.
	 */
	private Map<String, TabInfo> internalGetTabs() {
		if (ClientCore.getInstance() == null) {
			return new HashMap<String, TabInfo>();
		}
		return getTabs();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		animOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setTabDimensions();
	}

	/**
	 * First marks the selected tab's notifications as shown, so its own badge text can clear.
	 * Badges are touched only while a current user exists. With non-empty text, the badge is
	 * orange for a warning and red otherwise, and it fades in only when it goes from GONE to
	 * VISIBLE. With empty text, a visible badge fades out and becomes GONE.
	 */
	private void updateIndicators() {
		boolean animationsEnabled = ConfigManager.getInstance().getBooleanValue(
				"animations.tab.notifier.enabled");
		if (getCurrentTabTag() != null) {
			TabInfo ti = tabs.get(getCurrentTabTag());
			if (ti != null && ti.getDataDescription() != null) {
				ti.getDataDescription().markAllNotificationsAsShown();
			}
			for (TabInfo tab : tabs.values()) {
				if (tab.getDataDescription() != null && tab.notificator != null
						&& UserInfoStorage.getCurrentUser() != null) {
					CharSequence text = tab.getDataDescription().getNotificationText();
					if (!TextUtils.isEmpty(text)) {
						tab.notificator.setBackgroundResource(tab.getDataDescription().isNotificationWarning() ? R.drawable.indicator_bckgrnd_orange
										: R.drawable.indicator_bckgrnd_red);
						tab.notificator.setText(text);

						if (tab.notificator.getVisibility() == View.GONE) {
							tab.notificator.setVisibility(View.VISIBLE);
							if (animationsEnabled) {
								tab.notificator.startAnimation(animIn);
							}
						}
					} else if (tab.notificator.getVisibility() == View.VISIBLE) {
						if (animationsEnabled) {
							tab.notificator.startAnimation(animOut);
						}
						tab.notificator.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Refreshes badges only when the client state check passes and bit 0x1000 is set in the
	 * non-user updates.
	 */
	public void update(Updates updates) {
		if (UpdateableActivity.checkClientState(this)) {
			if ((updates.getNonUserUpdates() & 0x1000) != 0) {
				updateIndicators();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		UpdateableActivity.onResume(this);
		createTabs();
		// Builds the same 0x1000 update locally so the badges are filled right after the tabs are
		// rebuilt.
		update(new Updates().addNonUserUpdate(0x1000));
	}

	@Override
	protected void onPause() {
		super.onPause();
		UpdateableActivity.onPause(this);
	}

	/**
	 * The comparator sorts ascending by orderInTabs. The min and max start from 100 and -100, so
	 * orders 0, 1, 2 give firstTabIndex 0 and lastTabIndex 2.
	 */
	private synchronized void createTabs() {
		tabs = CollectionUtils.sortByValue(internalGetTabs(),
				new Comparator<Map.Entry<String, TabInfo>>() {
					public int compare(Map.Entry<String, TabInfo> o1, Map.Entry<String, TabInfo> o2) {
						return o1.getValue().orderInTabs - o2.getValue().orderInTabs;
					}
				});
		firstTabIndex = 100;
		lastTabIndex = -100;
		for (TabInfo ti : tabs.values()) {
			firstTabIndex = Math.min(firstTabIndex, ti.orderInTabs);
			lastTabIndex = Math.max(lastTabIndex, ti.orderInTabs);
		}
		// Filling must come first, because setTabDimensions and makeTabGrafics use the tabView
		// that fillTabHostWithTabs stores.
		fillTabHostWithTabs();
		setTabDimensions();
		makeTabGrafics();
	}

	private void fillTabHostWithTabs() {
		// The listener is detached while tabs are cleared and re-added, so these programmatic
		// switches do not run doOnTabChanged.
		getTabHost().setOnTabChangedListener(null);
		getTabHost().setCurrentTab(0);
		getTabHost().clearAllTabs();
		for (final String tag : tabs.keySet()) {
			// With no saved tag, the first tag in sorted order becomes the current one.
			if (getCurrentTabTag() == null || getCurrentTabTag().length() == 0) {
				saveCurrentTab(tag);
			}
			TabHost.TabSpec tabSpec = getTabHost().newTabSpec(tag);

			ViewGroup indicatorView = (ViewGroup) LayoutInflater.from(OurTabActivity.this).inflate(
					R.layout.tab_indicator, null);
			TextView tabText = (TextView) indicatorView.findViewById(R.id.tab_text);
			tabText.setText(tabs.get(tag).tabName);
			// Touching the indicator of the tab that is already selected asks its activity to
			// scroll to the start if it implements IScrollable. Returning true then consumes the
			// touch. In every other case false is returned, so the TabHost handles the selection.
			// Any error is swallowed.
			indicatorView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean result = false;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						try {
							if (tag.equals(getCurrentTabTag())) {
								Activity activity = getLocalActivityManager().getActivity(tag);
								if (activity != null && activity instanceof IScrollable) {
									((IScrollable) activity).scrollToBegining();
									result = true;
								}
							}
						} catch (Throwable e) {
						}
						break;
					}

					return result;
				}
			});
			tabSpec.setIndicator(indicatorView);
			tabSpec.setContent(tabs.get(tag).content);
			getTabHost().addTab(tabSpec);
			// The indicator and badge views are kept for later sizing, painting and badge updates.
			tabs.get(tag).tabView = indicatorView;
			tabs.get(tag).notificator = (TextView) indicatorView
					.findViewById(R.id.tab_indicator_text);
		}

		if (getCurrentTabTag() != null && getCurrentTabTag().length() > 0) {
			getTabHost().setCurrentTabByTag(getCurrentTabTag());
		}

		// Installed only after the tabs exist. Each tab change the user makes runs doOnTabChanged
		// and then hides the soft keyboard.
		getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {
				doOnTabChanged(tabId);
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getTabHost().getWindowToken(), 0);
				} catch (Throwable e) {
					// if any error occurs just don't hide keyboard
				}
			}

		});
	}

	/**
	 * The first pass finds the selected tab's order by a case-insensitive tag match, and stays 0
	 * if nothing matches. For example, with orders 0 to 4 and tab 2 selected: 1 is
	 * leftNearSelected, 3 is rightNearSelected, 0 is left and 4 is right. If tab 0 were selected
	 * instead, it would get selectedMostLeft.
	 */
	private void makeTabGrafics() {
		int currentTabIndex = 0;
		for (Map.Entry<String, TabInfo> tab : tabs.entrySet()) {
			if (tab.getKey().equalsIgnoreCase(getCurrentTabTag())) {
				currentTabIndex = tab.getValue().orderInTabs;
			}
		}

		for (Map.Entry<String, TabInfo> tab : tabs.entrySet()) {
			TabPosition pos;
			if (tab.getKey().equalsIgnoreCase(getCurrentTabTag())) {
				// Checked before lastTabIndex, so a single tab, which is both first and last, gets
				// selectedMostLeft.
				if (tab.getValue().orderInTabs == firstTabIndex) {
					pos = TabPosition.selectedMostLeft;
				} else if (tab.getValue().orderInTabs == lastTabIndex) {
					pos = TabPosition.selectedMostRight;
				} else {
					pos = TabPosition.selected;
				}
			} else if (tab.getValue().orderInTabs == currentTabIndex - 1) {
				pos = TabPosition.leftNearSelected;
			} else if (tab.getValue().orderInTabs == currentTabIndex + 1) {
				pos = TabPosition.rightNearSelected;
			} else {
				if (tab.getValue().orderInTabs < currentTabIndex) {
					pos = TabPosition.left;
				} else {
					pos = TabPosition.right;
				}
			}
			((TextView) tab.getValue().tabView.findViewById(R.id.tab_text))
					.setBackgroundResource(getImageId(pos));
		}
	}

	private void setTabDimensions() {
		if (tabs.size() == 0) {
			return;
		}
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// For example, a 480x800 display with a ratio of 8 gives tabs 60 px high.
		int size = Math.min(height, width) / getHeightRatioToScreen();

		// zero width with weight 1 spreads the tabs evenly
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, size);
		layoutParams.weight = 1;
		// All tabs share one LayoutParams instance.
		for (TabInfo ti : tabs.values()) {
			ti.tabView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Called by the TabHost listener with the tag of the newly selected tab. The 0x1000 update
	 * lets every listener, this activity included, refresh its badges.
	 */
	void doOnTabChanged(String tabId) {
		TabInfo ti = tabs.get(tabId);
		saveCurrentTab(tabId);
		makeTabGrafics();
		if (ti.getDataDescription() != null) {
			ti.getDataDescription().markAllNotificationsAsShown();
		}
		ClientCore.getInstance().updateUI(new Updates().addNonUserUpdate(0x1000));
	}

	/**
	 * The name, content intent, order and data descriptor are fixed at construction. tabView and
	 * notificator are set by fillTabHostWithTabs.
	 */
	public class TabInfo {

		private final Intent content;
		private final String tabName;
		private final int orderInTabs;
		private final IDataDescriptor dataDescription;
		private View tabView;
		private TextView notificator;

		public TabInfo(String tabName, Intent content, int orderInTabs,
				IDataDescriptor dataDescription) {
			this.content = content;
			this.tabName = tabName;
			this.orderInTabs = orderInTabs;
			this.dataDescription = dataDescription;
		}

		public Intent getContent() {
			return content;
		}

		public IDataDescriptor getDataDescription() {
			return dataDescription;
		}
	}

	private void saveCurrentTab(String tabTag) {
		currentTabTag = tabTag;
	}

	private String getCurrentTabTag() {
		return currentTabTag;
	}

}
