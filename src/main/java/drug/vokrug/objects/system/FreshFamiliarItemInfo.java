/*
 * A row for a new acquaintance with a fast menu. It shows the status with smiles and the sex/age
 * pair, and its fast action sends a friendship request tagged with the "fresh familiar.fast menu"
 * source.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class FreshFamiliarItemInfo extends ListItemInfoWithFastMenu {

    public FreshFamiliarItemInfo(Long uid) {
        super(uid);
    }
    
    @Override
    protected Pair<Integer, ActionItem> getFastAction(Activity activity) {
        // The request uses the id from the user loaded by getUser, paired with 1.
        return new Pair<Integer, ActionItem>(1,ActionItem.getSendFriendshipToFreshFamiliarAction(getUser().getId(), activity, "fresh familiar.fast menu"));
    }

    @Override
    public CharSequence getMainText(Context context) {
        return MessageBuilder.build(context, getUser().getStatus(), IRichTextInteractor.BuildType.SMILES);
    }

    @Override
    public String getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }
}
