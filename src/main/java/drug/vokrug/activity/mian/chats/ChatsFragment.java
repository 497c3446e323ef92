/*
 * Shows the list of active chats through ChatsAdapter, with an optional megachat header row and a
 * floating button or menu item for creating a group chat. While the fragment is resumed, a storage
 * watcher reloads the list on every change; onResume also reloads it directly. In chooser mode the
 * list is filtered by the chooser's filter and the button and header are hidden. The create flow
 * opens a multi-user chooser: a single chosen user starts a direct chat, and more create a group
 * chat locally, announce it with NewChatCommand and open it.
 */
package drug.vokrug.activity.mian.chats;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.chat.GroupChatActivity;
import drug.vokrug.activity.mian.ChooserFragment;
import drug.vokrug.activity.mian.chats.ChatsAdapter.ViewHolder;
import drug.vokrug.activity.mian.chats.MaterialChatsAdapter.MegaChatViewHolder;
import drug.vokrug.messaging.mega.MegaChatActivity;
import drug.vokrug.messaging.mega.MegaChatConfig;
import drug.vokrug.messaging.mega.MegaChatEvent;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.activity.share.ChooserActivity.Filter;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.command.NewChatCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent.ChatListWatcher;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.OrangeMenu.MenuItemClickListener;
import drug.vokrug.widget.OrangeMenu.ScrollListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChatsFragment extends ChooserFragment implements IScrollable {

	/**
	 * The request code that onActivityResult uses to recognise the result of the create-group
	 * chooser.
	 */
	private static final int REQ_CODE_ADD_USERS = 7123;

	ListView list;
	FloatingActionButton fab;
	private ChatsAdapter adapter;

	private View megaChatHeader;

	/**
	 * Read from the default shared preferences with a default of true, and re-read on each header
	 * bind, so a compact setting removes the header row.
	 */
	private boolean compactMegaChatView;
	
	/**
	 * Both callbacks rebuild the whole list. The watcher is registered only between onResume and
	 * onPause.
	 */
	private final ChatListWatcher watcher = new ChatListWatcher() {
		@Override
		public void chatListChanged() {
			updateDataInAdapter();
		}

		@Override
		public void chatChanged(Long chatId) {
			updateDataInAdapter();
		}
	};
	private MessageStorageComponent messageStorage = Components.getMessageStorageComponent();

	private MenuItemClickListener defaultClicker = new MenuItemClickListener(adapter, "Messages") {
		@Override
		public boolean itemClick(View item) {
			startChat(item, false);
			return true;
		}

		@Override
		public void avaClick(View item) {
			startChat(item, true);
		}
	};

	/**
	 * The holder id was set by ChatsAdapter when the row was bound. For a dialog, tapping the
	 * avatar opens the opponent's profile and tapping elsewhere opens the chat. Group chats always
	 * open GroupChatActivity.
	 */
	private void startChat(View item, boolean isAva) {
		ViewHolder tag = (ViewHolder) item.getTag();
		Long id = tag.getId();
		Chat chat = messageStorage.getChat(id);
		if (chat.isDialog()) {
			if (isAva) {
				Flurry.logEvent("ChatList: start profile");
				ProfileActivity.startProfile(getActivity(), chat.getDialogOpponent(), "Messages");
			} else {
				Flurry.logEvent("ChatList: start chat");
				drug.vokrug.dagger.Components.getProfileActivityNavigator().startChat(getActivity(), chat.getDialogOpponent(), false, new OpenChatSource.LegacyChatsListScreen(false), "Messages");
			}
		} else {
			Flurry.logEvent("ChatList: start group chat");
			GroupChatActivity.start(getActivity(), new ChatPeer(ChatPeer.Type.CHAT, chat.getChatId()), "Messages");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new ChatsAdapter(getActivity());
		readCompactMegaChatPref();
	}

	@Override
	protected IOrangeMenu getMenuAdapter() {
		return adapter;
	}

	@Override
	protected MenuItemClickListener getDefaultClicker() {
		return defaultClicker;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_chats, container, false);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("ResourceAsColor")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		list = (ListView) view.findViewById(android.R.id.list);

		fab = (FloatingActionButton) view.findViewById(R.id.floating_button);
		if (!isChooserMode()) {
			fab.setImageResource(R.drawable.ic_message_white_24dp);
			fab.setOnClickListener(v -> createGroupChat());
		} else {
			fab.setVisibility(View.GONE);
		}

		MegaChatConfig megaChatConfig = MegaChatConfig.get();
		// The header appears only outside chooser mode and only when a megachat config exists and
		// is enabled.
		boolean enableMengaChatHeader = !isChooserMode() && megaChatConfig != null && megaChatConfig.enabled;
		if (enableMengaChatHeader) {
			createMegaChatHeader();
		}

		// The header, if any, is already added. Before KitKat a ListView rejects addHeaderView
		// after setAdapter, which is why bindMegaChatHeader detaches the adapter around that call
		// on those versions.
		list.setAdapter(adapter);
		OrangeMenu.ListItemClickListener listListener = getClicker();
		list.setOnItemClickListener(listListener);
		adapter.setOnAvatarClickListener(listListener);
		list.setOnScrollListener(new ScrollListener(adapter));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		list = null;
		Utils.checkFragmentViewIsGarbageCollected(this);
	}

	private void createMegaChatHeader() {
		megaChatHeader = LayoutInflater.from(getContext()).inflate(R.layout.list_item_chat, list, false);
		// The same listener goes on the whole row and on its avatar, so both open the megachat and
		// log the same statistic.
		OnClickListener listener = v -> {
			MegaChatActivity.start(getActivity());
			Statistics.userAction("megachat.olddesign");
		};
		megaChatHeader.setOnClickListener(listener);
		megaChatHeader.findViewById(R.id.list_item_icon).setOnClickListener(listener);

		TextView title = (TextView) megaChatHeader.findViewById(R.id.list_item_nick_text);
		title.setText(L10n.localize("megachat_title"));
		title.setTextColor(0xFF319A00);

		megaChatHeader.findViewById(R.id.list_item_vip).setVisibility(View.GONE);

		bindMegaChatHeader();
	}

	/**
	 * Called on creation, on resume and on each MegaChatEvent. Compact mode removes the header;
	 * otherwise it is added once (while the list has no headers) and its avatar, text, time and
	 * counter are refreshed.
	 */
	private void bindMegaChatHeader() {
		if (megaChatHeader == null) {
			return;
		}

		readCompactMegaChatPref();

		if (compactMegaChatView) {
			list.removeHeaderView(megaChatHeader);
		} else {
			if (list.getHeaderViewsCount() == 0) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					list.setAdapter(null);
					list.addHeaderView(megaChatHeader);
					list.setAdapter(adapter);
				} else {
					list.addHeaderView(megaChatHeader);
				}
			}
			MegaChatViewHolder.bindMegaChatHeader(
					(AvatarView) megaChatHeader.findViewById(R.id.list_item_icon),
					(TextView) megaChatHeader.findViewById(R.id.list_item_main_text),
					(TextView) megaChatHeader.findViewById(R.id.list_item_timestamp),
					megaChatHeader.findViewById(R.id.notification),
					(TextView) megaChatHeader.findViewById(R.id.notification_text),
					Components.getUserStorageComponent());
		}
	}

	private void readCompactMegaChatPref() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		compactMegaChatView = sharedPreferences.getBoolean(getResources().getString(R.string.megachat_compact), true);
	}

	private void createGroupChat() {
		Flurry.logEvent("ChatList: Create group chat");
		// The chooser allows between 1 and the configured maximum participants, and excludes group
		// chats and the system user.
		ChooserActivity.chooseMultipleItems(this, REQ_CODE_ADD_USERS,true, "create_group_chat_title", "chat_settings_header", "create_group_chat", Filter.NO_CHATS_AND_SYS_USER, null ,1,Config.CHAT_MAX_PARTICIPANTS.getInt());
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is refreshed before the watcher is registered, so it is current when change
		// callbacks start arriving.
		updateDataInAdapter();
		bindMegaChatHeader();
		messageStorage.addChatsListWatcher(watcher);
	}

	@Override
	public void onPause() {
		super.onPause();
		adapter.closeMenu();
		messageStorage.removeChatListWatcher(watcher);
	}

	@Override
	public void onThisPageSelected() {
		super.onThisPageSelected();
	}

	@Subscribe
	public void handleUserInfoProfile(UserInfoEvent event) {
		adapter.notifyDataSetChanged();
	}

	@Subscribe
	public void megachatEvent(MegaChatEvent event) {
		bindMegaChatHeader();
	}

	/**
	 * Filtering applies only in chooser mode with a filter other than ALL. Dialogs with no
	 * opponent are always removed. NO_SYS_USER drops the dialog with the system user; NO_CHATS
	 * drops group chats; NO_CHATS_AND_SYS_USER drops both. Then Chat's own ordering sorts the
	 * remaining chats.
	 */
	private void updateDataInAdapter() {
		List<Chat> chats = messageStorage.getActiveChats();
		Filter filter = getFilter();
		if (isChooserMode() && filter != null && filter != Filter.ALL) {
			UsersRepository uss = Components.getUserStorageComponent();
			Iterator<Chat> iterator = chats.iterator();
			while (iterator.hasNext()) {
				Chat chat = iterator.next();
				if (chat.isDialog() && chat.getDialogOpponent() == null) {
					iterator.remove();
					continue;
				}
				switch (filter) {
				case NO_SYS_USER:
					if (chat.isDialog() && chat.isDialogWith(uss.getSystemUserId())) {
						iterator.remove();
					}
					break;
				case NO_CHATS:
					if (!chat.isDialog()) {
						iterator.remove();
					}
					break;
				case NO_CHATS_AND_SYS_USER:
					if (!chat.isDialog() || chat.isDialogWith(uss.getSystemUserId())) {
						iterator.remove();
					}
					break;
				}
			}
		}
		Collections.sort(chats, (lhs, rhs) -> lhs.compareTo(rhs));
		adapter.setData(chats);
	}

	@Override
	public void scrollToBegin() {
		list.setSelection(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// One chosen user opens a direct chat. Two or more become a group chat through createChat.
		if (requestCode == REQ_CODE_ADD_USERS && resultCode == Activity.RESULT_OK && data != null) {
			long[] participants = data.getLongArrayExtra("users");
			Statistics.userAction("create.group.length." + participants.length);
			if (participants.length == 1) {
				drug.vokrug.dagger.Components.getProfileActivityNavigator().startChat(getActivity(), participants[0], true, null, new OpenChatSource.LegacyChatsListScreen(true), "ChatCreation");
			} else {
				createChat(participants);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The chat is created without an id from the chosen user ids, stored locally, then announced
	 * to the server, and finally opened by the id the Chat object reports.
	 */
	private void createChat(long []uids) {
		Chat chat = new Chat(null, uids);
		Components.getMessageStorageComponent().addChat(chat);
		new NewChatCommand(chat).send();
		GroupChatActivity.start(getActivity(), new ChatPeer(ChatPeer.Type.CHAT, chat.getChatId()), "Messages");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.chats_material, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_create_group_chat) {
			createGroupChat();
			return true;
		}
		return false;
	}
}
