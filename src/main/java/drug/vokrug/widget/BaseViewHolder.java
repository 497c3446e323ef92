/*
 * Holds the views of a user list row and fills them from the user the row is bound to. setId binds
 * an Identifiable whose getId and getUserId the holder delegates to. So setId must come before
 * getId, getUser, setNick, setAvatar or setAfterNick. Users are looked up in the repository from
 * Components. The nick is built as rich text with smiles: a localized label replaces it for
 * deleted users, and a prefix is added for friends on their birthday. The holder also acts as the
 * row object for OrangeMenu through its menu hooks.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.widget.ListItemView;
import drug.vokrug.uikit.widget.image.AvaImageViewExtensionsKt;
import drug.vokrug.uikit.widget.image.AvatarSize;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class BaseViewHolder implements Identifiable, OrangeMenu.Identifiable {
    public final ImageView badge;
    public final ImageView icon;
    public final ListItemView root;
    public final TextView nick;
    public final TextView afterNick;
    public final ImageView vipSign;
    public TextView mainText;
    private Identifiable id;
    private final Context context;
    /**
     * Build types for the birthday nick; plain nicks use SMILES only.
     */
    private static final IRichTextInteractor.BuildType[] BIRTHDAY_MESSAGE_TYPE = {IRichTextInteractor.BuildType.SYS_SMILES, IRichTextInteractor.BuildType.SMILES};
    private final IUserUseCases userUseCases;

    public BaseViewHolder(View view, IUserUseCases userUseCases) {
        context = view.getContext();

        View iconView = view.findViewById(R.id.list_item_icon);
        // A row whose icon view is missing or not an ImageView gets a null icon; setAvatar and
        // BaseExpandableAdapter check for it.
        this.icon = iconView instanceof ImageView ? (ImageView) iconView : null;

        this.nick = (TextView) view.findViewById(R.id.list_item_nick_text);
        this.afterNick = (TextView) view.findViewById(R.id.list_item_after_nick_text);
        this.vipSign = (ImageView) view.findViewById(R.id.list_item_vip);
        this.mainText = (TextView) view.findViewById(R.id.list_item_main_text);
        this.badge = (ImageView) view.findViewById(R.id.list_item_badge);
        // The row view itself must be a ListItemView, or this cast fails.
        this.root = (ListItemView) view;
        this.userUseCases = userUseCases;
    }

    /**
     * Sets only the nick's text color: tints_red when there is no current user, else the color of
     * the current user's relation to userId.
     */
    public static void setNickViewsVisibility(Long userId, TextView nick, Context context) {
        CurrentUserInfo currentUser = Components.getCurrentUser();
        IResourcesProvider resourcesProvider = Components.getResourcesProvider();

        if (currentUser == null) {
            nick.setTextColor(resourcesProvider.getColor(R.color.tints_red, null));
        } else {
            nick.setTextColor(currentUser.getColorOfRelation(userId, context));
        }
    }

    @Override
    public Long getId() {
        return id.getId();
    }

    public CharSequence getNick() {
        return getNick(getUser(), context);
    }

    public UserInfo getUser() {
        UsersRepository component = Components.getUserStorageComponent();
        final Long userId = getUserId();
        // Null when the repository is unavailable or the bound item has no user id.
        return component != null && userId != null ? component.getUser(userId) : null;
    }

    @Override
    public Long getUserId() {
        return id.getUserId();
    }

    public void setAfterNick() {
        UserInfo user = getUser();
        // Without a user, the after-nick and VIP views are left as they were.
        if (user == null) return;
        if (user.isDeleted()) {
            afterNick.setVisibility(View.GONE);
            vipSign.setVisibility(View.GONE);
            return;
        }
        afterNick.setVisibility(View.VISIBLE);
        // Shows the sex and age text in the secondary label color, and the VIP sign only for VIP
        // users.
        afterNick.setText(StringUtils.getSexAgePair(user));
        afterNick.setTextColor(ContextUtilsKt.getAttrColor(context, R.attr.themeLabelsSecondary));
        vipSign.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
    }

    public void setAvatar() {
        final Long userId = getUserId();
        // Without an icon view or a user id, no avatar is loaded.
        if (icon == null || userId == null) return;

        // Loads a small circular avatar from the shared user that the use cases give for this id.
        AvaImageViewExtensionsKt.showUserAvatar(icon, userUseCases.getSharedUser(userId),
                ShapeProvider.CIRCLE, AvatarSize.Small);
    }

    public void setId(Identifiable id) {
        this.id = id;
    }

    /**
     * The item this row shows, for the row menu: the object set by setId when it is a menu item
     * itself, else null.
     */
    @Override
    public OrangeMenu.Identifiable getIdObject() {
        return id instanceof OrangeMenu.Identifiable ? (OrangeMenu.Identifiable) id : null;
    }

    /**
     * The view OrangeMenu raises above an open menu besides the avatar; rows without one give null.
     */
    public View getFrontView() {
        return null;
    }

    /**
     * Called by OrangeMenu after it opened its menu over this row.
     */
    public void menuShown() {
    }

    /**
     * Called by OrangeMenu after it took its menu off this row.
     */
    public void menuClosed() {
    }

    /**
     * Keeps the old text when getNick returns null, but still recolors the nick.
     */
    public void setNick() {
        CharSequence nick = getNick();
        if (nick != null) {
            this.nick.setText(nick);
        }
        setNickViewsVisibility(getUserId(), this.nick, root.getContext());
    }

    public void setNickAndAvatar() {
        setNick();
        setAvatar();
    }

    public void setTime(Long time) {

    }

    /**
     * Picks the text in this order: "..." for a null user, then the localized deleted label, then
     * the bubble-prefixed birthday form (only for a friend whose birthday is today), else the nick
     * with smiles. When the friends use cases are unavailable, the plain form is used.
     */
    public static CharSequence getNick(UserInfo user, Context context) {
        if (user != null) {
            if (user.isDeleted()) return L10n.localize("delete_profile_action_item_user_is_deleted");
            String nick = user.getNick();
            IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
            if (friendsUseCases != null && friendsUseCases.isFriend(user.getId()) && user.isBirthdayToday()) {
                return MessageBuilder.Companion.build(new String[]{"*bubble* ", nick}, BIRTHDAY_MESSAGE_TYPE);
            } else {
                return MessageBuilder.build(nick, IRichTextInteractor.BuildType.SMILES);
            }
        } else {
            return "...";
        }
    }

    /**
     * Like the UserInfo overload but without the birthday case; user must not be null.
     */
    public static CharSequence getNick(BaseUserData user, Context context) {
        if (user.deleted) {
            return L10n.localize("delete_profile_action_item_user_is_deleted");
        }
        String nick = user.nick;

        return MessageBuilder.build(nick, IRichTextInteractor.BuildType.SMILES);
    }
}
