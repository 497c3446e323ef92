/*
 * run passes the list to fragment.getPhotos on the calling thread. Then, if the fragment has a
 * list view, it posts a block that tells the adapter its data changed. View.post runs that block
 * on the UI thread.
 */
package drug.vokrug.activity.invite;

import java.util.List;

/**
 * Timer task of InviteFragment: reads the photos of the listed contacts from the phone book off
 * the UI thread, then redraws the list on it.
 */
class ContactPhotosLoader implements Runnable {

    private final InviteFragment fragment;
    private final List<ContactItem> contactItems;

    ContactPhotosLoader(InviteFragment fragment, List<ContactItem> contactItems) {
        this.fragment = fragment;
        this.contactItems = contactItems;
    }

    @Override
    public void run() {
        fragment.getPhotos(contactItems);
        // Both fields are read at the moment they are needed and null-checked, so a fragment with
        // no list view or adapter at that time gets no redraw.
        if (fragment.listView != null) {
            fragment.listView.post(() -> {
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
