/*
 * A row for a Bluetooth device. When the device belongs to a user, the row takes the owner's id
 * and uses the user-row behaviour for actions, nick and view. Otherwise it offers sticker and
 * meeting actions by device address, shows the device name in the default typeface, and draws the
 * device avatar with a sticker overlay when notes exist. An owned device with a null owner id also
 * gets the device avatar. The main text joins a visibility time with either meeting counts or the
 * owner's status, and existing views are never reused.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.AvatarStorage;
import drug.vokrug.utils.BitmapUtils;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.List;

public class DeviceListItemInfo extends ListItemInfo {

    private final BTDeviceInfo deviceInfo;

    public DeviceListItemInfo(BTDeviceInfo deviceInfo) {
        // -1L stands for "no user". It is replaced by the owner id only for user devices.
        super(-1L);
        this.deviceInfo = deviceInfo;
        if(deviceInfo.isUserDevice()) setUserId(deviceInfo.getOwnerId());
    }

    public BTDeviceInfo getBTDeviceInfo(){
        return deviceInfo;
    }

    @Override
    public List<Pair<Integer, ActionItem>> getActions(Activity activity) {
        List<Pair<Integer,ActionItem>> res;
        if(deviceInfo.isUserDevice()){
            res = super.getActions(activity);
        } else {
            res = new ArrayList<Pair<Integer,ActionItem>>();
            // With no user id, both actions are keyed by the device address and paired with 1 and
            // 2.
            res.add(new Pair<Integer, ActionItem>(1,ActionItem.getShowStickers(getBTDeviceInfo().getDeviceAddress(), activity, "user menu")));
            res.add(new Pair<Integer, ActionItem>(2,ActionItem.getShowDeviceMeetings(getBTDeviceInfo().getDeviceAddress(), activity, "user menu")));
        }
        return res;
    }

    @Override
    public CharSequence getMainText(Context context) {
        String mainText = "";
        // A visible device reads "near since" plus the first-visibility time. The date and "since"
        // are added first when that time, converted to local time, is not today; for example, a
        // device first seen yesterday gives date, since, time. A device that is not visible shows
        // only the date it was last seen.
        if(BluetoothService.isVisbleDevice(deviceInfo)) {
            mainText = L10n.localize("near_since") + " ";
            if(!DateUtils.isToday(TimeUtils.getLocalTime(deviceInfo.getServerTimeOfFirstVisibility()))) {
                mainText += StringUtils.getDate(deviceInfo.getServerTimeOfFirstVisibility(), true, context) + " " + L10n.localize("since") + " ";
            }
            mainText += StringUtils.getTime(deviceInfo.getServerTimeOfFirstVisibility(), true, context);
        } else {
            mainText += StringUtils.getDate(deviceInfo.getServerTimeOfLastVisibility(), true, context);
        }
        // The <br> splits the text into two lines before MessageBuilder processes tags and smiles.
        mainText += "<br>";
        if(!deviceInfo.isUserDevice()) {
            // The format arguments are the meetings with this user, then the total meetings.
            mainText += L10n.localize("device_meetings_descr", deviceInfo.getWithUserMeetingsCount(), deviceInfo.getTotalMeetingsCount());
        } else {
            mainText += UserInfoStorage.getUser(deviceInfo.getOwnerId()).getStatus();
        }

        return new SpannableString(MessageBuilder.build(context, mainText, MessageBuilder.BuildType.TAGS_AND_SMILES));
    }

    @Override
    protected CharSequence getNick(Context context) {
        // A device without an owner shows its device name instead of a user nick.
        return deviceInfo.isUserDevice()? super.getNick(context) : deviceInfo.getDeviceName();
    }

    @Override
    public String getAfterNickText(Context context) {
        // A device without an owner has an empty suffix rather than null.
        return deviceInfo.isUserDevice()? StringUtils.getSexAgePair(UserInfoStorage.getUser(deviceInfo.getOwnerId())) : "";
    }

    @Override
    public View getView(LIIAdapter adapter, Activity activity, int menuScrollPosition) {
        View view;
        if(deviceInfo.isUserDevice()){
            view = super.getView(adapter, activity, menuScrollPosition);
        } else {
            // The cast assumes the parent builds a RelativeLayout. Only the nick typeface is reset
            // to the default.
            RelativeLayout view1 = (RelativeLayout) super.getView(adapter, activity, menuScrollPosition);
            view = view1;
            ((TextView)view1.findViewById(R.id.list_item_nick_text)).setTypeface(Typeface.DEFAULT);
        }
        return view;
    }

    @Override
    public Bitmap getAvatarImage(Context context) {
        Bitmap bmp;
        // The device avatar is also used when a user device has a null owner id; only an owned
        // device with an id gets the standard avatar.
        if(!deviceInfo.isUserDevice() || deviceInfo.getOwnerId() == null){
            bmp = AvatarStorage.getDeviceAvatar(context, deviceInfo);
            // Any positive notes count overlays the sticker picture at the bottom right of the
            // avatar.
            if(deviceInfo.getNotesOnDeviceCount() > 0) {
                bmp = BitmapUtils.overlayPictureRightDown(bmp,BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker));
            }
        } else {
            bmp = standartAvatar();
        }
        return bmp;
    }

    @Override
    public boolean reuseExistingView(View existingView) {
        // Returning false means a recycled view is never refilled for this row, so getView's
        // per-device changes, such as the nick typeface, always start from a new view.
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Rows are equal only if the parent matches and the wrapped device infos are equal.
        return super.equals(obj) && ((DeviceListItemInfo)obj).deviceInfo.equals(deviceInfo);
    }
}
