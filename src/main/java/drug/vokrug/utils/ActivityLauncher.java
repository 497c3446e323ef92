/*
 * Static helpers that open screens from a given Activity. Each one either builds an explicit
 * Intent with extras or hands off to the target screen's own start method. The class is abstract
 * and has only static members.
 */
package drug.vokrug.utils;

import drug.vokrug.stats.Statistics;
import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.activity.ChangePassActivity;
import drug.vokrug.activity.DeviceNotesActivity;
import drug.vokrug.activity.InviteContactsActivity;
import drug.vokrug.activity.material.main.MaterialGuestActivity;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.PresentsChoice;
import drug.vokrug.activity.UserPresentActivity;

public abstract class ActivityLauncher {
    /**
     * The device string goes into the DeviceNotesActivity.BT_ADDRESS_EXTRA extra.
     */
    public static void openStickers(String device,Activity activity) {
        Intent i = new Intent(activity,DeviceNotesActivity.class);
        i.putExtra(DeviceNotesActivity.BT_ADDRESS_EXTRA, device);
        activity.startActivity(i);
    }

    public static void openEditProfile(Activity activity) {
        MyProfileActivity.start(activity);
    }

    /**
     * Extras use the literal keys "userId", "categoryId" and "categoryName", so the receiving
     * screen has to read the same keys.
     */
    public static void presentChoiceAndSending(Long userId, Long categoryId, String categoryName, Activity activity) {
        Intent i = new Intent(activity, PresentsChoice.class);
        i.putExtra("userId", userId);
        i.putExtra("categoryId", categoryId);
        i.putExtra("categoryName", categoryName);
        activity.startActivity(i);
    }

    public static void presentView(Long userId, Activity activity) {
        Intent i = new Intent(activity, UserPresentActivity.class);
        i.putExtra("userId", userId);
        activity.startActivity(i);
    }

    public static void showGuests(Activity activity) {
        // The cast requires a FragmentActivity; a plain Activity throws ClassCastException.
        MaterialGuestActivity.startForResult((FragmentActivity) activity);
    }

    public static void showBlackList(Activity activity) {
        Intent i = new Intent(activity,BlackListActivity.class);
        activity.startActivity(i);
    }

    public static void inviteActivity(Activity a) {
        // The action name is built from the caller's simple class name with every "Activity"
        // removed, so a caller named MainActivity is tracked as "invite.Main".
        Statistics.trackAction("user.action", "invite." + a.getClass().getSimpleName().replace("Activity", ""));
        Intent i = new Intent(a, InviteContactsActivity.class);
        a.startActivity(i);
    }

    public static void changePass(Activity activity){
        Intent i = new Intent(activity,ChangePassActivity.class);
        activity.startActivity(i);
    }
}
