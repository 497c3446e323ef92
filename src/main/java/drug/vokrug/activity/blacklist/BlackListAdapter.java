/*
 * Shows the blacklisted users in a RecyclerView and lets the user open a chat, open a profile or
 * remove someone from the list. The adapter renders a caller-supplied list of BaseUserData and
 * keeps that same list object, changing it in place when a user is removed, so the owner's list
 * and the displayed rows stay in step. Each view holder binds one entry: nick, avatar, sex/age
 * pair, VIP badge, status text and a nick colour chosen from the friend relation. Row clicks open
 * a chat, avatar clicks open the profile, and the unblock icon unignores the user, drops the row
 * and refreshes the empty stub.
 */
package drug.vokrug.activity.blacklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.widget.image.AvaImageViewExtensionsKt;
import drug.vokrug.uikit.widget.image.AvatarSize;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.widget.BaseViewHolder;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> {
	/**
	 * Source tag passed in every ActionItemParam this adapter builds.
	 */
	private static final String BLACK_LIST_ID = "BlackList";
	final FragmentActivity context;
	/**
	 * Stored as given by the owner, so removals made here change the owner's list as well.
	 */
	private final List<BaseUserData> data;
	private final LayoutInflater viewFactory;
	private final IUserUseCases userUseCases;

	public BlackListAdapter(FragmentActivity context, List<BaseUserData> data, IUserUseCases userUseCases) {
		this.context = context;
		this.userUseCases = userUseCases;
		this.data = data;
		viewFactory = LayoutInflater.from(context);
	}

	private CharSequence getStatus(BaseUserData baseData) {
		return MessageBuilder.build(baseData.status, IRichTextInteractor.BuildType.SMILES);
	}

	private void openChat(long userId) {
		ActionItemParam param = new ActionItemParam(userId, BLACK_LIST_ID, context);
		new StartChatAction(param, "IgnoreList", OpenChatSource.BlackList.INSTANCE).perform();
	}

	private void openProfile(long userId) {
		new StartProfileAction(new ActionItemParam(Long.valueOf(userId), BLACK_LIST_ID, context), "IgnoreList").perform();
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	/**
	 * Uses the user id as the row id, so ids follow users rather than positions.
	 */
	@Override
	public long getItemId(int position) {
		return data.get(position).userId;
	}

	/**
	 * Walks only the rows currently attached to the RecyclerView, not every entry in data; each
	 * child must be a BlackListViewHolder, since the cast fails for any other holder type.
	 */
	public void stopAllChildren(RecyclerView view) {
		for (int i = 0, n = view.getChildCount(); i < n; i++) {
			BlackListViewHolder h = (BlackListViewHolder) view.getChildViewHolder(view.getChildAt(i));
			h.onStopUsing();
		}
	}

	/**
	 * Both updaters post an UpdateTask to the UI thread, differing only in the integer passed with
	 * this adapter, so they can be called from any thread.
	 */
	public void updateData() {
		ThreadingUtils.runOnUIThread(new UpdateTask(this,0));
	}

	public void updateEmptyStub() {
		ThreadingUtils.runOnUIThread(new UpdateTask(this,1));
	}

	@Override
	public void onBindViewHolder(BlackListViewHolder holder, int position) {
		holder.bind(data.get(position));
	}

	@Override
	public BlackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = viewFactory.inflate(R.layout.blacklist_item, parent, false);
		// The click handler wraps this adapter; the holder's click methods cast it back to reach
		// openChat and openProfile.
		AdapterRefHolder h = new AdapterRefHolder(this);
		return new BlackListViewHolder(view, h);
	}

	public class BlackListViewHolder extends RecyclerView.ViewHolder {
		private final ImageView vipSign;
		private final ImageView unignore;
		private final TextView nick;
		private final TextView mainText;
		private final TextView afterNick;
		private final ImageView icon;

		public BlackListViewHolder(View itemView, ClickTargetHandler h) {
			super(itemView);

			icon = itemView.findViewById(R.id.list_item_icon);
			nick = itemView.findViewById(R.id.list_item_nick_text);
			afterNick = itemView.findViewById(R.id.list_item_after_nick_text);
			vipSign = itemView.findViewById(R.id.list_item_vip);
			mainText = itemView.findViewById(R.id.list_item_main_text);
			unignore = itemView.findViewById(R.id.unignore);

			// Listeners are set once per holder and read the current adapter position on each
			// click, so a recycled holder opens the user it currently shows.
			itemView.setOnClickListener(v -> handleChatClick(h, v));
			icon.setOnClickListener(v -> handleProfileClick(h, v));
		}

		private void removeFromBlackList(BaseUserData user, View v) {
			Statistics.trackAction("user.action", "unignore.fast menu");
			UnifyStatistics.clientTapRemoveUserFromBlacklist(String.valueOf(user.userId), "blacklist");
			userUseCases.unignor(user.userId);
			// The index is taken before removal, because once data.remove has run the user is no
			// longer in the list and indexOf would return -1.
			notifyItemRemoved(data.indexOf(user));
			data.remove(user);
			updateEmptyStub();
		}

		private void handleChatClick(ClickTargetHandler h, View v) {
			int pos = getAdapterPosition();
			// A negative position (RecyclerView.NO_POSITION, -1, while a row is being removed or
			// not yet laid out) is ignored so data.get is never called with -1.
			if (pos < 0) {
				return;
			}

			long userId = data.get(pos).userId;
			((AdapterRefHolder)h).adapter.openChat(userId);
		}

		private void handleProfileClick(ClickTargetHandler h, View v) {
			int pos = getAdapterPosition();
			if (pos < 0) {
				return;
			}

			long userId = data.get(pos).userId;
			((AdapterRefHolder)h).adapter.openProfile(userId);
		}

		private void setNickTextColor(BaseUserData data) {
			IUserUseCases.Relations id = userUseCases.getRelations(data.userId);
			int color;
			// Defaults to the high-emphasis surface colour; online friends get the brand tint,
			// offline friends the red tint, and any other relation keeps the default.
			color = ContextUtilsKt.getAttrColor(context, R.attr.themeOnSurfaceHigh);
			if(id == IUserUseCases.Relations.FRIEND_ONLINE) color =  ContextUtilsKt.getAttrColor(context, R.attr.themeTintsBrand);
			if(id == IUserUseCases.Relations.FRIEND_OFFLINE) color =  ContextUtilsKt.getAttrColor(context, R.attr.themeTintsRed);
			nick.setTextColor(color);
		}

		public void bind(BaseUserData data) {
			nick.setText(BaseViewHolder.getNick(data, context));

			AvaImageViewExtensionsKt.showUserAvatar(icon, userUseCases.getSharedUser(data.userId), ShapeProvider.CIRCLE, AvatarSize.Small);

			afterNick.setText(StringUtils.getSexAgePair(data));
			afterNick.setTextColor(ContextUtilsKt.getAttrColor(context, R.attr.themeLabelsSecondary));

			// The VIP badge shows for any vip value above zero; zero or below hides it without
			// reserving space.
			vipSign.setVisibility(data.vip > 0 ? View.VISIBLE : View.GONE);
			mainText.setText(getStatus(data));
			setNickTextColor(data);
			unignore.setImageResource(R.drawable.ic_unblock);
			// Re-set on every bind so the unblock click captures the entry currently bound to this
			// row.
			unignore.setOnClickListener(v -> removeFromBlackList(data, v));
		}

		public void onStopUsing() {

		}
	}
}
