/*
 * Shows the device's address-book contacts that belong to registered users, with per-row
 * friend-request, chat, profile and menu actions. On each start it checks the contacts
 * permissions: without them it shows a stub whose button asks for them, and once they are granted,
 * either directly or through onRequestPermissionsResult, it subscribes to the contact stream. It
 * keeps contacts with a user id and hands them to the adapter on the main thread. The adapter adds
 * a spinner row until loading completes; then either the empty state appears or the add-all button
 * is enabled. Row holders follow per-user updates and release them when recycled or detached.
 */
package drug.vokrug.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.MaterialProgressDrawable;
import drug.vokrug.R;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsManager2;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.shape.AvatarView;

import java.util.ArrayList;
import java.util.List;

import mvp.ObserverAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the click listener for the add-all and invite buttons, which are wired up in
 * onCreateView.
 */
public class ContactsFragment extends PageFragment implements View.OnClickListener {

    /**
     * Repository passed to Contact.sendRequest by the add-all action; row holders fetch their own
     * instance.
     */
    private UsersRepository usersComponent = Components.getUserStorageComponent();

    private RecyclerView recycler;
    private LinearLayout empty;
    private ImageView emptyImage;
    private Button addAll;
    private Button invite;
    private ContactsAdapter adapter;
    /**
     * A null value means no contacts load has been started for the current view; accessGranted
     * uses this as its gate.
     */
    private Subscription subscription;
    private ViewGroup permissionStub;
    private ViewGroup addButtons;

    private PermissionsManager permissionsManager;

    /**
     * Matched in onRequestPermissionsResult so that results of other permission requests are
     * ignored.
     */
    public final static int REQUEST_CODE = 34;

    // keeps only contacts that belong to registered users
    private Func1<List<Contact>, List<Contact>> filterUserContacts = new Func1<List<Contact>, List<Contact>>() {
        @Override
        public List<Contact> call(List<Contact> contacts) {
            // A new list is built and the input is left untouched; for example, three contacts
            // where one has a null user id yield a two-element list.
            final ArrayList<Contact> filtered = new ArrayList<>();
            for (Contact contact : contacts) {
                if (contact.getUserId() != null) {
                    filtered.add(contact);
                }
            }
            return filtered;
        }
    };

    public static Fragment getFragment() {
        return new ContactsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created early so it exists before any view; onCreateView also recreates it because
        // onDestroyView sets it to null.
        adapter = new ContactsAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running the check on every start means a permission granted outside the app is picked up
        // when the user returns.
        checkPermissions();
    }

    private void checkPermissions() {
        // Both read and write contacts permissions are requested, and the manager is rebuilt on
        // each check so it is bound to the current activity.
        permissionsManager = PermissionsManager.build(getActivity(), Manifest.permission.READ_CONTACTS)
                .addPermission(Manifest.permission.WRITE_CONTACTS)
                .setRequestCode(REQUEST_CODE)
                .setCaption("permission_caption_contacts")
                .setText("permission_access_denied_permanently_contacts");

        // Without access the list and buttons are hidden and only the permission stub is shown.
        if (permissionsManager.accessGranted()) {
            accessGranted();
        } else {
            permissionStub.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            addButtons.setVisibility(View.GONE);
            View permanentBlockInfo = permissionStub.findViewById(R.id.permanent_block_info);
            // The permanent-block notice starts hidden; only a denial in
            // onRequestPermissionsResult leads to checkPermanentBlockNotification.
            permanentBlockInfo.setVisibility(View.GONE);

            Button allowButton = (Button) permissionStub.findViewById(R.id.allow_permission);
            allowButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
            allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outcome of this request arrives in onRequestPermissionsResult, which
                    // calls accessGranted only if every permission was granted.
                    permissionsManager.checkAndRequest();
                }
            });
        }
    }

    private void accessGranted() {
        permissionStub.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        addButtons.setVisibility(View.VISIBLE);

        // The contacts are loaded only once per fragment view. onStart runs on every return to
        // the fragment, and so does the grant callback after a permission request.
        if (subscription == null) {
            gainContacts();
        }
    }

    private void gainContacts() {
        // Filtering runs on whatever thread getContacts emits on; only delivery to the observer
        // moves to the main thread, where adapter and views are touched.
        subscription = ContactsManager2.getContacts(getContext())
                .map(filterUserContacts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Each emission replaces the whole list; the loader row stays appended
                        // because showLoader is still true.
                        adapter.contacts = contacts;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        // Dropping the loader shrinks the item count by one, for example from 6 to
                        // 5 rows for five contacts.
                        adapter.showLoader = false;
                        adapter.notifyDataSetChanged();
                        // In the empty state the add-all button is made invisible rather than
                        // gone, so it keeps its place in the layout.
                        if (adapter.contacts.isEmpty()) {
                            recycler.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            addAll.setVisibility(View.INVISIBLE);
                            StickersProvider.getInstance().loadMessageImage(239L, emptyImage);
                        } else {
                            // The button was disabled in onCreateView and becomes usable only
                            // after a non-empty load.
                            addAll.setEnabled(true);
                            addAll.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty results array, which Android delivers when a request is interrupted, is
        // ignored, as are other request codes.
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            // The first denied permission stops processing and leaves the stub visible; both
            // permissions must be granted to reach accessGranted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionsManager.checkPermanentBlockNotification(getActivity(), permissions[i]);
                    return;
                }
            }
            accessGranted();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup result = (ViewGroup) inflater.inflate(R.layout.fragment_contacts, container, false);
        recycler = (RecyclerView) result.findViewById(android.R.id.list);
        addAll = (Button) result.findViewById(R.id.add_all_button);
        invite = (Button) result.findViewById(R.id.invite_button);
        empty = (LinearLayout) result.findViewById(android.R.id.empty);
        emptyImage = (ImageView) result.findViewById(R.id.empty_list_image);
        permissionStub = (ViewGroup) result.findViewById(R.id.permission_stub);
        addButtons = (ViewGroup) result.findViewById(R.id.buttons_wrap);

        // The fragment can outlive its view, so a recreated view needs a fresh adapter after
        // onDestroyView nulled the old one.
        if (adapter == null) {
            adapter = new ContactsAdapter();
        }
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        addAll.setText(L10n.localize("add_all"));
        // Disabled until onCompleted finds at least one contact.
        addAll.setEnabled(false);
        addAll.setOnClickListener(this);
        invite.setText(L10n.localize("invite"));
        invite.setOnClickListener(this);
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The contacts subscription is also released in onDestroyView, so it does not outlive
        // the views it updates.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached and the view references are cleared so the fragment does not
        // hold onto the destroyed view hierarchy. The adapter itself is nulled here and is
        // recreated in onCreateView; the contacts are loaded again on the next onStart.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        recycler.setAdapter(null);
        recycler = null;
        empty = null;
        adapter = null;
        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    @Override
    public void onClick(View v) {
        // The host activity is cast to AnalysisContactsResultActivity, so both buttons assume that
        // host; its statistics are flushed before each action.
        AnalysisContactsResultActivity activity = (AnalysisContactsResultActivity) getActivity();
        switch (v.getId()) {
            case R.id.invite_button:
                activity.flushStats();
                InviteActivity.start(false, getContext());
                break;
            case R.id.add_all_button:
                // The button is disabled before sending so repeated taps cannot resend; it stays
                // disabled for the lifetime of this view.
                v.setEnabled(false);
                for (Contact contact : adapter.contacts) {
                    // Only requests that sendRequest reports as sent are counted; the row handler
                    // treats false as already a friend or already requested.
                    if (contact.sendRequest(Components.getCurrentUser(), Components.getFriendsUseCases(), usersComponent)) {
                        activity.registerAddToFriends();
                    }
                }
                // The toast is shown however many requests were actually sent, including none.
                DialogBuilder.showToastLong("contacts_add_all");
                activity.flushStats();
                Statistics.trackAction("user.action", "send friend request all contacts");
                break;
        }
    }

    /**
     * Binds one contact row, keeps a subscription to that user's updates and tracks the popup menu
     * currently open for it.
     */
    private static class ContactViewHolder extends RecyclerView.ViewHolder {
        private UsersRepository usersComponent = Components.getUserStorageComponent();
        private CurrentUserInfo currentUser;
        /**
         * Id of the bound user, read by fillData and the click listeners at tap time; compared on
         * rebind to tell whether a different user is now shown.
         */
        private Long userId;
        private AvatarView ava;
        private TextView nick;
        private TextView afterNick;
        private ImageView vipSign;
        private TextView mainText;
        private ImageView btn1;
        private ImageView btn2;
        private PopupMenu popupMenu;
        private Subscription subscription;

        public ContactViewHolder(View itemView) {
            super(itemView);
            // Captured once per holder; fillData checks it for null.
            currentUser = usersComponent.getCurrentUser();
            // Called through an overridable method so LoaderViewHolder can skip these lookups,
            // since its item view has none of these children.
            onCreate(itemView);
        }

        public void onCreate(View itemView) {
            ava = (AvatarView) itemView.findViewById(R.id.list_item_icon);
            nick = (TextView) itemView.findViewById(R.id.list_item_nick_text);
            afterNick = (TextView) itemView.findViewById(R.id.list_item_after_nick_text);
            vipSign = (ImageView) itemView.findViewById(R.id.list_item_vip);
            mainText = (TextView) itemView.findViewById(R.id.list_item_main_text);
            btn1 = (ImageView) itemView.findViewById(R.id.btn_1);
            btn2 = (ImageView) itemView.findViewById(R.id.btn_2);
            btn2.setImageResource(R.drawable.ic_list_menu);
        }

        public void bind(final Contact contact) {
            // The open menu is closed only when the holder switches to another user, so rebinding
            // the same contact after a request keeps it open.
            if (!contact.getUserId().equals(userId)) {
                dismissMenu();
            }
            userId = contact.getUserId();
            // The previous subscription is released first so each holder follows at most one user
            // at a time.
            unsubscribe();
            subscription = usersComponent.getUserObserver(userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInfo>() {
                        @Override
                        public void call(UserInfo userInfo) {
                            // The emitted UserInfo is not used; fillData reloads the user from the
                            // repository by userId.
                            fillData(contact);
                        }
                    }, RxUtils.LOG_THROWABLE);
            // Fills the row at once from cached data instead of waiting for the first update.
            fillData(contact);
            // The icon reflects whether a request can still be sent: add-friend if so, a check
            // mark otherwise.
            btn1.setImageResource(contact.canRequest(currentUser, Components.getFriendsUseCases()) ? R.drawable.ic_context_friends_addfriend : R.drawable.ic_check);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When nothing was sent, the toast tells an existing friendship apart from a
                    // request that is already pending.
                    if (!sendRequest(contact)) {
                        if (Components.getFriendsUseCases().isFriend(userId)) {
                            DialogBuilder.showToastLong("contacts_already_friend");
                        } else {
                            DialogBuilder.showToastLong("contacts_already_sent");
                        }
                    }
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is made on each tap and kept in the field so dismissMenu can
                    // close it; the dismiss listener clears the field.
                    popupMenu = new PopupMenu(v.getContext(), v);
                    createMenu(contact);
                    popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(PopupMenu menu) {
                            popupMenu = null;
                        }
                    });
                    popupMenu.show();
                }
            });
            ava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar opens the profile and the row itself opens a chat, both for the
                    // userId held when tapped.
                    ProfileActivity.startProfile((Activity) v.getContext(), userId, "SystemContacts");
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.startChat(v.getContext(), userId, false, null, "SystemContacts");
                }
            });
        }

        protected void dismissMenu() {
            if (popupMenu != null) {
                popupMenu.dismiss();
            }
        }

        protected void unsubscribe() {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

        protected void fillData(Contact contact) {
            // The user is read by id from the repository, so the row always shows its latest
            // stored state.
            UserInfo user = usersComponent.getUser(userId);
            ava.showUser(user);
            nick.setText(MessageBuilder.build(itemView.getContext(), user.getNick(), IRichTextInteractor.BuildType.SMILES));
            if (currentUser == null) {
                // A fixed color is used when no current user was available at construction.
                nick.setTextColor(0xFFC4201F);
            } else {
                nick.setTextColor(usersComponent.getCurrentUser().getColorOfRelation(userId, itemView.getContext()));
            }
            afterNick.setText(StringUtils.getSexAgePair(user));
            vipSign.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
            mainText.setText(L10n.localize("contact_name", contact.getDisplayName()));
        }

        protected boolean sendRequest(Contact contact) {
            if (contact.sendRequest(currentUser, Components.getFriendsUseCases(), usersComponent)) {
                ((AnalysisContactsResultActivity) itemView.getContext()).registerAddToFriends();
                DialogBuilder.showToastLong("toast_user_added");
                // Rebinding re-evaluates canRequest for the button icon and renews the user
                // subscription.
                bind(contact);
                return true;
            }
            return false;
        }

        private void createMenu(final Contact contact) {
            Context context = itemView.getContext();
            // The helper adds its items straight into the popup's menu.
            final PopupMenuHelper h = new PopupMenuHelper(popupMenu.getMenu(), userId, "wall_adapter", (FragmentActivity) context, "SystemContacts");
            // The own profile gets only the profile action; other users get an optional add-friend
            // item, chat actions and a complaint item.
            if (usersComponent.isCurrentUser(userId)) {
                h.createProfileAction();
            } else {
                if (contact.canRequest(currentUser, Components.getFriendsUseCases())) {
                    h.createMenuItem("profile_menu_add_friend", "add_friend", new Runnable() {
                        @Override
                        public void run() {
                            sendRequest(contact);
                        }
                    });
                }
                h.createProfileChatActions();
                h.createProfileComplaint(context);
            }
        }

        /**
         * Used for both recycled and detached rows, so hidden rows stop receiving user updates and
         * close their menus.
         */
        public void onRecycled() {
            dismissMenu();
            unsubscribe();
        }
    }

    /**
     * Spinner row; its item view is the loader ImageView itself, and it ignores the contact, which
     * is null for this position.
     */
    private static class LoaderViewHolder extends ContactViewHolder {

        public LoaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onCreate(View itemView) {
        }

        @Override
        public void bind(Contact contact) {
            // The spinner animation starts on bind and is cancelled in onRecycled.
            MaterialProgressDrawable.createLoader((ImageView) itemView);
        }

        @Override
        public void onRecycled() {
            MaterialProgressDrawable.cancelLoader((ImageView) itemView);
        }
    }

    /**
     * The fragment writes showLoader and contacts directly and then calls notifyDataSetChanged
     * itself.
     */
    private class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder> {

        public boolean showLoader = true;
        public List<Contact> contacts = new ArrayList<>();
        private final LayoutInflater inflater;

        public ContactsAdapter() {
            // Needs the fragment's context, so the adapter is created only in onCreate or
            // onCreateView.
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 is the loader row and type 0 a contact row, matching getItemViewType.
            switch (viewType) {
                case 1:
                    return new LoaderViewHolder(inflater.inflate(R.layout.view_events_loader, parent, false));
                case 0:
                default:
                    return new ContactViewHolder(inflater.inflate(R.layout.list_item_with_fast_menu_material, parent, false));
            }
        }

        // the loader occupies the last row while contacts are still loading
        @Override
        public int getItemViewType(int position) {
            // For example, with three contacts still loading the count is 4, so position 3 is the
            // loader.
            return (showLoader && position == getItemCount() - 1) ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(ContactViewHolder holder, int position) {
            // The loader position equals contacts.size(), so it receives null, which
            // LoaderViewHolder never reads.
            holder.bind(position < contacts.size() ? contacts.get(position) : null);
        }

        @Override
        public void onViewRecycled(ContactViewHolder holder) {
            super.onViewRecycled(holder);
            holder.onRecycled();
        }

        @Override
        public void onViewDetachedFromWindow(ContactViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.onRecycled();
        }

        @Override
        public int getItemCount() {
            // One extra row is counted only while the loader is shown.
            return contacts.size() + (showLoader ? 1 : 0);
        }
    }

}
