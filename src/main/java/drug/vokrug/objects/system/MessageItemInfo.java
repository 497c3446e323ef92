/*
 * Row for a private message. Clicking it opens MessageHistoryActivity for the sender, the text
 * after the nick is the message date in parentheses, and when the message is unread the avatar is
 * wrapped with a badge counting that user's unread messages.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.MessageHistoryActivity;
import drug.vokrug.objects.business.Message;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;

import java.util.List;

public class MessageItemInfo extends ListItemInfo {

    public Message getMessage() {
        return message;
    }
    
    /**
     * Also updates userId so the row follows the new message's sender.
     */
    public void setMessage(Message message){
        this.message = message;
        setUserId(message.getUserId());
    }
    
    private Message message;
    
    public MessageItemInfo(Message msg){
        super(msg.getUserId());
        this.message = msg;
    }
    
    @Override
    public boolean wantDoSpecialActionOnDataViewClick(Activity activity) {
        return true;
    }
    
    @Override
    public void doSpecialActionOnDataViewClick(Activity activity) {
        // Any exception while starting the history is caught and ignored, so the click then has no
        // effect.
        try{
            MessageHistoryActivity.start(message.getUserId(), activity, true);
        }catch(Exception e){
        }
    }
    @Override
    public CharSequence getMainText(final Context context) {
        return message.getTextForMainWindow(context);
    }
    
    @Override
    public CharSequence getAfterNickText(Context context) {
        return "(" + StringUtils.getDate(message.getServerTime(), true, context) + ")";
    }
    
    @Override
    public View getAvatarView(Context context){
        if (message.isRead()){
            // Read messages use the plain base avatar.
            return super.getAvatarView(context);
        }else{
            RelativeLayout rl = new RelativeLayout(context);
            ImageView iv = new ImageView(context);
            iv.setImageBitmap(getAvatarImage(context));
            // The fixed id lets the badge align to the image through RelativeLayout rules.
            iv.setId(avaId);
            rl.addView(iv);
            TextView notifier = (TextView) View.inflate(context, R.layout.indicator, null);
            int unreadedMsgCount = 0;
            // Counts every unread message in the current user's stored list for this userId, e.g.
            // 3 unread out of 5 makes the badge "3".
            List<Message> messages = UserInfoStorage.getCurrentUser().getMessageList(userId);
            for (Message m : messages){
                if (!m.isRead()){
                    unreadedMsgCount++;
                }
            }
            notifier.setText(String.valueOf(unreadedMsgCount));
            notifier.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.ALIGN_TOP, avaId);
            rlp.addRule(RelativeLayout.ALIGN_RIGHT, avaId);
            // The margins are raw pixels: 3 at the top and 3 at the right.
            rlp.setMargins(0, 3, 3, 0);
            notifier.setLayoutParams(rlp);
            rl.addView(notifier);
            return rl;
        }
    }
    private static final int avaId = 1345813456;
}
