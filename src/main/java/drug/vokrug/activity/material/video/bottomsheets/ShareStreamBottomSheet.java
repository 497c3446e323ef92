/*
 * Lists the current user's friends so the stream can be shared with one of them; the user's own id
 * and the stream's hoster are left out. The whole list comes from local friend ids, so the
 * provider reports a full list and never requests more. Tapping a friend sends ShareStream for
 * that friend's id and closes the sheet.
 */
package drug.vokrug.activity.material.video.bottomsheets;

import android.content.Context;

import drug.vokrug.activity.material.LongUsersBottomSheet;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.ShareStream;

import java.util.ArrayList;
import java.util.List;

class ShareStreamBottomSheet {
    public static void show(Context context, VideoStream stream) {
        LongUsersBottomSheet bs = LongUsersBottomSheet.show(context, new ShareStreamDataProvider(stream), new LongUsersBottomSheet.L10nProvider() {
            @Override
            public String getEmptyStateL10nKey() {
                return "streaming_share_list_empty";
            }

            @Override
            public long getEmptyStateSticker() {
                return 600;
            }

            @Override
            public String getHeaderL10nKey() {
                return "streaming_share";
            }
        });
        bs.setStartScrollParams(9, 0.5f);
    }

    private static class ShareStreamDataProvider extends LongUsersBottomSheet.DataProvider {
        private UsersRepository userStorageComponent = Components.getUserStorageComponent();

        private VideoStream stream;

        ShareStreamDataProvider(VideoStream stream) {
            this.stream = stream;
        }

        /**
         * Rebuilds the list on every call from the current friend ids, so friends added since the
         * last call appear the next time it is called.
         */
        @Override
        protected List<UserInfo> getList() {
            Long meId = userStorageComponent.getSystemUserId();

            List<UserInfo> users = new ArrayList<>();

            for(Long uid : Components.getFriendsUseCases().getFriendsIds()) {
                // The ids are boxed, so they are compared with equals; a null meId matches no
                // friend.
                if(uid.equals(meId) || uid.equals(stream.getHosterId())) continue;
                users.add(userStorageComponent.getUser(uid));
            }

            return users;
        }

        @Override
        protected boolean isFullList() {
            return true;
        }

        @Override
        protected boolean isRequestRunning() {
            return false;
        }

        @Override
        protected void requestNextData() {}

        /**
         * Sends one share per tap, then dismisses the sheet, so a second friend needs the sheet
         * opened again.
         */
        @Override
        protected void onDataClick(UserInfo info, LongUsersBottomSheet sheet) {
            ShareStream.createAndSend(info.getId(), false, stream);
            sheet.dismiss();
        }
    }
}
