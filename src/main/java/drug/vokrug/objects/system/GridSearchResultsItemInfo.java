/*
 * Grid cell for a search result. It shows the user's name, or the nick when the name is null or
 * empty, and offers a single send-message action tagged "grid search".
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.text.TextUtils;

import drug.vokrug.R;
import drug.vokrug.objects.business.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GridSearchResultsItemInfo extends GridItemInfo{

    public GridSearchResultsItemInfo(Long uid) {
        super(uid);
    }

    @Override 
    protected String getNameText() {
        UserInfo user = getUser();
        String name;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the nick.
        if (!TextUtils.isEmpty(user.getName())){
            name = user.getName();
        }else{
            name = user.getNick();
        }
        return name;
    }

    @Override
    protected List<ActionItem> getActions(Activity activity) {
        List<ActionItem> list = new ArrayList<ActionItem>();
        ActionItem messageToAction = ActionItem.getSendMessageAction(getUid(), activity, "grid search", R.drawable.ic_send_message);
        list.add(messageToAction);
        return list;
    }
}
