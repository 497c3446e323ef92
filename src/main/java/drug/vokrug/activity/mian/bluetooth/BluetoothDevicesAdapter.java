/*
 * Fills a sticky-header list of nearby Bluetooth devices, where each Item is either a device row
 * or a text label row and carries the section id, count and label its header shows. getView picks
 * the row builder by the item's view type and then hands the row to the superclass. Device rows
 * use DeviceViewHolder, which shows the owner's avatar and nick for devices tied to a user, and
 * the device picture and name otherwise. getMainText builds the row's two-line text from
 * visibility times and either meeting counts or the owner's status.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.dagger.Components;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.image.BitmapUtils;
import drug.vokrug.utils.image.DevicesImagesStorage;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import org.jetbrains.annotations.Nullable;

public class BluetoothDevicesAdapter extends BaseAdapter<BluetoothDevicesAdapter.Item> implements StickyListHeadersAdapter {
    private static final String TAG = BluetoothDevicesAdapter.class.getSimpleName();

    /**
     * The two types are 0 and 2, while getViewTypeCount reports 3, so both stay below the count
     * the list expects.
     */
    private static final int VIEW_TYPE_DEVICE = 0;
    private static final int VIEW_TYPE_LABEL = 2;

    public BluetoothDevicesAdapter(Context context) {
        super(context, "BluetoothNearby");
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        return item.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_DEVICE:
                convertView = getDeviceView(position, convertView, parent);
                break;

            case VIEW_TYPE_LABEL:
                convertView = getLabelView(position, convertView, parent);
                break;
        }
        // The row built for the item's type is passed to the superclass, which returns the final
        // view.
        return super.getView(position, convertView, parent);
    }

    private View getDeviceView(int position, View convertView, ViewGroup parent) {
        // A holder is created once per inflated view and reused whenever the list recycles that
        // view.
        if (convertView == null) {
            convertView = getViewFactory().inflate(R.layout.list_item, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(new DeviceViewHolder(convertView));
        }

        DeviceViewHolder holder = (DeviceViewHolder) convertView.getTag();
        Item item = getItem(position);

        // setId must come first, because it stores the device that the following nick and avatar
        // calls read.
        holder.setId(item.device);

        holder.setNickAndAvatar();
        holder.mainText.setText(getMainText(item.device));

        // Rows are recycled between both kinds of device, so each branch sets the typeface. The
        // non-user branch also sets the colour and clears the after-nick text.
        if (item.device.isUserDevice()) {
            holder.setAfterNick();
            holder.nick.setTypeface(null, Typeface.BOLD);
        } else {
            holder.nick.setTextColor(0xFF5E5E5E);
            holder.afterNick.setText(null);
            holder.nick.setTypeface(null, Typeface.NORMAL);
        }
        return convertView;
    }

    private View getLabelView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = getViewFactory().inflate(R.layout.view_searching_footer, parent, false);
        LocalizedTextView v = (LocalizedTextView) convertView;
        v.setText(getItem(position).label);
        return convertView;
    }

    /**
     * Builds a markup string with a "<br>" line break and runs it through MessageBuilder with tags
     * and smileys enabled. For a visible device first seen today, the first line is the localized
     * "near since" phrase plus the time. For one first seen on an earlier day, the date and
     * "since" are inserted before the time. A device no longer visible shows only the date it was
     * last seen. The second line holds the meeting counts for a device without a user, or
     * otherwise the owner's status.
     */
    public CharSequence getMainText(BTDeviceInfo device) {
        Context c = getContext();

        StringBuilder sb = new StringBuilder();
        if (BluetoothService.isVisbleDevice(device)) {
            sb.append(L10n.localize("near_since")).append(" ");

            // Server time is converted to local time first, because DateUtils.isToday compares
            // against the local current day.
            boolean isToday = DateUtils.isToday(TimeUtils.getLocalTime(device.getServerTimeOfFirstVisibility()));
            if (!isToday) {
                sb.append(StringUtils.getDate(device.getServerTimeOfFirstVisibility(), true, true)).append(" ").append(L10n.localize("since")).append(" ");
            }

            sb.append(StringUtils.getTime(device.getServerTimeOfFirstVisibility(), true));
        } else {
            sb.append(StringUtils.getDate(device.getServerTimeOfLastVisibility(), true, true));
        }
        sb.append("<br>");

        if (!device.isUserDevice()) {
            sb.append(L10n.localize("device_meetings_descr",
                                          device.getWithUserMeetingsCount(),
                                          device.getTotalMeetingsCount()));
        } else {
            UserInfo owner = Components.getUserStorageComponent().getUser(device.getOwnerId());
            sb.append(owner.getStatus());
        }


        CharSequence result = MessageBuilder.build(c, sb.toString(), MessageBuilder.BuildType.TAGS_AND_SMILES);

        return new SpannableString(result);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getViewFactory().inflate(R.layout.view_list_group, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        Item item = getItem(position);
        // The header is drawn from the section data stored on the item at this position, with the
        // count formatted as a plain decimal.
        holder.count.setText(String.format("%d", item.sectionCount));
        holder.title.setText(item.sectionLabel);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Sticky headers group adjacent rows by this id, so items of one section must share it.
        return getItem(position).sectionId;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Each Item takes the next value of a static counter as its id, so ids are unique within the
     * process, and rebuilding the list gives new ids even for the same device.
     */
    public static class Item implements OrangeMenu.Identifiable {

        private static long counter = 0;

        public final long sectionId;
        public final int sectionCount;
        public final String sectionLabel;

        @Nullable
        public final String label;
        @Nullable
        public final BTDeviceInfo device;

        private final Long id;

        public Item(@Nullable String label,
                    @Nullable BTDeviceInfo device,
                    final long sectionId,
                    final int sectionCount,
                    final String sectionLabel) {
            this.id = counter++;
            this.label = label;
            this.sectionId = sectionId;
            this.sectionCount = sectionCount;
            this.sectionLabel = sectionLabel;
            this.device = device;
        }

        public int getViewType() {
            // A label takes priority: an Item with both a label and a device is shown as a label
            // row.
            if (label != null) {
                return VIEW_TYPE_LABEL;
            }
            return VIEW_TYPE_DEVICE;
        }


        @Override
        public Long getId() {
            return id;
        }

        @Override
        public OrangeMenu.Identifiable getIdObject() {
            return device;
        }

        @Override
        public Long getUserId() {
            // Only a device linked to a user yields an id; label items and devices without a user
            // return null.
            if (device != null) {
                if (device.isUserDevice()) {
                    return device.getOwnerId();
                }
            }
            return null;
        }
    }

    /**
     * An inner, non-static class, so it can reach the adapter's context for resources.
     */
    public class DeviceViewHolder extends BaseViewHolder {
        public BTDeviceInfo device;

        public DeviceViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void setId(OrangeMenu.Identifiable obj) {
            super.setId(obj);
            device = (BTDeviceInfo) obj;
        }

        @Override
        public void setAvatar() {
            if (device.isUserDevice()) {
                super.setAvatar();
            } else {
                // Devices without a user use their stored device picture, with a note badge drawn
                // in the lower right corner when the device has at least one note.
                Bitmap ava = DevicesImagesStorage.getDeviceAva(device);

                final Resources resources = BluetoothDevicesAdapter.this.getContext().getResources();
                if (device.getNotesOnDeviceCount() > 0) {
                    Bitmap addon = BitmapFactory.decodeResource(resources, R.drawable.ic_device_note);
                    ava = BitmapUtils.overlayPictureRightDown(ava, addon);
                }

                icon.setCustomDrawable(new BitmapDrawable(resources, ava));
            }
        }

        @Override
        public void setNick() {
            if (device.isUserDevice()) {
                super.setNick();
            } else {
                nick.setText(device.getDeviceName());
            }
        }
    }
}
