/*
 * A bottom sheet showing a user's card: nick, sex/age pair, big avatar and a localized
 * description, with one button that closes the sheet. inflateContent builds the view from the
 * bs_auth_referral layout, and initContent fills it from the UserInfo given at construction. The
 * UserInfo is stored once and read only while the content is being filled.
 */
package drug.vokrug.activity.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.uikit.bottomsheet.BottomSheet;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.StringUtils;

class ReferralBottomSheet extends BottomSheet {
    private final UserInfo userInfo;

    public ReferralBottomSheet(Context context, UserInfo userInfo) {
        super(context);
        this.userInfo = userInfo;
    }

    @Override
    public View inflateContent(LayoutInflater inflater, ViewGroup group) {
        // Inflates the layout into the base class's root container and returns only the content
        // child. That child is the view later passed to initContent.
        return inflater.inflate(R.layout.bs_auth_referral, root).findViewById(R.id.content);
    }

    @Override
    public void initContent(View view) {
        // swallow touches so they don't reach the sheet behind the content
        view.setOnTouchListener((touchedView, event) -> true);

        ((TextView)view.findViewById(R.id.user_info_name)).setText(userInfo.getNick());
        ((TextView)view.findViewById(R.id.user_info_pair)).setText(StringUtils.getSexAgePair(userInfo));

        ((TextView)view.findViewById(drug.vokrug.mvp.R.id.description)).setText(L10n.localize("referral_registration_description"));

        // The action and description ids come from other modules' R classes. The lookups find them
        // only if the inflated layout contains views with those ids.
        TextView action = (TextView) view.findViewById(drug.vokrug.gifts.R.id.action);
        action.setText(L10n.localize("auth_dialog_stay_please_no"));
        // The sheet's only action just dismisses it.
        action.setOnClickListener(v -> dismiss());

        // Loads the big-size avatar for the user's photo id in its original shape. It also passes
        // the themeDarkBackground color, resolved from the sheet's context.
        ImageHelperKt.showServerImage((ImageView) view.findViewById(R.id.user_image), ImageType.AVATAR.getBigSizeRef(userInfo.getPhotoId()), ShapeProvider.ORIGINAL, ContextUtilsKt.getAttrColor(getContext(), R.attr.themeDarkBackground));
    }
}
