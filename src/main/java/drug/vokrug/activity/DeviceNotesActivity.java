/*
 * Lists the notes attached to one Bluetooth device and lets the user add a note through a message
 * panel placed under the list. The device is chosen by the address passed in the BT_ADDRESS_EXTRA
 * intent extra. The inherited local storage loads pages with NotesListCommand. A sent note goes to
 * the server with WriteNoteCommand and is also applied locally at once: the cached device in
 * BluetoothService gets a higher note count and the new note, and the storage gets it at position
 * 0. A GodEvent is then posted, and handleGodEvent refreshes the screen when it arrives.
 */
package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.GodEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.objects.system.NoteItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.command.NotesListCommand;
import drug.vokrug.system.command.WriteNoteCommand;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.views.messagePanel.IMessagePanel;
import drug.vokrug.views.messagePanel.impl.MessagePanel;

public class DeviceNotesActivity extends ListActivityWithLocalStorage {

    /**
     * Intent extra key for the device address; the caller must set it, or every BluetoothService
     * lookup here gets null.
     */
    public static String BT_ADDRESS_EXTRA = "btAddress";

    private String btAddress;
    private IMessagePanel messagePanel;

    @Subscribe
    public void handleGodEvent(GodEvent godEvent) {
        performUpdateUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the base onCreate builds the header and list, and
        // those read btAddress.
        btAddress = getIntent().getStringExtra(BT_ADDRESS_EXTRA);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The panel exists only after tuneListContainer has run, hence the null check.
        if (messagePanel != null)
            messagePanel.dismissCurrentOverlay();
    }

    @Override
    protected void tuneListContainer(ViewGroup listContainer, int liLayout) {
        super.tuneListContainer(listContainer, liLayout);

        messagePanel = new MessagePanel(this);
        messagePanel.setListenerOnSend(new OnSendText() {
            @Override
            public boolean send(String text) {
                // The local state is updated right after sending, without waiting for a server
                // reply, so the note appears immediately.
                new WriteNoteCommand(text, btAddress).send();
                BTDeviceNote note = new BTDeviceNote(text, Components.getCurrentUser().getId());
                BluetoothService.getBTDevice(btAddress).setNotesOnDeviceCount(
                        BluetoothService.getBTDevice(btAddress).getNotesOnDeviceCount() + 1);
                BluetoothService.getBTDevice(btAddress).getNotes().add(note);
                // Index 0 puts the new note first, and scrollToBegin below brings it into view.
                getStorage().putLII(new NoteItemInfo(note), 0);
                EventBus.instance.postUI(new GodEvent());
                scrollToBegin();
                return true;
            }
        });

        messagePanel.setL10nKeyHint("message_panel_note_hint");
        messagePanel.setMinLength(1);
        // Together with setMinLength(1), a note must be 1 to 140 characters long.
        messagePanel.setMaxLength(140);
        messagePanel.setInputMode(1);
        messagePanel.setCloseKeyboardOnSend(true);

        listContainer.addView((View)messagePanel);
    }

    @Override
    protected CharSequence getHeaderText() {
        return BluetoothService.getBTDevice(btAddress).getDeviceName();
    }

    @Override
    protected Bitmap getHeaderImage() {
        return MeetingsOfDeviceActivity.getHeaderImage(this, BluetoothService.getBTDevice(btAddress));
    }

    protected String getEmptyListText() {
        return L10n.localize("empty_list_notes");
    }

    protected ListCommand getRequestCommand(int limit, int offset) {
        return new NotesListCommand(limit, offset, btAddress);
    }

}
