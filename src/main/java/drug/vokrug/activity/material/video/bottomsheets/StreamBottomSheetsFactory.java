/*
 * Builds and shows the bottom-sheet menus of a video stream screen: profile cards for the streamer
 * or a commentator, gift and share sheets, a permission prompt, complaint categories, and ban
 * menus for the stream owner and for moderators. Most list menus are built the same way: a list of
 * id/label items is filled, turned into an array and passed with a title and a selection callback
 * to ActionListBottomSheet.create. Each callback turns the chosen item's id into a server command
 * or complaint, then gives feedback through a toast or by finishing an activity. The class keeps
 * no state besides the duration ids shared by the two moderator ban menus.
 */
package drug.vokrug.activity.material.video.bottomsheets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.bottomsheet.ActionListBottomSheet;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.ComplaintOnStream;
import drug.vokrug.system.video.commands.ManageVideoStreaming;
import drug.vokrug.utils.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class StreamBottomSheetsFactory {

    /**
     * Item ids of the moderator ban menus. getBlockBottomSheetActionItems gives each choice one of
     * these as its id, and the chosen value is sent unchanged as the last command parameter, so
     * picking the second row sends 12.
     */
    private static int HOURS_12 = 12;
    private static int HOURS_24 = 24;
    private static int HOURS_1 = 1;
    private static int FOREVER = 34080;

    /**
     * The two profile-card methods differ only in the Type they pass, which decides the icons,
     * buttons and complaint handling that StreamUserBottomSheet shows.
     */
    public static void showStreamerMenuBottomSheet(FragmentActivity activity, UserInfo user, VideoStream stream) {
        new StreamUserBottomSheet(activity, user, StreamUserBottomSheet.Type.STREAMER, stream).show();
    }

    public static void showCommentatorMenuBottomSheet(FragmentActivity activity, UserInfo user, VideoStream stream) {
        new StreamUserBottomSheet(activity, user, StreamUserBottomSheet.Type.COMMENTATOR, stream).show();
    }

    public static void showGiftChoiceBottomSheet(FragmentActivity activity, VideoStream stream) {
        GiftChoiceBottomSheet.show(activity, stream);
    }

    /**
     * Adds one row for each of microphone and camera access that is not yet granted and shows them
     * under one title. Returns true when the sheet was shown and false when both are already
     * granted, so the caller can go on at once. Every row has id 0, so the callback cannot tell
     * the rows apart by id. Example: if only the camera is missing, one row is shown and the
     * method returns true.
     */
    public static boolean showPermissionsBottomSheet(Activity activity, ActionListBottomSheet.OnBottomSheetActionItemSelected callback) {

        List<ActionListBottomSheet.BottomSheetActionItem> bottomSheetActionItemList = new ArrayList<>();

        boolean isPermissionAudioGranted = PermissionsManager.build(activity, Manifest.permission.RECORD_AUDIO).accessGranted();
        if (!isPermissionAudioGranted) {
            bottomSheetActionItemList.add(
                    new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_permissions_audio"), activity.getResources().getDrawable(R.drawable.permission_mic_dark))
            );
        }

        boolean isPermissionCameraGranted = PermissionsManager.build(activity, Manifest.permission.CAMERA).accessGranted();
        if (!isPermissionCameraGranted) {
            bottomSheetActionItemList.add(
                    new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_permissions_camera"), activity.getResources().getDrawable(R.drawable.permission_camera_dark))
            );
        }

        if (bottomSheetActionItemList.size() > 0) {

            ActionListBottomSheet.BottomSheetActionItem[] bottomSheetActionItems = bottomSheetActionItemList.toArray(new ActionListBottomSheet.BottomSheetActionItem[bottomSheetActionItemList.size()]);

            ActionListBottomSheet.create(activity, L10n.localize("streaming_permissions"), bottomSheetActionItems, callback);

            return true;
        }
        return false;
    }

    /**
     * Offers complaint categories about a stream. The chosen item's id, not its position, is sent
     * in a ComplaintOnStream together with the user id and the stream id, and a confirmation toast
     * follows.
     */
    public static void showComplaintOnStreamerBottomSheet(Context ctx, long userId, long targetStreamId) {

        List<ActionListBottomSheet.BottomSheetActionItem> bottomSheetActionItemList = new ArrayList<>();
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("complain_category_0")));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(1, L10n.localize("complain_category_1")));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(2, L10n.localize("complain_category_2")));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(3, L10n.localize("complain_category_3")));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(5, L10n.localize("complain_category_5")));
        // This row's id is 8 while its label key ends in 7, so picking the last row sends 8.
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(8, L10n.localize("complain_category_7")));

        ActionListBottomSheet.BottomSheetActionItem[] bottomSheetActionItems = bottomSheetActionItemList.toArray(new ActionListBottomSheet.BottomSheetActionItem[bottomSheetActionItemList.size()]);

        ActionListBottomSheet.create(ctx, L10n.localize("profile_complaint_info"), bottomSheetActionItems, new ActionListBottomSheet.OnBottomSheetActionItemSelected() {
            @Override
            public void onItemSelected(ActionListBottomSheet.BottomSheetActionItem selectedBottomSheetActionItem) {

                ComplaintOnStream complaintOnStream = new ComplaintOnStream(userId, targetStreamId, selectedBottomSheetActionItem.getId());
                complaintOnStream.send();
                Toast.makeText(ctx, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Lets the stream owner shut a commentator out of the comments. Both rows send the same
     * ManageVideoStreaming request with code 3 and the commentator's id; only row 1 also puts the
     * user on the ignore list. The toast names the user by nick.
     */
    public static void showBlockCommentatorByStreamerBottomSheet(Context context, UserInfo user, VideoStream stream) {

        List<ActionListBottomSheet.BottomSheetActionItem> bottomSheetActionItemList = new ArrayList<>();
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_block_comments")));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(1, L10n.localize("streaming_add_to_ignore_list")));

        ActionListBottomSheet.BottomSheetActionItem[] bottomSheetActionItems = bottomSheetActionItemList.toArray(new ActionListBottomSheet.BottomSheetActionItem[bottomSheetActionItemList.size()]);

        ActionListBottomSheet.create(context, L10n.localize("streaming_ban_comment"), bottomSheetActionItems, new ActionListBottomSheet.OnBottomSheetActionItemSelected() {
            @Override
            public void onItemSelected(ActionListBottomSheet.BottomSheetActionItem selectedBottomSheetActionItem) {

                ManageVideoStreaming manageVideoStreaming = new ManageVideoStreaming(stream, 3L);
                manageVideoStreaming.addParam(user.getId());
                manageVideoStreaming.send();

                if (selectedBottomSheetActionItem.getId() == 1) {
                    UserActions.ignore(user.getUserId(), false, null);
                }

                DialogBuilder.showToastLong(L10n.localize("streaming_ban_comment_complete", user.getNick()));
            }
        });

    }

    public static void showShareStreamBottomSheet(Context context, VideoStream stream) {
        ShareStreamBottomSheet.show(context, stream);
    }

    /**
     * Moderator ban of a commentator. The title and the duration labels are fixed literals, not
     * localization keys. The command carries the user id and the chosen duration id, e.g. {userId,
     * 24} for the third row.
     */
    public static void showModerBlockCommentatorBottomSheet(Context context, UserInfo user) {

        ActionListBottomSheet.create(context, "Забанить бы...", getBlockBottomSheetActionItems(), new ActionListBottomSheet.OnBottomSheetActionItemSelected() {
            @Override
            public void onItemSelected(ActionListBottomSheet.BottomSheetActionItem selectedBottomSheetActionItem) {
                Command command = new Command(232);
                command.addParam(new long[]{user.getUserId().longValue(), selectedBottomSheetActionItem.getId()});
                command.send();
            }
        });
    }

    /**
     * Moderator ban of the streamer. The command carries the hoster id, the stream id and the
     * chosen duration id, in that order. Afterwards the given activity is finished, unless it is
     * null.
     */
    public static void showModerBlockStreamerBottomSheet(Context context, Activity ownerActivity, VideoStream stream) {

        ActionListBottomSheet.create(context, "Забанить бы...", getBlockBottomSheetActionItems(), new ActionListBottomSheet.OnBottomSheetActionItemSelected() {
            @Override
            public void onItemSelected(ActionListBottomSheet.BottomSheetActionItem selectedBottomSheetActionItem) {

                Command command = new Command(226);
                command.addParam(new long[]{stream.getHosterId(), stream.getId(), selectedBottomSheetActionItem.getId()});
                command.send();

                if (ownerActivity != null) {
                    ownerActivity.finish();
                }
            }
        });
    }

    /**
     * Builds a new array of the four duration rows, in ascending order, on each call; both
     * moderator ban menus use it, and the row ids are the duration fields above.
     */
    @NonNull
    private static ActionListBottomSheet.BottomSheetActionItem[] getBlockBottomSheetActionItems() {
        List<ActionListBottomSheet.BottomSheetActionItem> bottomSheetActionItemList = new ArrayList<>();
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(HOURS_1, "1ч"));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(HOURS_12, "12ч"));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(HOURS_24, "24ч"));
        bottomSheetActionItemList.add(new ActionListBottomSheet.BottomSheetActionItem(FOREVER, "навсегда"));

        return bottomSheetActionItemList.toArray(new ActionListBottomSheet.BottomSheetActionItem[bottomSheetActionItemList.size()]);
    }
}
