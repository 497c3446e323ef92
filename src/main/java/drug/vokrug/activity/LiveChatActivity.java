/*
 * Shows live chat walls as three list pages: the user's own region, then either wall "0" for users
 * flagged as Russian or a user-chosen wall, then another chosen wall. Each page gets a message
 * input priced for its region, plus a hidden panel that replaces it while the user is blocked from
 * live chat. Sending goes through BillingUtils as a paid action, and on success posts the message
 * with SendMessageToLiveChatCommand. Chosen walls come from the preference manager's enabled walls
 * list. Changes to that list, or a region picked in another activity, are spread across the
 * chosen-wall pages.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.RegionStorage;
import drug.vokrug.system.command.SendMessageToLiveChatCommand;
import drug.vokrug.system.storage.LiveChatLIIStorage;
import drug.vokrug.system.storage.SetupableLiveChatLIIStorage;
import drug.vokrug.system.storage.SwitchableLiveChatLIIStorage;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.IPreferenceManager;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.PreferenceManager;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.impl.Billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveChatActivity extends ListActivity implements IPreferenceManager.IPreferenceChangeListener {
	
	/**
	 * Longest region name shown in a page title before it is cut and given an ellipsis.
	 */
	private static final int MAX_REGION_NAME = 14;
	public static final int REGIONS_REQUSET_CODE = 3465;
		
	/**
	 * Built once in getListsParams and assumed non-null by onResume, onActivityResult and
	 * onPreferenceChanged.
	 */
	private List<LiveChatLIIStorage> storages;
	
	/**
	 * Both lists get one entry per tuneListContainer call, in call order, and update pairs them by
	 * index.
	 */
	private final List<View> messagePanels = new ArrayList<View>();
	private final List<View> blockPanels = new ArrayList<View>();
	
	@Override
	protected void tuneListContainer(ViewGroup listContainer, final int pageIndex) {
		super.tuneListContainer(listContainer, pageIndex);
		OnSendText os = new OnSendText() {
			@Override
			public void send(String text) {
				sendMessage(pageIndex, text);
			}
		};
		// The button label includes the price of this page's paid service, which depends on the
		// page's region.
		View messagePanel = MessageBuilder.getMessagePanel("", null, os, MessageBuilder.getSendButtonTextWithPrice(this, L10n.localize("send"), getPaidService(pageIndex).getCost()), true, true, true, InputFilters.LIVE_CHAT, false, this, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		
		View blockPanel = LayoutInflater.from(this).inflate(R.layout.live_chat_blocked_panel_layout, null);
		// Starts hidden; update decides which of the two panels is visible.
		blockPanel.setVisibility(View.GONE);
		
		messagePanels.add(messagePanel);
		blockPanels.add(blockPanel);
		
		listContainer.addView(messagePanel);
		listContainer.addView(blockPanel);
	}
	
	private void sendMessage(final int pageIndex, final String message) {
		final String rid = getRegionId(pageIndex);
		// A page whose wall is not chosen yet has no region id, so the user gets a message instead
		// of a purchase.
		if (TextUtils.isEmpty(rid)) {
			DialogBuilder.showMessage(L10n.localize("reverted_world"), this);
		} else {
			final IPaidService paidService = getPaidService(pageIndex);
			IPurchaseExecutor purchaseExecutor = new IPurchaseExecutor() {
	
				// Timestamp created when billing asks for purchase parameters, and sent with the
				// message so the message is tied to that purchase.
				Long unique;
				
				@Override
				public void purchasedFromWallet() {
					// Paying from the wallet sends no purchase timestamp, unlike the purchased
					// path below.
					sendMessage(pageIndex, message, null);
				}
				
				@Override
				public Object[] getPurchaseParams() {
					unique = System.currentTimeMillis();
					return new Object[]{unique};
				}
				
				@Override
				public void purchased(IServicePurchase purchase) {
					sendMessage(pageIndex, message, unique);
				}
			};
			BillingUtils.executePaidAction(this, paidService, "live_service_cost_description", Statistics.PaymentActions.liveChat, purchaseExecutor);
		}
	}
	
	
	private IPaidService getPaidService(int pageIndex) {
		final String rid = getRegionId(pageIndex);
		RegionInfo ri = RegionStorage.getInstance().getRegion(rid);
		CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
		String serviceId = null;
		// Service choice: own region uses "6"; a region known to RegionStorage uses its pay code;
		// wall "0" for a Russian user uses "9"; anything else uses "a".
		if (cui.getRegionId().equals(rid)) {
			serviceId = "6";
		} else if (ri != null) {
			serviceId = ri.getPayCode();
		} else {
			if (cui.isRussian() && "0".equals(rid)) {
				serviceId = "9";
			} else {
				serviceId = "a";
			}
		}
		return Billing.getInstance().getPaidService(serviceId);
	}
	
	private void sendMessage(final int pageIndex, final String message, Long unique) {
		
		final String rid = getRegionId(pageIndex);
		// Sending to a wall also adds it to the enabled walls in preferences.
		PreferenceManager.getInstance().enableWall(rid);
		new SendMessageToLiveChatCommand(message, rid, unique).send();
	
		// Update code 2 is the bit this activity adds in getUpdateCodes, so this refreshes its own
		// pages.
		update(new Updates().addNonUserUpdate(2));	
	}
	
	@Override
	protected ListParams[] getListsParams() {
		if (storages == null) {
			CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
			boolean isDgvgUser = cui.isRussian();
			// Copied into an ArrayList because the walls assigned below are removed from it, and a
			// list from Arrays.asList cannot shrink.
			List<String> enabledWallIds = new ArrayList<String>(Arrays.asList(PreferenceManager.getInstance().getEnabledWalls()));
			storages = new ArrayList<LiveChatLIIStorage>();
			
			String rid = cui.getRegionId();
			// The own region and, for Russian users, "0" get fixed pages, so they are removed to
			// keep them off the chosen-wall pages.
			enabledWallIds.remove(rid);
			storages.add(new SwitchableLiveChatLIIStorage(rid));
			if (isDgvgUser) {
				enabledWallIds.remove("0");
				storages.add(new SwitchableLiveChatLIIStorage("0"));
			} else {
				// Chosen walls are handed out in preference order; a page gets null when none are
				// left.
				String rid1 = enabledWallIds.size() == 0 ? null : enabledWallIds.remove(0);
				storages.add(new SetupableLiveChatLIIStorage(rid1));
			}
			String rid2 = enabledWallIds.size() == 0 ? null : enabledWallIds.remove(0);
			storages.add(new SetupableLiveChatLIIStorage(rid2));
		}
		
		// Sized 3 to match the three storages that are always added above.
		ListParams[] result = new ListParams[3];
		for (int i =0; i < storages.size(); i++) {
			LiveChatLIIStorage storage = storages.get(i);
			String rid = storage.getRegionId();
			
			String regionName;
			if (rid == null) {
				regionName = L10n.localize("chosen_live_chat");
			} else {
				regionName = RegionStorage.getInstance().getRegionName(rid, true);
			}
			// Example: a 20-character name becomes its first 14 characters plus "...", 17
			// characters in all.
			if (regionName.length() > MAX_REGION_NAME) {
				regionName = regionName.substring(0, MAX_REGION_NAME).concat("..."); 
			}
			result[i] = new ListParams(ListType.LIST, storage, regionName);
		}
		
		return result;
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager.getInstance().addPreferenceListener(IPreferenceManager.PreferenceType.WALL, this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		int currentScreen = getCurrentScreen();
		LiveChatLIIStorage currentScreenStorage = storages.get(currentScreen);
		// If the current page's wall is disabled, the loop moves to each enabled page in turn, so
		// it ends on the last one: with page 0 disabled and pages 1 and 2 enabled it ends on page
		// 2.
		if (!currentScreenStorage.isEnabled()) {
			for (LiveChatLIIStorage storage: storages) {
				if (storage.isEnabled()) {
					setCurrentScreen(storages.indexOf(storage));
				}
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in onCreate before the storages are destroyed and
		// dropped.
		PreferenceManager.getInstance().removePreferenceListener(this);
		try {
			for (LiveChatLIIStorage llis: storages) {
				llis.destroy();
			}
			storages = null;
		} catch (Throwable th) {	
		}
	}

	@Override
	public boolean useHandMadeAutoScrollForRevertedLists() {
		return true;
	}
	
	@Override
	public boolean isMainPagePart() {
		return true;
	}
	
	@Override
	public int getUpdateCodes() {
		return super.getUpdateCodes() | 2;
	}
	
	@Override
	public void update(Updates updates) {
		super.update(updates);
		for (int i = 0; i < messagePanels.size(); i++) {
			View blockPanel = blockPanels.get(i);
			View messagePanel = messagePanels.get(i);
			// Panels are switched only when the block state differs from what is shown, so
			// repeated updates do not reset visibility.
			if (UserInfoStorage.getCurrentUser().getTimeToUnblockLiveChat() > 0) {
				if (blockPanel.getVisibility() == View.GONE) {
					blockPanel.setVisibility(View.VISIBLE);
					messagePanel.setVisibility(View.GONE);
				}			
			} else {
				if (messagePanel.getVisibility() == View.GONE) {
					blockPanel.setVisibility(View.GONE);
					messagePanel.setVisibility(View.VISIBLE);
				}
			}
		}		
		updateNavigationTexts();
	}
		
	private String getRegionId(int fromPageIndex) {
		// The cast holds because every page's storage comes from the storages list of live chat
		// storages.
		LiveChatLIIStorage llis = (LiveChatLIIStorage) getList(fromPageIndex).getStorage();
		return llis.getRegionId();
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (LiveChatLIIStorage llis: storages) {
			// A region picked elsewhere is accepted only on RESULT_OK with a "result" extra, and
			// only for the setupable page whose selection request code matches.
			if (data != null && data.hasExtra("result") && resultCode == RESULT_OK && 
					llis instanceof SetupableLiveChatLIIStorage && requestCode == ((SetupableLiveChatLIIStorage) llis).getRegionSelectionCode()) {
		    	final String rid = data.getStringExtra("result");
		    	PreferenceManager.getInstance().enableWall(rid);
				// Only the first matching page is handled; the loop stops after enabling the wall
				// and posting an update.
				ClientCore.getInstance().updateUI(new Updates().addNonUserUpdate(2));		    	
				break;
		    }
		};
	};
	
	@Override
	public void onPreferenceChanged() {
		CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
		boolean isDgvgUser = cui.isRussian();
		String rid = cui.getRegionId();
		List<String> enabledWallIds = new ArrayList<String>(Arrays.asList(PreferenceManager.getInstance().getEnabledWalls()));
		// The same exclusions as in getListsParams, so walls with fixed pages are never given to a
		// chosen-wall page.
		enabledWallIds.remove(rid);
		if (isDgvgUser) {
			enabledWallIds.remove("0");
		}
		for (LiveChatLIIStorage storage: storages) {
			if (storage instanceof SetupableLiveChatLIIStorage) {
				// Example: enabled walls [own, "12", "30"] for a user not flagged as Russian: the
				// two setupable pages get "12" and "30" in that order.
				rid = enabledWallIds.size() == 0 ? null : enabledWallIds.remove(0);
				((SetupableLiveChatLIIStorage) storage).setRegion(rid);
			}
		}
	}
	
}
