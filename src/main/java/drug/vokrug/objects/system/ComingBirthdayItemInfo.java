/*
 * A row for a user whose birthday is coming soon. The main text is a localized phrase chosen by
 * the days remaining, and the text after the nick is the sex/age pair.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.utils.StringUtils;

public class ComingBirthdayItemInfo extends ListItemInfo {

    private final int daysToBirthday;
    
    public ComingBirthdayItemInfo(long userId, int daysToBirthday) {
        super(userId);
        this.daysToBirthday = daysToBirthday;
    }

    @Override
    public CharSequence getMainText(Context context) {
        String text;
        // 1 gives the tomorrow phrase and 2 the in-two-days phrase. Every other value falls to
        // birthday_soon, including 0 or a negative number; for example, 5 days gives
        // birthday_soon.
        if(daysToBirthday == 1){
            text = L10n.localize("birthday_tomorow");
        } else if(daysToBirthday == 2){
            text = L10n.localize("birthday_in_two_days");
        } else {
            text =  L10n.localize("birthday_soon");
        }
        return text;
    }

    @Override
    public CharSequence getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }

    public int getDaysToBirthday() {
        return daysToBirthday;
    }
}
