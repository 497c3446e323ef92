/*
 * Shows a user's gifts on a profile by inflating one of several layouts into a given container and
 * filling its image slots. The layout is chosen by the total gift count and by whether the profile
 * belongs to the current user. The constructor builds and fills the view once. Later
 * updatePresents calls re-inflate it in the same position only when the number of shown slots
 * changes. Clicking a gift image opens a gift info dialog, the new-present element or empty-layout
 * children start sending a gift, and the count label opens the full gift list. Each path picks a
 * source string for own profile, friend or stranger.
 */
package drug.vokrug.activity.profile.presents;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.material.UserGiftListActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.dialog.PresentInfoDialog;

import java.util.Iterator;
import java.util.Set;

public class PresentViewsHolder {

    private final FragmentActivity activity;
    private final ViewGroup root;
    private View presentsView; //profile_presents_mine_two/profile_presents_one/etc
    private final UserInfo user;
    private final boolean currentUserPresents;
    /**
     * Cap on gift slots; the shown count is min(set size, maxCount).
     */
    private final int maxCount;
    private final String packageName;
    /**
     * -1 until the first buildView, then the slot count the current layout was built for.
     */
    private int layoutPresentsCount = -1;

    public PresentViewsHolder(UserInfo user, ViewGroup presents, int maxPresentCount, FragmentActivity activity) {
        this.user = user;
        root = presents;
        maxCount = maxPresentCount;
        this.activity = activity;
        UsersRepository userStorage = Components.getUserStorageComponent();
        currentUserPresents = userStorage.isCurrentUser(user.getId().longValue());
        packageName = this.activity.getPackageName();
        // -1 makes buildView append the first layout at the end of root.
        buildView(-1);
        updatePresents();
    }

    /**
     * Reads the size while holding the set's lock, the same lock taken while iterating it; e.g. 7
     * gifts with maxCount 4 gives 4.
     */
    private int getLayoutPresentsCount() {
        Set<PresentInfo> mPresents = user.getPresents();
        synchronized (mPresents) {
            return Math.min(mPresents.size(), maxCount);
        }
    }

    public void updatePresents() {
        // The rebuilt view goes back at the old view's index, keeping sibling order in root.
        // buildView also refreshes layoutPresentsCount.
        if (getLayoutPresentsCount() != layoutPresentsCount) {
            int index = root.indexOfChild(presentsView);
            root.removeViewAt(index);
            buildView(index);
        }

        // Not every layout contains this element; null means there is nothing to wire.
        View newPresent = presentsView.findViewById(R.id.profile_present_new);
        if (newPresent != null) {
            if (currentUserPresents) {
                newPresent.setVisibility(View.GONE);
            } else {
                newPresent.setOnClickListener(newPresentClickListener);
            }
        }

        // With no shown gifts, the own profile hides the whole block. Other profiles make every
        // direct child of the empty layout start sending a gift, and nothing else is filled.
        if (layoutPresentsCount == 0) {
            if (currentUserPresents) {
                presentsView.setVisibility(View.GONE);
            } else {
                ViewGroup presentsEmpty = (ViewGroup) presentsView;
                for (int i = 0; i < presentsEmpty.getChildCount(); i++) {
                    View v = presentsEmpty.getChildAt(i);
                    v.setOnClickListener(newPresentClickListener);
                }
            }
            return;
        }

        Set<PresentInfo> presents = user.getPresents();
        synchronized (presents) {
            Iterator<PresentInfo> it = presents.iterator();
            // Fills slots in the set's iteration order while holding its lock. layoutPresentsCount
            // is at most the set size measured in getLayoutPresentsCount.
            for (int i = 0; i < layoutPresentsCount; i++) {
                PresentInfo pi = it.next();
                Long presentId = pi.getPresentId();
                // Slot i maps to the view id named profile_present_{i+1}; a slot whose view is not
                // found is skipped.
                int resourceId = getPresentViewId(i);
                ImageView view = (ImageView) presentsView.findViewById(resourceId);
                if (view != null) {
                    ImageCacheComponent.getPresentsCache().loadSmallPresent(presentId, view);
                    // The lambda captures this iteration's PresentInfo, so each image opens its
                    // own gift.
                    view.setOnClickListener(view1 -> {
                        Flurry.logEvent("Present resend from profile present list");

                        String source;
                        if (currentUserPresents) {
                            source = "my_profile.bar.gift";
                        } else {
                            source = isFriend() ? "friend.bar.gift" : "stranger.bar.gift";
                        }
                        PresentInfoDialog.show(activity, pi, source);
                    });
                }
            }
        }
        // Shows the user's total gift count, which can exceed the number of shown slots, and opens
        // the full gift list.
        TextView showAll = (TextView) presentsView.findViewById(R.id.profile_present_count);
        if (showAll != null) {
            showAll.setText(String.format("%d", user.getTotalPresentsCount()));
            showAll.setOnClickListener(showAllClickListener);
        }
    }

    /**
     * Tracks the action, then starts sending a gift with a source string based on own profile,
     * friend or stranger.
     */
    private final View.OnClickListener newPresentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Statistics.trackAction("user.action", "profile." + "data.present");
            Flurry.logEvent("Profile new present");

            String source;
            if (currentUserPresents) {
                source = "my_profile.bar.empty";
            } else {
                source = isFriend() ? "friend.bar.empty" : "stranger.bar.empty";
            }
            UserActions.sendPresent(activity, user.getId(), "newPresentAction", source);
        }
    };

    private final View.OnClickListener showAllClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            UserGiftListActivity.start(activity, user.getUserId());
        }
    };

    /**
     * getIdentifier returns 0 when no id with that name exists in the app's package.
     */
    private int getPresentViewId(int i) {
        return activity.getResources().getIdentifier("profile_present_" + (i + 1), "id", packageName);
    }

    private void buildView(int index) {
        layoutPresentsCount = getLayoutPresentsCount();
        int layout;
        // The layout depends on the total count, not the capped slot count. For example, 4 gifts
        // give profile_presents_mine_four on the own profile and profile_presents_many otherwise,
        // and 5 or more use the many variants.
        switch (user.getTotalPresentsCount().intValue()) {
            case 0:
                layout = R.layout.profile_presents_empty;
                break;
            case 1:
                layout = R.layout.profile_presents_one;
                break;
            case 2:
                layout = currentUserPresents ? R.layout.profile_presents_mine_two : R.layout.profile_presents_two;
                break;
            case 3:
                layout = R.layout.profile_presents_three;
                break;
            case 4:
                layout = currentUserPresents ? R.layout.profile_presents_mine_four : R.layout.profile_presents_many;
                break;
            default:
                layout = currentUserPresents ? R.layout.profile_presents_mine_many : R.layout.profile_presents_many;
                break;
        }
        // Inflated with root for its layout params but not attached, so it can be added at a
        // chosen index.
        presentsView = LayoutInflater.from(activity).inflate(layout, root, false);
        if (index >= 0) {
            root.addView(presentsView, index);
        } else {
            root.addView(presentsView);
        }

        // A deleted user's gift block is built but hidden.
        if (this.user.isDeleted()) {
            this.presentsView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns false without querying friendship when the user storage component is null.
     */
    private boolean isFriend() {
        UsersRepository userStorage = Components.getUserStorageComponent();
        return userStorage != null ? Components.getFriendsUseCases().isFriend(user.getId().longValue()) : false;
    }
}
