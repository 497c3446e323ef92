/*
 * Shows the current user's guests as a list grouped by day of visit. While the fragment is
 * started, it subscribes to the guests component's stream. On each emission, handled on the UI
 * thread, it regroups the visits into header and guest rows for GuestListAdapter, refreshes the
 * strip notifications and posts a TabNotificationEvent. An empty-state checklist is shown whenever
 * the adapter has no rows, and its items link to avatar upload, profile info and the wall. Row
 * taps open chat or profile, and vote actions from the popup go through the injected billing
 * navigator.
 */
package drug.vokrug.activity.mian.friends;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.activity.material.main.InvisibleSpanFragment;
import drug.vokrug.activity.material.main.MaterialGuestActivity;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.recycler.AdapterDataSetObserver;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.timeformat.TimeMatchers;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class GuestListFragment extends PageFragment implements IScrollable {
    @Inject
    IGiftsNavigator giftNavigator;
    @Inject
    IBillingNavigator billingNavigator;
    RecyclerView list;
    LinearLayout empty;
    CheckBox emptyGuestSetAvatar;
    CheckBox emptyGuestSetInfo;
    CheckBox emptyGuestWriteWall;

    private boolean material;
    private InvisibleSpanFragment invisibilitySpan;
    private GuestListAdapter adapter;
    private Disposable guestListSubscription;

    /**
     * Reused Calendar that splits visit times into year and day of year; in this class it is
     * touched only by updateDataInAdapter.
     */
    final Calendar tmpCal = Calendar.getInstance();
    public static final String TAG = "guestList";
    private GuestsComponent guests;
    private CurrentUserInfo currentUser;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so giftNavigator and billingNavigator are set
        // before onViewCreated uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Material mode depends on the type of the hosting activity. It controls the adapter's
        // popup button and the immediate page selection in onViewCreated.
        material = getLifecycleActivity() instanceof MaterialGuestActivity;
        currentUser = getCurrentUser();
        // May be null. onStart and onThisPageSelected check for null and then do nothing with
        // guests.
        guests = Components.getGuestsComponent();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(guests != null) {
            // onBackpressureLatest drops lists that arrive while the UI thread is busy, so only
            // the newest one is grouped. Each emission rebuilds the whole adapter content.
            guestListSubscription = guests.guests()
                    .onBackpressureLatest()
                    .observeOn(UIScheduler.uiThread())
                    .subscribe(data -> {
                        updateDataInAdapter(data);
                        invalidateStripNotifications();
                        postEvent(new TabNotificationEvent());
                    }, RxUtilsKt.LOG_THROWABLE);
        }
        // Обновим маячки
        updateCheckBoxes();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscribe in onStart, so updates stop while the fragment is stopped; the
        // next onStart makes a new subscription.
        if (guestListSubscription != null) {
            guestListSubscription.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped here so that the garbage-collection check below can see the
        // view released.
        list = null;
        invisibilitySpan = null;
        this.adapter = null;
        this.empty = null;
        this.emptyGuestSetAvatar = null;
        this.emptyGuestSetInfo = null;
        this.emptyGuestWriteWall = null;

        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guests_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment is looked up by its tag first, so an instance restored by the
        // fragment manager is reused. executePendingTransactions commits a new instance at once.
        this.invisibilitySpan = (InvisibleSpanFragment) fragmentManager.findFragmentByTag("guest");
        if (this.invisibilitySpan == null) {
            this.invisibilitySpan = new InvisibleSpanFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.invis_span, this.invisibilitySpan, "guest");
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }

        list = view.findViewById(R.id.guests_list);

        // Пустой список
        empty = view.findViewById(android.R.id.empty);

        // Чеклист
        emptyGuestSetAvatar = view.findViewById(R.id.no_guest_set_avatar);
        emptyGuestSetInfo = view.findViewById(R.id.no_guest_set_info);
        emptyGuestWriteWall = view.findViewById(R.id.no_guest_write_wall);

        GuestListFragment fragment = this;
        // Tapping a row opens chat with the guest, and tapping the avatar opens the guest's
        // profile; both do nothing when the guest has no user.
        adapter = new GuestListAdapter(getLifecycleActivity(), new GuestListAdapter.ClickListener() {
            @Override
            public void itemClicked(Guest g) {
                openChat(g.getUser());
            }

            @Override
            public void avatarClicked(Guest g) {
                openProfile(g.getUser());
            }
        }, currentUser, giftNavigator, (userId, source) -> fragment.sendVote(userId, source), material);
        LayoutManager lm = new LayoutManager(getContext());

        list.setLayoutManager(lm);
        list.setAdapter(adapter);

        // Установить разделитель
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider);
        decoration.setDrawable(divider);
        list.addItemDecoration(decoration);

        // Every adapter change re-checks the empty view. It is visible only when there are zero
        // rows, and header rows count as rows.
        adapter.registerAdapterDataObserver(new AdapterDataSetObserver() {
            @Override
            public void update() {
                empty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Each checklist item logs a statistic, refreshes the checkmarks and then navigates.
        // updateCheckBoxes always leaves the wall item unchecked.
        emptyGuestSetAvatar.setOnClickListener(v -> {
            Statistics.userAction("guest.fragment.empty.ava");
            updateCheckBoxes();
            MyProfileActivity.startWithPhotoUpload(getContext());
        });
        emptyGuestSetInfo.setOnClickListener(v -> {
            Statistics.userAction("guest.fragment.empty.info");
            updateCheckBoxes();
            MyProfileActivity.startWithScroll(getContext());
        });
        emptyGuestWriteWall.setOnClickListener(v -> {
            Statistics.userAction("guest.fragment.empty.wall");
            updateCheckBoxes();
            openWall();
        });

        // In material mode the page counts as selected as soon as its view exists, which marks all
        // guests as old and refreshes notifications, and the opening is reported to statistics.
        if(material) {
            onThisPageSelected();
            UnifyStatistics.clientGuestsScreen("opened");
        }

        // Subscribes to vote results under this fragment's TAG and keeps the subscription in
        // onCreateSubscription; the results themselves are not used here.
        onCreateSubscription.add(
                billingNavigator.getSendVoteResult(requireActivity(), TAG).subscribe()
        );
    }

    private void openChat(UserInfo user) {
        if (user != null) {
            new StartChatAction(new ActionItemParam(user.getId(), "GuestList",
                    getLifecycleActivity()), "Guests").perform();
        }
    }

    private void openProfile(UserInfo user) {
        if (user != null) {
            new StartProfileAction(new ActionItemParam(user.getId(), "GuestList",
                    getLifecycleActivity()), "Guests").perform();
        }
    }


    @Override
    public void onThisPageSelected() {
        if(guests != null) {
            // Marking guests old comes before the notification refresh and the tab event, so both
            // see the updated state.
            guests.markAllGuestsAsOld();
            invalidateStripNotifications();
            postEvent(new TabNotificationEvent());
        }
    }

    /**
     * Merges only adjacent guests that share a calendar year and day of year, so a day that
     * reappears after another day gets a second group. Example: visits today at 10:00, today at
     * 09:00 and yesterday at 22:00 give a TODAY group of 2 and a YESTERDAY group of 1. The rows
     * are header(0), guest, guest, header(3), guest.
     */
    private void updateDataInAdapter(List<Guest> data) {
        // Группируем гостей по дням визита
        List<List<Guest>> divData = Lists.newArrayList();
        List<GuestListItem.Type> groupTypes = Lists.newArrayList();
        List<Guest> currentGroup = Lists.newArrayList();
        // These zero starting values are never compared, because the first guest always joins the
        // current group through the previousGuest == null check.
        int previousYear = 0, previousDay = 0;

        Guest guest;
        Guest previousGuest = null;
        long previousGuestTime = 0;
        for (int i = 0, size = data.size(); i < size; i++) {
            // Перебираем каждый элемент
            guest = data.get(i);
            long guestTime = guest.getLocalTimeOfVisit();
            tmpCal.setTimeInMillis(guestTime);
            int currentYear = tmpCal.get(Calendar.YEAR);
            int currentDay = tmpCal.get(Calendar.DAY_OF_YEAR);

            if (previousGuest == null || (currentYear == previousYear && currentDay == previousDay)) {
                currentGroup.add(guest);
            } else {
                // Следующая группа
                divData.add(currentGroup);
                // The finished group's type comes from previousGuestTime, the last guest added to
                // it, not from the guest that starts the next group.
                groupTypes.add(getGroupType(previousGuestTime));
                currentGroup = Lists.newArrayList();
                currentGroup.add(guest);
            }

            previousGuest = guest;
            previousYear = currentYear;
            previousDay = currentDay;
            previousGuestTime = guestTime;
        }

        // Не забываем добавить в аутпут самую последнюю группу (если она есть естественно)
        if (!currentGroup.isEmpty()) {
            divData.add(currentGroup);
            groupTypes.add(getGroupType(previousGuestTime));
        }

        // Теперь генерируем новую дату для отображения
        List<GuestListItem> result = Lists.newArrayList();
        for (int i = 0, size = divData.size(); i < size; i++) {
            List<Guest> groupItems = divData.get(i);
            if (groupItems.isEmpty()) {
                continue;
            }

            Guest representativeGuest = groupItems.get(0);
            GuestListItem.Type groupType = groupTypes.get(i);
            // The header's future index is stored on the header and on each of its guest rows, and
            // the adapter passes it to SuperSLIM as firstPosition.
            int currentHeaderIndex = result.size();

            GuestListItem headerListItem = new GuestListItem(representativeGuest, groupType, groupItems.size(), true, currentHeaderIndex);
            result.add(headerListItem);

            for (int g = 0, gs = groupItems.size(); g < gs; g++) {
                Guest groupVisitor = groupItems.get(g);
                // Every guest placed in the list is marked old as the rows are built.
                groupVisitor.markAsOld();

                GuestListItem dataListItem = new GuestListItem(groupVisitor, groupType, groupItems.size(), false, currentHeaderIndex);
                result.add(dataListItem);
            }
        }

        adapter.setData(result);
    }

    /**
     * TODAY is checked before YESTERDAY; any time that matches neither gives OTHER.
     */
    private GuestListItem.Type getGroupType(long guestTime) {
        if (TimeMatchers.TODAY.matches(guestTime)) {
            return GuestListItem.Type.TODAY;
        } else if (TimeMatchers.YESTERDAY.matches(guestTime)) {
            return GuestListItem.Type.YESTERDAY;
        } else {
            return GuestListItem.Type.OTHER;
        }
    }

    /**
     * Метод для обновленя чекбоксов в заглушке пустого списка
     */
    private void updateCheckBoxes() {
        // A photo id above zero counts as an avatar being set. Nothing changes when there is no
        // current user.
        if (currentUser != null) {
            long photo = currentUser.getPhotoId();
            emptyGuestSetAvatar.setChecked(photo > 0);
            emptyGuestSetInfo.setChecked(currentUser.isInfoSet());
            emptyGuestWriteWall.setChecked(false);
        }
    }

    private void openWall() {
        Activity la = getLifecycleActivity();
        // Inside the main activity the screen switches to the wall. Any other host is finished
        // with RESULT_OK.
        if (la instanceof IMainActivity) {
            ((IMainActivity)la).toggleToWall();
        } else {
            la.setResult(Activity.RESULT_OK);
            la.finish();
        }
    }

    @Override
    public void scrollToBegin() {
        // Jumps to the first row, which is the header of the newest group when data is sorted
        // newest first.
        list.scrollToPosition(0);
    }


    /**
     * Returns Unit because it serves as the Kotlin Function2 given to the adapter. The vote
     * request is kept in onCreateSubscription together with the vote-result subscription.
     */
    private Unit sendVote(Long opponentId, String source) {
        onCreateSubscription.add(
                billingNavigator.sendVote(requireActivity(), TAG, opponentId, true, source).subscribe()
        );
        return Unit.INSTANCE;
    }

    @dagger.Module
    public static abstract class GuestListFragmentModule {

        @dagger.android.ContributesAndroidInjector
        abstract GuestListFragment getGuestListFragment();
    }
}
