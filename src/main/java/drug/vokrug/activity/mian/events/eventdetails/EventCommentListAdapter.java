/*
 * Shows the comments of one event as a recycler list, followed by up to two footer rows. The first
 * footer is a load-more button and the second is a card that draws the event itself. Comment data
 * and paging come from the ListDataProvider: the load-more click calls dataProvider.query(), and
 * update(hasMore) drops the button row once no more pages exist. The card and the per-comment
 * delete menu depend on the event passed to setEvent. A confirmed delete removes the comment from
 * the provider and from the adapter.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.activity.mian.events.holder.PhotoPostEventViewHolder;
import drug.vokrug.activity.mian.events.holder.TextPostEventViewHolder;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.system.command.DeleteEventCommentCommand;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

import java.util.Collections;

import mvp.list.ListDataProvider;

public class EventCommentListAdapter extends RecyclerViewAdapter<EventComment> {

    /**
     * Passed to the text and photo view holders that the event card builds on each bind.
     */
    IEventViewHolderPresenter presenter;

    /**
     * View type ids that getFooterItemViewType returns and createFooterViewHolder switches on.
     */
    private final static int LOAD_MORE = 2;

    private static final int EVENT = 1;

    private final Context context;

    private final ListDataProvider dataProvider;

    private Event event;

    /**
     * Starts at 2 (load-more row plus event card). update lowers it to 1, and nothing in this
     * class raises it again.
     */
    private int footerCount = 2;

    EventCommentListAdapter(Context context, ListDataProvider dataProvider, IEventViewHolderPresenter presenter) {
        super(context);
        this.context = context;
        this.dataProvider = dataProvider;

        this.presenter = presenter;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new EventCommentViewHolder(viewFactory.inflate(R.layout.list_item_event_comment, parent, false));
    }

    @Override
    public int getFooterCount() {
        return footerCount;
    }

    /**
     * Does nothing once footerCount is 1, so repeated calls after the last page are harmless.
     */
    public void update(boolean hasMore) {
        if (footerCount == 2) {
            if (hasMore) {
                // With two footers at the end of the list, getItemCount() - 2 is the load-more
                // row, so it is redrawn to refresh its button.
                notifyItemChanged(getItemCount() - 2);
            } else {
                notifyItemRemoved(getItemCount() - 2);
                // The count is changed after the removal notice, and from then on footer index 0
                // maps to the event card.
                footerCount = 1;
            }
        }
    }

    @Override
    protected int getFooterItemViewType(int index) {
        // Example: with footerCount 2, index 0 gives LOAD_MORE and index 1 gives EVENT. With
        // footerCount 1 only index 0 exists, and it gives EVENT.
        switch (index) {
            case 0:
                return footerCount == 1 ? EVENT : LOAD_MORE;
            case 1:
                return EVENT;
            default:
                return 0;
        }
    }

    @Override
    protected ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOAD_MORE:
                return new LoadMoreViewHolder(viewFactory.inflate(R.layout.list_item_header_load_more, parent, false));
            case EVENT:
                return new HeaderViewHolder(viewFactory.inflate(R.layout.list_item_header_event, parent, false), presenter);
        }
        // Reached only for a view type other than LOAD_MORE or EVENT.
        return null;
    }

    public void setEvent(Event event) {
        this.event = event;
        // Redraws every row, because both the event card and each comment's delete menu read the
        // event.
        this.notifyDataSetChanged();
    }

    public class HeaderViewHolder extends ViewHolder {

        final FrameLayout areaEvent;

        public HeaderViewHolder(View itemView, IEventViewHolderPresenter presenter) {
            super(itemView);
            // The constructor argument is not stored. bind uses the adapter's presenter field.
            areaEvent = (FrameLayout) itemView.findViewById(R.id.area_event);
        }

        @Override
        public void bind(Object item) {
            // The event is read on every bind, so a later setEvent shows up after a redraw.
            if(event != null) {
                // Clears the previous card so a rebind does not stack copies inside the frame.
                areaEvent.removeAllViews();
                if(event instanceof ContentPostEvent) {
                    View view = viewFactory.inflate(R.layout.view_event_post, null);
                    TextView view1 = view.findViewById(R.id.text_content);
                    if (view1 != null) {
                        // Lifts any line limit so the post text shows in full here.
                        view1.setMaxLines(Integer.MAX_VALUE);
                    }
                    // The menu and comment controls of the post layout are hidden inside this
                    // card.
                    view.findViewById(R.id.area_menu).setVisibility(View.GONE);
                    view.findViewById(R.id.comment).setVisibility(View.GONE);
                    areaEvent.addView(view);
                    // Only the TEXT and IMAGE types get a view holder. For any other type the card
                    // stays inflated but unbound.
                    switch (((ContentPostEvent) event).getContentType()) {
                        case TEXT:
                            TextPostEventViewHolder holder = new TextPostEventViewHolder(view, presenter);
                            holder.bind(event);
                            break;
                        case IMAGE:
                            PhotoPostEventViewHolder holderP = new PhotoPostEventViewHolder(view, presenter);
                            holderP.bind(event);
                            break;
                    }
                }
            }
        }
    }

    public class LoadMoreViewHolder extends ViewHolder {

        final TextView btnLoadMore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            btnLoadMore = (TextView) itemView.findViewById(R.id.btn_more);
        }

        @Override
        public void bind(Object item) {
            // Visibility is recomputed on every bind from the provider's hasMore flag.
            btnLoadMore.setVisibility(dataProvider.hasMore() ? View.VISIBLE : View.GONE);
            btnLoadMore.setText(L10n.localize("user_post_load_more_comments").toUpperCase());
            // Asks the provider for the next chunk. Exceptions are printed and swallowed, so a
            // failed request leaves the list unchanged.
            btnLoadMore.setOnClickListener(v -> {
                try {
                    dataProvider.query();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }

    public class EventCommentViewHolder extends ViewHolder<EventComment> {

        final ImageView avatar;

        final TextView nick;

        final TextView text;

        final TextView time;

        final View areaMenu;

        public EventCommentViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            nick = (TextView) itemView.findViewById(R.id.nick);
            text = (TextView) itemView.findViewById(R.id.text);
            time = (TextView) itemView.findViewById(R.id.time);
            areaMenu = itemView.findViewById(R.id.area_menu);
        }

        @Override
        public void bind(final EventComment item) {
            CurrentUserInfo currentUser = Components.getCurrentUser();
            // The author is looked up in user storage by the comment's uid, and that user supplies
            // the avatar and nick.
            UserInfo user = Components.getUserStorageComponent().getUser(item.getUid());
            ImageHelperKt.showSmallUserAva(avatar, UserUseCasesKt.toSharedUser(user), ShapeProvider.CIRCLE);
            avatar.setOnClickListener(v -> ProfileActivity.startProfile((Activity) context, item.getUid(), "Events"));
            SpannableString nickStr = MessageBuilder.build(context, user.getNick(), IRichTextInteractor.BuildType.SMILES);
            // A "..." placeholder replaces a null result from MessageBuilder.build, the same as
            // for the comment text below.
            if(nickStr == null) nickStr = new SpannableString("...");
            nick.setText(nickStr);
            Long uid = item.getUid();
            if (currentUser != null) {
                // The nick is colored by the current user's relation to the author. With no
                // current user it gets the theme's disabled color.
                nick.setTextColor(currentUser.getColorOfRelation(uid, context));
            } else {
                nick.setTextColor(ContextUtilsKt.getAttrColor(context, R.attr.themeOnSurfaceDisabled));
            }
            nick.setOnClickListener(v -> ProfileActivity.startProfile((Activity) context, item.getUid(), "Events"));
            String timeString;
            // Comments from today show only the time, and older ones show the day and month.
            if(DateUtils.isToday(item.getTime())) {
                timeString = StringUtils.getTime(item.getTime(), false);
            } else {
                timeString = StringUtils.getDayAndMonth(item.getTime(), false, true);
            }
            time.setText(timeString);

            SpannableString textStr = MessageBuilder.build(context, item.getText(), IRichTextInteractor.BuildType.SMILES);
            if(textStr == null) textStr = new SpannableString("...");
            text.setText(textStr);

            // Only the comment author or the event owner may delete a comment
            if(event != null && currentUser != null) {
                // Ids are boxed Longs, so equals is used to compare their values.
                if (item.getUid().equals(currentUser.getId()) || event.getUserId().equals(currentUser.getId())) {
                    areaMenu.setVisibility(View.VISIBLE);
                    areaMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            PopupMenu menu = new PopupMenu(v.getContext(), v);
                            menu.getMenu().add(L10n.localize("delete")).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(final MenuItem item1) {
                                    // Sends the delete request with the event's server id and the
                                    // comment id. The callback handles both the success path and
                                    // the server error path.
                                    new DeleteEventCommentCommand(event.getServerId(), item.getId()).send(new OptionalOnCommandParseFinished() {
                                        @Override
                                        public void onParseFinished(long code, Object[] data) {
                                            super.onParseFinished(code, data);
                                            // data[0] holds a boxed Long, which is unboxed and
                                            // narrowed to int. The comment is removed only when it
                                            // equals 3.
                                            int statusCode = (int) (long) (Long) data[0];
                                            if (statusCode == 3) {
                                                // The event's comment counter goes down before the
                                                // row removal is queued.
                                                event.decCommentsCounter();
                                                final EventComment comment = item;
                                                // Adapter notifications are posted to the UI thread.
                                                ThreadingUtils.runOnUIThread(() -> {
                                                    // The position is looked up again when the task
                                                    // runs, since the list may have changed. If the
                                                    // comment is gone, nothing happens.
                                                    int index = EventCommentListAdapter.this.data.indexOf(comment);
                                                    if (index >= 0) {
                                                        try {
                                                            dataProvider.dataRemoved(Collections.singletonList(comment));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Adds the header count to turn the data index into
                                                        // an adapter position.
                                                        notifyItemRemoved(index + getHeaderCount());
                                                    }

                                                });
                                            }
                                        }

                                        @Override
                                        public void serverError(long errorCode) {
                                            if ((int) errorCode == 5) {
                                                // Only server error code 5 gives feedback, as a
                                                // short toast. Other codes are ignored.
                                                ThreadingUtils.runOnUIThread(() -> DialogBuilder.showToastShort("user_post_error_not_exist"));
                                            }
                                        }
                                    });
                                    // Returning true marks the menu click as handled.
                                    return true;
                                }
                            });
                            menu.show();
                        }
                    });
                } else {
                    areaMenu.setVisibility(View.GONE);
                    // When the menu is hidden, 12dp of right padding is added to the time.
                    time.setPadding(0, 0, Utils.dp(12, context), 0);
                }
            }
        }
    }
}
