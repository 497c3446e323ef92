/*
 * Builds and shows the bottom sheets used around a video stream: the user menu for a streamer or a
 * commentator, a prompt for missing microphone and camera permissions, the complaint category
 * list, the streamer's comment ban, and the moderator ban-duration pickers. Each public method
 * builds an ActionListBottomSheet (or a StreamUserBottomSheet), shows it, and returns the dialog
 * that is already showing. The work for a selection runs inside the lambda passed to create. That
 * lambda sends a server command, calls a use case or user action, and shows a toast. The two
 * moderator sheets share one list of duration rows, whose ids come from the static duration
 * fields.
 */
package drug.vokrug.video.bottomsheets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.video.commands.ComplaintOnStream;
import drug.vokrug.uikit.bottomsheet.ActionListBottomSheet;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StreamBottomSheetsFactory {

    /**
     * These four values are the ids of the duration rows from getBlockBottomSheetActionItems. The
     * id of the chosen row is sent unchanged as the last parameter of the moderator ban commands.
     */
    private static int HOURS_1 = 1;
    private static int HOURS_12 = 12;
    private static int HOURS_24 = 24;
    private static int FOREVER = 34080;

    /**
     * Opens the user sheet in STREAMER mode. showComplaint is unboxed into a boolean constructor
     * parameter, so passing null throws a NullPointerException.
     */
    @NonNull
    public static Dialog showStreamerMenuBottomSheet(FragmentActivity activity, @NonNull UserInfo user, Long streamId, Long streamerId, IVideoStreamNavigator navigator, Boolean showComplaint) {
        final StreamUserBottomSheet bottomSheet = new StreamUserBottomSheet(activity, user, StreamUserBottomSheet.Type.STREAMER, streamId, streamerId, navigator, showComplaint);
        bottomSheet.show();

        return bottomSheet;
    }

    /**
     * Opens the user sheet in COMMENTATOR mode with the complaint row allowed.
     * StreamUserBottomSheet still hides that row when the commentator is the current user.
     */
    @NonNull
    public static Dialog showCommentatorMenuBottomSheet(FragmentActivity activity, @NonNull UserInfo user, Long streamId, Long streamerId, IVideoStreamNavigator navigator) {
        final StreamUserBottomSheet bottomSheet = new StreamUserBottomSheet(activity, user, StreamUserBottomSheet.Type.COMMENTATOR, streamId, streamerId, navigator, true);
        bottomSheet.show();

        return bottomSheet;
    }

    /**
     * Returns true only when the microphone or camera permission is missing and the sheet was
     * shown. When both are granted it returns false and shows nothing. Both rows carry id 0, so
     * the callback gets the same id for either row.
     */
    @Deprecated
    public static boolean showPermissionsBottomSheet(@NonNull Activity context, final @NonNull Function1<ActionListBottomSheet.BottomSheetActionItem, Unit> action) {

        List<ActionListBottomSheet.BottomSheetActionItem> items = new ArrayList<>();
        if (!PermissionsManager.build(context, Manifest.permission.RECORD_AUDIO).accessGranted()) {
            items.add(new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_permissions_audio"), context.getResources().getDrawable(R.drawable.permission_mic_dark)));
        }
        if (!PermissionsManager.build(context, Manifest.permission.CAMERA).accessGranted()) {
            items.add(new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_permissions_camera"), context.getResources().getDrawable(R.drawable.permission_camera_dark)));
        }

        // Example: with the camera granted and the microphone not, the list holds only the audio
        // row, and the sheet is shown with that one row.
        if (items.size() > 0) {
            ActionListBottomSheet.BottomSheetActionItem[] itemsArray = items.toArray(new ActionListBottomSheet.BottomSheetActionItem[items.size()]);
            ActionListBottomSheet
                    .create(context, L10n.localize("streaming_permissions"), itemsArray, action)
                    .show();
            return true;
        }

        return false;
    }

    /**
     * Each row id is the category id passed to ComplaintOnStream, not the row's position in the
     * list. Picking the fifth row sends 5, and picking the sixth sends 8.
     */
    public static Dialog showComplaintOnStreamerBottomSheet(Context context, long streamerId, long streamId) {

        List<ActionListBottomSheet.BottomSheetActionItem> items = new ArrayList<>();
        items.add(new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("complain_category_0"), null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(1, L10n.localize("complain_category_1"), null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(2, L10n.localize("complain_category_2"), null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(3, L10n.localize("complain_category_3"), null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(5, L10n.localize("complain_category_5"), null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(8, L10n.localize("complain_category_7"), null));
        ActionListBottomSheet.BottomSheetActionItem[] itemsArray = items.toArray(new ActionListBottomSheet.BottomSheetActionItem[items.size()]);

        ActionListBottomSheet bottomSheet = ActionListBottomSheet.create(context, L10n.localize("profile_complaint_info"), itemsArray, option -> {

            // The complaint is sent and the toast is shown as soon as a row is picked; nothing
            // here waits for a server reply.
            ComplaintOnStream complaint = new ComplaintOnStream(streamerId, streamId, option.getId());
            complaint.send();
            Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        });
        bottomSheet.show();

        return bottomSheet;
    }

    /**
     * Lets the streamer silence a commentator. Either option bans the commentator's comments, and
     * option 1 also adds the user to the ignore list.
     */
    public static Dialog showBlockCommentatorByStreamerBottomSheet(Context context, @NonNull UserInfo user) {
        List<ActionListBottomSheet.BottomSheetActionItem> items = new ArrayList<>();
        items.add(new ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("streaming_block_comments"), null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(1, L10n.localize("streaming_add_to_ignore_list"), null));
        ActionListBottomSheet.BottomSheetActionItem[] itemsArray = items.toArray(new ActionListBottomSheet.BottomSheetActionItem[items.size()]);

        ActionListBottomSheet bottomSheet = ActionListBottomSheet.create(context, L10n.localize("streaming_ban_comment"), itemsArray, option -> {
            IVideoStreamUseCases useCases = Components.getVideoStreamsUseCases();
            // If the use-cases component is unavailable, the ban is skipped, but the completion
            // toast below still appears.
            if (useCases != null) {
                useCases.manageStreamingBanCommentator(user.getId());
            }

            if (option.getId() == 1) {
                // Ignoring goes by getUserId, while the ban above goes by getId.
                UserActions.ignore(user.getUserId(), false, null);
            }

            DialogBuilder.showToastLong(L10n.localize("streaming_ban_comment_complete", user.getNick()));
            return Unit.INSTANCE;
        });
        bottomSheet.show();

        return bottomSheet;
    }

    /**
     * Moderator ban for a commentator: the command parameters are the user id and the chosen
     * duration id. For example, choosing the 12-hour row sends {userId, 12}.
     */
    @NonNull
    public static Dialog showModerBlockCommentatorBottomSheet(Context context, @NonNull UserInfo user) {
        ActionListBottomSheet bottomSheet = ActionListBottomSheet.create(context, "Забанить бы...", getBlockBottomSheetActionItems(), option -> {
            // server command: ban a commentator for the chosen duration
            Command cmd = new Command(232, Components.getCommandQueueComponent());
            cmd.addParam(new long[]{user.getUserId(), option.getId()});
            cmd.send();

            return Unit.INSTANCE;
        });
        bottomSheet.show();

        return bottomSheet;
    }

    /**
     * Moderator ban for a streamer: the parameters are {streamerId, streamId, durationId}. Once
     * send has been called, the given activity, if it is not null, is finished.
     */
    @NonNull
    public static Dialog showModerBlockStreamerBottomSheet(Context context, Activity activity, Long streamerId, Long streamId) {
        ActionListBottomSheet bottomSheet = ActionListBottomSheet.create(context, "Забанить бы...", getBlockBottomSheetActionItems(), option -> {
            // server command: ban a streamer for the chosen duration
            Command cmd = new Command(226, Components.getCommandQueueComponent());
            cmd.addParam(new long[]{streamerId, streamId, option.getId()});
            cmd.send();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        });
        bottomSheet.show();

        return bottomSheet;
    }

    /**
     * Builds a new four-row array on each call. The row ids are the duration constants, listed in
     * ascending order from one hour to FOREVER.
     */
    private static ActionListBottomSheet.BottomSheetActionItem[] getBlockBottomSheetActionItems() {
        List<ActionListBottomSheet.BottomSheetActionItem> items = new ArrayList<>();
        items.add(new ActionListBottomSheet.BottomSheetActionItem(HOURS_1, "1ч", null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(HOURS_12, "12ч", null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(HOURS_24, "24ч", null));
        items.add(new ActionListBottomSheet.BottomSheetActionItem(FOREVER, "навсегда", null));

        ActionListBottomSheet.BottomSheetActionItem[] itemArray = items.toArray(new ActionListBottomSheet.BottomSheetActionItem[items.size()]);
        return itemArray;
    }
}
