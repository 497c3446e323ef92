/*
 * Lists the benefits shown for the VIP offer. Each one pairs an icon drawable with a localization
 * string id, and the pager and the benefit view look benefits up by their position.
 */
package drug.vokrug.activity.vip;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import drug.vokrug.R;

public enum VipBenefit {
    INVISIBLE(R.drawable.benefit_invisible, R.string.vip_info_description_invis),
    HIGHLIGHT(R.drawable.benefit_select_msg, R.string.vip_info_description_highlight),
    NO_ADV(R.drawable.benefit_adv, R.string.vip_info_description_no_ad),
    FREE_STICKERS(R.drawable.benefit_sticker, R.string.vip_info_description_free_stickers);

    @DrawableRes
    private int icon;

    @StringRes
    private int l10nKey;

    VipBenefit(@DrawableRes int icon, @StringRes int l10nKey) {
        this.icon = icon;
        this.l10nKey = l10nKey;
    }

    /**
     * Maps an ordinal to its constant, so 0 gives INVISIBLE and 3 gives FREE_STICKERS. Reordering
     * the constants changes every lookup, and a value outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static VipBenefit getByValue(int value) {
        return values()[value];
    }

    public int getIcon() {
        return icon;
    }

    public int getL10nKey() {
        return l10nKey;
    }
}
