/*
 * Chat message model that also binds itself into a row of the message history list. It is built
 * either from separate fields or from a serialized three-item collection. getView fills a recycled
 * row with nick, bubble side, time and content, and then marks the message read. Subclasses can
 * replace the plain text with a custom view through getSpecialTextView, override the text getters,
 * and change what markAsReaded reports to the server.
 */
package drug.vokrug.objects.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.system.MessageHistoryView;
import drug.vokrug.system.command.MessageWorkCommand;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;

public class Message extends MessageHistoryView {

    public static int uniqueCode = 0;

    private Long messageId;
    private final String text;
    private final Long userId;
    protected boolean read;
    private boolean income;

    public Message(Long userId, long serverTime, String text, Long messageId, boolean read, boolean income) {
        super(serverTime);
        this.messageId = messageId;
        this.text = text;
        this.userId = userId;
        this.read = read;
        this.income = income;
    }

    /**
     * Rebuilds a message from a collection of three items in order: the text, then a Long array of
     * message id, user id and server time, then a Boolean array of read and income flags. The time
     * passed to super is 0 and is then replaced through setServerTime.
     */
    public Message(Object o) {
        super(0);
        Iterator iter = ((ICollection)o).iterator();
        text = (String)iter.next();
        Long[] parts = (Long[])iter.next();
        messageId = parts[0];
        userId = parts[1];
        setServerTime(parts[2]);
        Boolean[] flags = (Boolean[])iter.next();
        read = flags[0];
        income = flags[1];
    }

    /* (non-Javadoc)
     * @see drug.vokrug.objects.system.MessageHistoryView#getView(android.content.Context, android.view.View)
     */
    @Override
    public View getView(Context context, View view) {
        //implements holder pattern
        ViewHolder holder;
        // Reuses the row only when its tag is this class's ViewHolder; otherwise it inflates a
        // fresh layout and stores the child lookups in a new holder set as the tag.
        if (view != null && view.getTag() != null && view.getTag() instanceof ViewHolder){
            holder = (ViewHolder) view.getTag();
        }else{
            LayoutInflater li = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            view = li.inflate(R.layout.message_history_item_layout, null);
            holder = new ViewHolder();
            holder.bubble = (ViewGroup) view.findViewById(R.id.message_history_item_bubble);
            holder.nick = (TextView) view.findViewById(R.id.message_history_item_nick_text);
            holder.text = (TextView) view.findViewById(R.id.message_history_item_main_text);
            holder.time = (TextView) view.findViewById(R.id.message_history_item_date_text);
            holder.leftSpace = view.findViewById(R.id.message_history_item_left_space);
            holder.rightSpace = view.findViewById(R.id.message_history_item_right_space);
            view.setTag(holder);
        }

        //set nick

        String nick;
        // An incoming message shows the sender's nick, and an outgoing one shows the current
        // user's nick.
        if (income){
            nick = UserInfoStorage.getUser(userId).getNick();
        }else{
            nick = UserInfoStorage.getCurrentUser().getNick();
        }

        holder.nick.setText(MessageBuilder.build(context, nick, MessageBuilder.BuildType.SMILES));
        //set nick color
        if (income){
            holder.nick.setTextColor(UserInfoStorage.getCurrentUser().getColorOfRelation(userId));
            holder.bubble.setBackgroundResource(R.drawable.bubble_left);
            holder.rightSpace.setVisibility(View.GONE);
            holder.leftSpace.setVisibility(View.INVISIBLE);
        }else{
            holder.nick.setTextColor(UserInfoStorage.getCurrentUser().getColorOfRelation(UserInfoStorage.getCurrentUser().getId()));
            holder.bubble.setBackgroundResource(R.drawable.bubble_right);
            holder.rightSpace.setVisibility(View.INVISIBLE);
            holder.leftSpace.setVisibility(View.GONE);
        }

        //set time
        if(getMessageId() != null) {
            holder.time.setText(StringUtils.getDate(getServerTime(), true, context));
        }
        else {
            holder.time.setText(L10n.localize("sending"));
        }

        //getSpecial view
        View specialView = getSpecialTextView(context, holder.text.getLayoutParams());
        // A recycled row can still hold the previous message's special view in its bubble;
        // removing it first keeps a second one from stacking up.
        if(holder.specialView != null) {
            holder.bubble.removeView(holder.specialView);
        }

        //set text
        if (specialView == null){
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(getTextForChatWindow(context));
        }else{
            holder.text.setVisibility(View.GONE);
            holder.specialView = specialView;
            holder.bubble.addView(specialView);
        }

        //readMessage
        markAsReaded();

        return view;
    }

    /**
     * Returning null here makes getView show the plain text; an override returns a view that
     * getView adds to the bubble, given the text view's layout params.
     */
    protected View getSpecialTextView(Context context, ViewGroup.LayoutParams lp) {
        return null;
    }

    /**
     * Works once per object, because read becomes true after the first call. A server message with
     * id 0 or higher gets a MessageWorkCommand, while a null id is only flagged locally.
     */
    public void markAsReaded() {
        if(!isRead()) {
            // negative ids belong to notifications, not server messages
            if(getMessageId() != null && getMessageId() >= 0) new MessageWorkCommand(getMessageId(), 0L).send();
            read = true;
        }
    }

    public Long getMessageId() {
        return messageId;
    }
    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }
    public Long getUserId() {
        return userId;
    }

    /**
     * An outgoing message gets a bold localized "my_message" prefix built with ALL, then the text
     * built with SMILES only. An incoming message gets just the text with smiles.
     */
    public CharSequence getTextForMainWindow(Context context) {
        CharSequence result = null;

        if(!isIncome()) {
            result = MessageBuilder.build(context, new String[] {
                    MessageBuilder.wrapWithBoldTag(L10n.localize("my_message")),
                    text
            }, new MessageBuilder.BuildType[] {
                    MessageBuilder.BuildType.ALL,
                    MessageBuilder.BuildType.SMILES
            });

        }
        else {
            result = MessageBuilder.build(context, text, MessageBuilder.BuildType.SMILES);
        }
        return result;
    }

    public CharSequence getTextForChatWindow(Context context) {
        return MessageBuilder.build(context, text, MessageBuilder.BuildType.SMILES);
    }

    /**
     * Builds a bold prefix of the sender's nick and sex/age pair, then ": " and the raw text, and
     * renders it with TAGS so the bold tag is applied.
     */
    public CharSequence getTextForNotification(Context context) {
        String notice = MessageBuilder.wrapWithBoldTag(UserInfoStorage.getUser(getUserId()).getNick() + " " +  StringUtils.getSexAgePair(UserInfoStorage.getUser(getUserId())));
        notice += ": "+ text;
        return MessageBuilder.build(context, notice, MessageBuilder.BuildType.TAGS);
    }

    public String getRawText() {
        return text;
    }

    public void setIncome(boolean income) {
        this.income = income;
    }

    public boolean isIncome() {
        return income;
    }

    public boolean isRead() {
        return read;
    }


    /**
     * Caches the child views of one row; specialView remembers the custom view last added to the
     * bubble so the next bind can remove it.
     */
    private class ViewHolder {
        //text view custom
        TextView nick;
        TextView time;
        ViewGroup bubble;
        View leftSpace;
        View rightSpace;

        TextView text;
        View specialView;
    }
}
