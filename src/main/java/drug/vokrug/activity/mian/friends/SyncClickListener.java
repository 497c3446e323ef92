/*
 * Handles the sync button: it marks the fragment synced, enables contact storage, starts loading
 * with the fragment as listener, then swaps the button for the content.
 */
package drug.vokrug.activity.mian.friends;

import android.view.View;

class SyncClickListener implements View.OnClickListener {
		final ContactsFragment fragment;
		
		SyncClickListener(ContactsFragment fragment) {
			this.fragment = fragment;
		}
	
		@Override
		public void onClick(View view) {
			fragment.synced = true;
			fragment.contactsStorage.enable(fragment.getActivity());
			fragment.contactsStorage.load(fragment, fragment.getActivity());
			fragment.updateVisibility();
		}
	}
