/*
 * Builds the rows of a rating list screen from RatingStorage: a this-week divider, one row per
 * ranked user, an optional last-week winner section, the current user's place and meeting count,
 * and a button row that opens a payment dialog for buying meetings. The list is built once in the
 * constructor and rebuilt whenever ClientCore delivers an update carrying the 0x10 non-user flag
 * to this listener. Readers get a copy of the current list through getListFromData. destroy has to
 * be called to unregister the listener from ClientCore.
 */
package drug.vokrug.system.storage;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.Button;

import drug.vokrug.L10n;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.ButtonInfoItem;
import drug.vokrug.objects.system.CategoryDividerItemInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.objects.system.RatingCurrentUserItemInfo;
import drug.vokrug.objects.system.RatingItemInfo;
import drug.vokrug.objects.system.RatingWinnerItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.PriorityList;
import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.command.BuyMeetingsCommand;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.IServicePurchase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * ListItemInfo стора для рейтинговой таблицы пользователей
 *
 */
public class RatingLIIStorage extends LIIStorage<RatingItemInfo> implements IUpdateLitener {

	/**
	 * Current rows; updateList builds a new list and swaps it in rather than editing this one.
	 */
	private ArrayList<ListItemInfo> ratigList;
	/**
	 * Divider rows are created lazily and then reused across every rebuild.
	 */
	private InformationalItemInfo thisWeekInfo, lastWeekInfo;
	public RatingLIIStorage() {
		super();
		ratigList = new ArrayList<ListItemInfo>();
		updateList();
		// The first list is already built before the listener is registered, so readers never see
		// an empty list before the first update.
		ClientCore.getInstance().addUpdateListener(this, PriorityList.Priority.HIGH);
	}

	/**
	 * A null or zero rank shows the localized "unknown place" text, while rank 17 shows "17". The
	 * integers 0 to 3 given to the divider and button items follow the order in which updateList
	 * adds those sections.
	 */
	private InformationalItemInfo getCurrentRankMeetingsItem(RatingStorage storage) {
		String rank;
		Long rankL = storage.getCurrentUserRank();
		if (rankL == null || rankL == 0)
			rank = L10n.localize("unknown_place_in_rating");
		else
			rank = rankL.toString();
		return new CategoryDividerItemInfo(L10n.localize("information_list_item_last_my_place", rank), 2);
	}

	/**
	 * No server command is used; the rows come straight from RatingStorage.
	 */
	@Override
	protected Command requestCommand(int limit, int offset) {
		return null;
	}


	@Override
	protected List<IListItemInfo> getListFromData(ListActivity activity) {
		// A shallow copy is returned, so a caller can change its list without touching the stored
		// one.
		synchronized (ratigList) {
			return (List<IListItemInfo>) ratigList.clone();
		}
	}

	@Override
	protected Comparator<IListItemInfo> getComparator() {
		return null;
	}

	@Override
	protected long getStorageSize() {
		return 0;
	}

	@Override
	protected boolean needToSortAlways() {
		return false;
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}
	
	@Override
	public void destroy() {
		super.destroy();
		ClientCore.getInstance().removeUpdateListener(this);
	}

	/**
	 * Fixed row order: this-week divider, ranked users, optional winner section, own place, own
	 * meetings, button. Ranked users appear in the key iteration order of the map returned by
	 * getRating; nothing here sorts them.
	 */
	private void updateList() {
		ArrayList<ListItemInfo> newList = new ArrayList<ListItemInfo>();
		newList.add(getThisWeekInfo());
		
		RatingStorage storage = RatingStorage.getInstance();
		Map<Integer, Pair<Long, Integer>> rating = storage.getRating();
		for (Integer rank : rating.keySet()) {
			Pair<Long, Integer> pair = rating.get(rank);
			long uid = pair.first.longValue();
			int meetingsCount = pair.second.intValue();
			newList.add(new RatingItemInfo(Long.valueOf(uid), meetingsCount, rank));
		}
		// The last-week divider and winner row are added only when a winner id exists.
		if (storage.getWinnerUserId() != null) {
			newList.add(getLastWeekInfo());
			newList.add(new RatingWinnerItemInfo(storage.getWinnerUserId(), storage.getWinnerMeetingsCount()));
		}
		
		newList.add(getCurrentRankMeetingsItem(storage));
		newList.add(new RatingCurrentUserItemInfo(storage.getCurrentUserMeetings()));
		// A new button is built on each rebuild, bound to the activity that is current at that
		// moment.
		newList.add(getHowToWinInfo(ClientCore.getInstance().getCurrentActivity()));
		
		synchronized (ratigList) {
			ratigList = newList;
		}
	}
	
	private InformationalItemInfo getThisWeekInfo() {
		if (thisWeekInfo == null)
			thisWeekInfo = new CategoryDividerItemInfo(L10n.localize("information_list_item_this_week_info"), 0);
		return thisWeekInfo;
	}
	
	private InformationalItemInfo getLastWeekInfo() {
		if (lastWeekInfo == null)
			lastWeekInfo = new CategoryDividerItemInfo(L10n.localize("information_list_item_last_week_info"), 1);
		return lastWeekInfo;
	}
	
	private ButtonInfoItem getHowToWinInfo(final Activity activity) {
		Button buyMeetingsButton = new Button(activity);
        buyMeetingsButton.setText(L10n.localize("rating_incrementation_button_text"));
        buyMeetingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up again at click time, not taken from the one the button
                // was built with.
                showBuyMeetingsDialog(ClientCore.getInstance().getCurrentActivity());
            }
        });
        return new ButtonInfoItem(L10n.localize("rating_info"), 3, MessageBuilder.BuildType.TAGS_AND_SMILES, buyMeetingsButton);
	}

    /**
     * A wallet purchase sends BuyMeetingsCommand and then refreshes the rating. Any other
     * completed purchase only refreshes the rating.
     */
    private void showBuyMeetingsDialog(final Activity activity) {
        String dialogText = L10n.localize("meetings_service_dialog_text");
        final IPurchaseExecutor executor = new IPurchaseExecutor() {

            @Override
            public void purchasedFromWallet() {
                new BuyMeetingsCommand().send();
                RatingStorage.getInstance().updateRating();
            }

            @Override
            public void purchased(IServicePurchase purchase) {
            	RatingStorage.getInstance().updateRating();
            }

            @Override
            public Object[] getPurchaseParams() {
                return null;
            }
        };

        BillingUtils.showNeedPaymentDialog(activity, "4", dialogText, "meetings_cost_description", Statistics.PaymentActions.buyMeetings, executor);

    }
    
    /**
     * Only the 0x10 non-user flag triggers a rebuild; all other updates are ignored.
     */
    @Override
    public void update(Updates updates) {
    	// rating changed
    	if ((updates.getNonUserUpdates() & 0x10) != 0)
    		updateList();
    }

    @Override
    public boolean showMessages(Updates updates) {
    	return false;
    }
}
