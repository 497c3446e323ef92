/*
 * Routes taps and long presses on contact rows. Rows whose holder carries a user id go to the base
 * menu handling; all other rows open a confirmation dialog offering an SMS invite. On
 * confirmation, InviteConfirmedListener receives the contact's digits-only phone and name. The
 * dialog is shown on the fragment's activity.
 */
package drug.vokrug.activity.mian.friends;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu.CommonItemClickListener;
import drug.vokrug.widget.OrangeMenu.Identifiable;

class ContactItemClickListener extends CommonItemClickListener {

		final ContactsFragment fragment;
		
		ContactItemClickListener(ContactsFragment fragment, IOrangeMenu menu) {
			super(menu);
			this.fragment = fragment;
    	}
		
		@Override
		public boolean onItemLongClick(View view) {
			// On the invite path the long press is consumed by returning true, so no further
			// long-click handling runs.
			if (hasActions(view)) {
				return super.onItemLongClick(view);
			} else {
				showInviteDialog(view);
				return true;
			}
		}
    
		@Override
		public void onItemClick(View view) {
			if (hasActions(view))
				super.onItemClick(view);
			else
				showInviteDialog(view);
		}

		private void showInviteDialog(View view) {
			ContactListItem contactListItem = getContactItem(view);
			if (contactListItem == null) {
				return;
			}
			// Rows without a phone get no dialog, including registered rows, which are built
			// without a phone pair.
			if (contactListItem.getPhone() == null)
				return;
			// Every run of non-digits is removed for sending, so "+1 (555) 12-34" becomes
			// "15551234". The dialog text still shows the phone as stored.
			final String phone = contactListItem.getPhone().replaceAll("\\D+", "");
			final String name = contactListItem.getContact().getName();
			String confirmText = L10n.localize("invitation_dialog_text", new Object[] {name, contactListItem.getPhone()});
			Statistics.logEvent("user.action", "show invite dialog");
			new ConfirmDialog()
				.setText(confirmText)
				.setNegativeText("cancel")
				.setPositiveText("invite")
				.setOnConfirmed(new InviteConfirmedListener(this, phone, name))
				.show(fragment.getActivity());
		}

		// only items with a user id get the regular menu, the rest are invited
		private boolean hasActions(View view) {
			// A tag that is not a BaseViewHolder counts as having no actions, which sends the row
			// to the invite path.
			Object tag = view.getTag();
			return (tag instanceof BaseViewHolder)? ((BaseViewHolder) tag).getUserId() != null : false;
		}

		private ContactListItem getContactItem(View view) {
			Object tag = view.getTag();
			if (!(tag instanceof BaseViewHolder)) {
				return null;
			} else {
				Identifiable item = ((BaseViewHolder) tag).getItem();
				return item instanceof ContactListItem ? (ContactListItem) item : null; 
			}
		}
	}
