/*
 * Shows one region's live-chat wall as an endless list. Items already held by the wall message
 * storage seed a WallAdapter, and a SmoothDataUpdater registered as that region's storage watcher
 * carries later changes into the list. When the last row is about to show, the server is asked for
 * an older chunk until it reports that no more history exists. The floating button opens the
 * template picker, and a picked template is sent through the billing flow. One pay-code lookup
 * chooses the paid service, which sets the price, decides whether sending is offered and shapes
 * the blocking notice.
 */
package drug.vokrug.activity.mian.wall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.material.main.MaterialWallPagerFragment;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.WallBlockedEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.DownloadingView;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessListView;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SmoothDataUpdater;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class SpecificWallFragment extends WallPageFragment implements IScrollable, OrangeMenu.Closable {
    /**
     * Base log tag; each instance appends its region id to build TAG.
     */
    public static final String COMMON_TAG = "SpecificWallFragment";
    /**
     * Required argument key: onCreate throws when the fragment's arguments lack it.
     */
    public static final String ARG_REGION_ID = "SpecificWallFragment.ARG_REGION_ID";

    /**
     * Request code for the template picker; onActivityResult also accepts 4342 as a second code
     * for the same handling.
     */
    public static final int REQUEST_SELECT_MESSAGE = 1;

    /**
     * Built in onCreate, e.g. region "42" gives "SpecificWallFragment - 42".
     */
    private String TAG;

    private WallAdapter adapter;
    /**
     * Created in onCreateView once both adapter and list exist, registered as the storage watcher
     * in onViewCreated and dropped in onDestroyView.
     */
    private SmoothDataUpdater<LiveChatItem> smoothDataUpdater;

    private CurrentUserInfo currentUser;

    /**
     * Server command callbacks post their UI work through this handler, because they touch the
     * list and footer.
     */
    private Handler uiThreadHandler;

    /**
     * View references live only between onCreateView and onDestroyView; posted callbacks check
     * them for null before use.
     */
    EndlessListView list;
    TextView messageBlocker;
    FloatingActionButton floatingActionButton;
    DownloadingView footer;

    // set once the server reports there is no older history to load
    private boolean receivedAll;

    private String regionId;
    /**
     * Passed to the template picker as the "hardcodedMessages" extra; false when there is no
     * current user.
     */
    private boolean hardcodedMessages;
    private boolean resized;

    /**
     * Told about resume and pause together with this wall's region id.
     */
    private AdsComponent adsComponent;

    @Override
	public void onCreate(Bundle savedInstanceState) {

		// When no user storage is available the current user stays null.
		UsersRepository usc = Components.getUserStorageComponent();
		if(usc != null) {
			currentUser = usc.getCurrentUser();
		}

		// Made on the thread running onCreate, so runnables posted from command callbacks run on
		// that thread.
		uiThreadHandler = new Handler();

		super.onCreate(savedInstanceState);

		// A missing argument bundle or region key ends here with a NullPointerException, so
		// regionId is set for the rest of the lifecycle.
		Bundle args = getArguments();
		if(args != null && args.containsKey(ARG_REGION_ID)) {
			regionId = args.getString(ARG_REGION_ID);
		} else {
			throw new NullPointerException("regionId == null, args hasn't been passed to the " + COMMON_TAG + " ");
		}
		// Evaluated per region; with no current user the flag stays false.
		hardcodedMessages = currentUser != null && currentUser.configuredToHardcodedMessages(regionId);

        Assert.assertNotNull(regionId);

        TAG = COMMON_TAG + " - " + regionId;

        // The adapter starts with whatever the storage already holds for this region, before any
        // server chunk arrives.
        ArrayList<LiveChatItem> currentWallItems = Components.getWallMessagesStorage().getItems(regionId);

		adapter = new WallAdapter(getActivity(),currentWallItems);

        adsComponent = Components.getAdsComponent();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_specific_wall, container, false);
		list = (EndlessListView) viewGroup.findViewById(android.R.id.list);
		messageBlocker = (TextView) viewGroup.findViewById(R.id.message_blocker);
		floatingActionButton = (FloatingActionButton) viewGroup.findViewById(R.id.floating_button);

		// Binds the adapter from onCreate to the freshly inflated list; this is the object later
		// registered as the storage watcher.
		smoothDataUpdater = SmoothDataUpdater.<LiveChatItem>create(adapter, list);

		// The loading footer stays at the end of the list until a chunk reports that history is
		// exhausted.
		footer = (DownloadingView) inflater.inflate(R.layout.view_downloading, list, false);
        list.addFooterView(footer, null, true);

        return viewGroup;
    }

	@Override
	public void onResume() {
		super.onResume();
        adsComponent.onResume(regionId);
        // Re-evaluated on every resume, so a block that started or ended while paused shows
        // correctly.
        updateMessagePanelState();
	}

	@Override
	public void onPause() {
		super.onPause();
        adsComponent.onPause(regionId);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		list.setAdapter(adapter);
		// Material styling gets the no-menu listener and the classic UI gets the menu listener;
		// both are bound to the adapter under the "LiveChat" label and serve avatar clicks and row
		// clicks alike.
		OrangeMenu.ListItemClickListener menuItemClickListener =
		Utils.isMaterial(getContext()) ?
				new OrangeMenu.NoMenuItemClickListener(adapter, "LiveChat") :
				new OrangeMenu.MenuItemClickListener(adapter, "LiveChat");
		adapter.setOnAvatarClickListener(menuItemClickListener);
		list.setOnItemClickListener(menuItemClickListener);
		// Long-pressing a text message copies it to the clipboard (see mClipboardHelper).
		list.setOnItemLongClickListener(mClipboardHelper);

		list.setEndlessListListener(new EndlessListListener(){
			@Override
			public void lastItemIsGoingToShow() {
				// Once the server has reported no more history, reaching the end no longer sends a
				// request.
				if(canStartDownload()) {
					requestNewPortionOfDataFromServer();
				}
			}
		});

        // check received all
        if(receivedAll) {
            footer.hide();
        }

		floatingActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectHardcodedMessage(hardcodedMessages);
			}
		});

		// Registered last, after the adapter is attached, so storage updates reach a fully wired
		// list until onDestroyView removes the watcher.
		Components.getWallMessagesStorage().setWatcher(regionId, smoothDataUpdater);
	}

	/**
	 * Opens the template picker with the paid service cost, the region and the hardcoded flag.
	 * When the fragment sits inside a MaterialWallPagerFragment, that parent launches the intent;
	 * otherwise this fragment starts it for a result under REQUEST_SELECT_MESSAGE.
	 */
	private void selectHardcodedMessage(boolean hardcoded) {
		Intent selectIntent = new Intent(getActivity(), SelectMessageActivity.class);
		// Nothing is selected when getPaidService returns null.
		IPaidService service = getPaidService();
		if (service == null) {
			return;
		}
		selectIntent.putExtra("cost", service.getCost());
		selectIntent.putExtra("regionId", regionId);
		selectIntent.putExtra("hardcodedMessages", hardcoded);
		Fragment parentFragment = getParentFragment();
		if(parentFragment instanceof MaterialWallPagerFragment) {
			((MaterialWallPagerFragment)parentFragment).selectHardcodedMessage(selectIntent, REQUEST_SELECT_MESSAGE);
		} else {
			startActivityForResult(selectIntent, REQUEST_SELECT_MESSAGE);
		}
	}
	
	/**
	 * On RESULT_OK for either accepted request code, the picked LiveTemplate is read from the
	 * "msg" extra, logged with its id and sent; code 4342 also logs a settings-icon action with
	 * the same id.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if((requestCode == REQUEST_SELECT_MESSAGE || requestCode == 4342)
				&& resultCode == Activity.RESULT_OK) {
			LiveTemplate st = (LiveTemplate) data.getSerializableExtra("msg");
			Statistics.userAction("specific.wall.template.message." + st.id);
			send(st);
			if (requestCode == 4342) {
				Statistics.userAction("wall.settings-icon." + st.id);
			}
		}
	}

	/**
	 * Hands the template, wrapped in a WallTemplatePurchaseExecutor for this region, to
	 * BillingUtils together with the region's paid service and the liveChat payment action.
	 */
	private void send(LiveTemplate lm) {
		IPaidService service = getPaidService();
		BillingUtils.executePaidAction(getActivity(), null,
				service, Statistics.PaymentActions.liveChat, new WallTemplatePurchaseExecutor(lm, regionId), null);
	}
	
    @Override
    public void onDestroyView() {
        super.onDestroyView();
		// The storage may be null here; then there is no watcher to remove.
		WallMessagesStorage wms = Components.getWallMessagesStorage();
		if(wms != null) {
			wms.removeWatcher(regionId);
		}
		// Clearing the view fields lets the views be collected and makes runnables still queued on
		// uiThreadHandler return early instead of touching dead views.
		list = null;
        messageBlocker = null;
        floatingActionButton = null;
        footer = null;
        smoothDataUpdater = null;
		Utils.checkFragmentViewIsGarbageCollected(this);
    }

	@Override
	public void onStop() {
		super.onStop();
		// Closes any item menu still open when the fragment leaves the screen.
		adapter.closeMenu();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * True until a received chunk reports that no more history is available.
	 */
	public boolean canStartDownload() {
        return !receivedAll;
    }

    private void requestNewPortionOfDataFromServer() {
        Log.d(TAG, "request new portion");

        // The request asks for adapter.getChunkSize() items starting from the earliest message id
        // the storage holds for this region, so each chunk continues further back.
        Long earliestMessageId = Components.getWallMessagesStorage().getEarliestMessageId(regionId);
        LiveListCommand command = new LiveListCommand(adapter.getChunkSize(), regionId, earliestMessageId);

        // The command code keys the "history.<cid>" statistics: start is tracked after sending,
        // finish or fail in the callbacks.
        final long cid = command.getCode();
        command.send(new OptionalOnCommandParseFinished() {
            @Override
            public void onParseFinished(final long cid, Object[] res) {
                uiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the request was in flight; the
                        // result is then dropped.
                        if(footer == null || list == null) {
                            return;
                        }

                        Log.d(TAG, "chunk received");

                        Statistics.trackServerActionFinish("history." + cid, String.valueOf(cid));

                        // res[0] is a Boolean array whose second element says whether more history
                        // exists; e.g. {x, false} sets receivedAll and hides the footer, while {x,
                        // true} makes the list wait for its last item again.
                        Boolean[] resArray = (Boolean[]) res[0];
                        // save states that we received all data and no more needed
                        receivedAll = !resArray[1];
                        if(receivedAll) {
                            footer.hide();
                        } else {
                            list.waitForLastItem();
                        }
                    }
                });
            }

            @Override
            public void timeout() {
                // Timeout and server error leave receivedAll unchanged, so canStartDownload still
                // allows another request once the list waits for its last item again.
                Statistics.trackServerActionFail("history." + cid, String.valueOf(cid));
                uiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(list != null) {
                            list.waitForLastItem();
                        }
                    }
                });
            }

            @Override
            public void serverError(long errorCode) {
                Statistics.trackServerActionFail("history." + cid, String.valueOf(cid));
                uiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(list != null) {
                            list.waitForLastItem();
                        }
                    }
                });
            }
        });

        Statistics.trackServerActionStart("history." + cid, String.valueOf(cid));
    }

    /**
     * Chooses a pay code in this order: the user's own region gives "6", a known region gives its
     * own pay code, region "0" for a Russian user gives "9", and anything else gives "a". For
     * example, a user whose region is "77" viewing wall "77" gets "6" even when region info
     * exists. Billing may return null for the code.
     */
    @Nullable
	private IPaidService getPaidService() {
		String payCode;
		RegionInfo regionInfo = RegionsComponent.get().getRegion(regionId);
		CurrentUserInfo currentUserInfo = Components.getCurrentUser();
		if(currentUserInfo != null && currentUserInfo.getRegionId().equals(regionId)) {
			payCode = "6";
		} else if(regionInfo != null) {
			payCode = regionInfo.getPayCode();
        } else if(currentUserInfo != null && currentUserInfo.isRussian() && "0".equals(regionId)) {
            payCode = "9";
        } else {
			payCode = "a";
        }

		return Components.getBilling().getPaidService(payCode);
	}

	/**
	 * Before onCreate has stored the field, the value is read straight from the arguments.
	 */
	public String getRegionId() {
		if (regionId != null) {
			return regionId;
		} else {
			return getArguments().getString(ARG_REGION_ID);
		}
	}

	/**
	 * Puts the panel into one of three states: no paid service shows the disabled text, a
	 * live-chat block shows a plural timer text for the remaining time, and otherwise the send
	 * button shows and the notice hides. With no current user nothing changes.
	 */
	private void updateMessagePanelState() {
		CurrentUserInfo currentUser = Components.getCurrentUser();
		if (currentUser == null) {
			return;
		}
		if (getPaidService() == null) {
			floatingActionButton.setVisibility(View.GONE);
			messageBlocker.setText("live_chat_disabled");
			messageBlocker.setVisibility(View.VISIBLE);
		} else if (currentUser.isBlockedLiveChat()) {
			floatingActionButton.setVisibility(View.GONE);
			String localizedUrl = L10n.localizePlural("live_chat_blocked_dialog_url_timer", currentUser.getTimeToUnblockLiveChat());
			messageBlocker.setText(localizedUrl);
			messageBlocker.setVisibility(View.VISIBLE);
		} else {
			floatingActionButton.setVisibility(View.VISIBLE);
			messageBlocker.setVisibility(View.GONE);
		}
	}

	@Override
    public void scrollToBegin() {
        list.setSelection(0);
    }

	/**
	 * Returns true only when an adapter exists and its closeMenu reports that a menu was closed.
	 */
	@Override
	public boolean close() {
		boolean closed = adapter != null && adapter.closeMenu();
		return closed;
	}

	/**
	 * Otto handler: a posted WallBlockedEvent re-evaluates the panel.
	 */
	@Subscribe
	public void updateWallBlockedState(WallBlockedEvent event) {
		updateMessagePanelState();
    }

	/**
	 * Copies the text of a LiveTemplate.Text message and consumes the long press. Rows whose tag
	 * is not a BaseViewHolder, or whose param is not text, return false and leave the press
	 * unhandled.
	 */
	private AdapterView.OnItemLongClickListener mClipboardHelper = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			Object holder = view.getTag();
			if(!(holder instanceof BaseViewHolder)) {
				return false;
			}
			LiveChatItem item = (LiveChatItem) ((BaseViewHolder) holder).getIdObject();
			LiveTemplate.Param param = item.getParam();
			if (param instanceof LiveTemplate.Text) {
				Context context = getActivity();
				Utils.copyToClipboard(context, ((LiveTemplate.Text) param).text);
				return true;
			}
			return false;
		}
	};
}
