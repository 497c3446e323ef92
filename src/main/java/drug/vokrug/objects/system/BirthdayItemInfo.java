/*
 * A list row for a user whose birthday is today. The main text is a localized birthday phrase run
 * through MessageBuilder with every rich-text feature, the text after the nick is the user's
 * sex/age pair, and the fast menu offers the present action.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import drug.vokrug.L10n;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class BirthdayItemInfo extends ListItemInfoWithFastMenu {

    public BirthdayItemInfo(long userId) {
        super(userId);
    }

    @Override
    public CharSequence getMainText(Context context) {
        return MessageBuilder.build(context, L10n.localize("birthday_today"), IRichTextInteractor.BuildType.ALL);
    }

    @Override
    public CharSequence getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }

    @Override
    protected Pair<Integer, ActionItem> getFastAction(Activity activity) {
        ActionItem action = ActionItem.getPresentAction(userId, activity, "birthday.fast menu");
        // The integer 0 is paired with the action, while other fast-menu rows in this package use
        // 1.
        return new Pair<Integer, ActionItem>(0, action);
    }
}
