/*
 * List row for one live chat message. The text is rendered with smiles, sex and age follow the
 * nick, and a long press copies the message. Each time a row is built or refilled, setupBackground
 * colors it: the blocked color when a moderator sees a blocked message, a highlight for the
 * current user's own messages, and no background otherwise. Two rows are equal only when they have
 * the same user and the same message id.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

public class LiveChatItemInfo extends ListItemInfo{

    private final LiveChatItem item;

    public LiveChatItemInfo(LiveChatItem item) {
        super(item.getUid());
        this.item = item;
    }

    public Long getMessageId() {
        return item.getMsgId();
    }

    public String getMsg() {
        return item.getMsgText();
    }

    @Override
    public CharSequence getMainText(final Context context) {
        return MessageBuilder.build(context, getMsg(), MessageBuilder.BuildType.SMILES);
    }

    @Override
    public String getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }
    
    public Long getServerTime(){
        return item.getServerTime();
    }
    
    @Override
    public boolean doSpecialActionOnLongDataViewClick(Activity activity) {
        // Copies the text, server time and author to the clipboard, then returns true.
        Utils.copyToClipboard(activity, getMsg(), getServerTime(), getUser());
        return true;
    }

    @Override
    public View refillExistingView(View oldView, LIIAdapter liiAdapter, Activity activity, int menuScrollPos) {
        View v = super.refillExistingView(oldView, liiAdapter, activity, menuScrollPos);
        // The background is set after the base class has refilled the view, so a recycled row
        // loses the previous item's color.
        setupBackground(v);
        return v;
    }

    @Override
    public View getView(LIIAdapter liiAdapter, Activity activity, int menuScrollPos) {
        View v = super.getView(liiAdapter, activity, menuScrollPos);
        setupBackground(v);
        return v;
    }

    private void setupBackground(View v) {
        boolean isModerator = UserInfoStorage.getCurrentUser().isModerator();
        Resources resources = v.getContext().getResources();
        // The blocked check applies only to moderators, and it takes precedence over the
        // own-message highlight.
        if (isModerator && item.isBlocked()){
            v.setBackgroundColor(resources.getColor(R.color.blocked_list_element));
        }else if(userId == UserInfoStorage.getCurrentUser().getId()){
            v.setBackgroundColor(resources.getColor(R.color.current_user_live));
        }else{
                // Clearing the background keeps a recycled row from showing an earlier row's
                // color.
                v.setBackgroundDrawable(null);
        }
    }

    @Override
    public void update(Updates updates, View v) {
        super.update(updates, v);
        int updateFlags = updates.getUpdatesForUser(userId);
        // When the 0x2000 bit is set for this user, the row is painted the blocked color at once,
        // without checking moderator status or the item.
        if((updateFlags & 0x2000) != 0){
            v.setBackgroundColor(StaticContext.getInstance().getResources().getColor(R.color.blocked_list_element));
            v.invalidate();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Message ids are boxed Longs, so they are compared with equals rather than ==.
        return super.equals(o) &&
                ((LiveChatItemInfo) o).getMessageId().equals(getMessageId());
    }
}
