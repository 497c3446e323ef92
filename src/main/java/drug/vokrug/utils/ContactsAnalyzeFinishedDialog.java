/*
 * Non-cancelable info dialog that reports how many stored contacts there are and previews up to
 * three of them. onCreate loads the contacts and sets the plural text from their count. initViews,
 * which relies on that list, inflates one tile per previewed contact with name and avatar.
 */
package drug.vokrug.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.List;

public class ContactsAnalyzeFinishedDialog extends InfoDialog {
	private List<Contact> contacts;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);
		ContactsStorage2 storage2 = ContactsStorage2.getInstance(getActivity());
		contacts = storage2.getContacts();
		// An empty list still shows text, with 0 passed to the plural form.
		setText((CharSequence) L10n.localizePlural("search_contacts_we_searched", contacts.size()));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.dialog_analyze_contacts_finished;
	}
	
	@Override
	protected void initViews(View v) {
		super.initViews(v);
		
		LinearLayout contactContainer = (LinearLayout) contentView.findViewById(2131493302);
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		
		// show at most the first three contacts
		for(int i = 0; i < 3 && i < contacts.size(); i++) {
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.users_panel_by_contact_gds_item, contactContainer, false);
			
			// Zero width with weight 1 shares the row evenly, so one, two or three tiles each get
			// an equal part.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			layoutParams.weight = 1.0f;
			// Margins are raw pixel values, 10 on each side.
			layoutParams.setMargins(10, 0, 10, 0);
			
			layout.setLayoutParams(layoutParams);
			
			Contact contact = contacts.get(i);
			String contactName = contact.getName();
			((TextView) layout.findViewById(R.id.name)).setText(contactName);
			
			Long uid = contact.getUserId();
			ImageView avatarImageView = (ImageView)layout.findViewById(R.id.avatar);
			AvatarStorage avatarStore = AvatarStorage.getInstance();
			// When AvatarStorage has no instance, the avatar is simply not loaded.
			if (avatarStore != null) {
				avatarStore.loadAvatar(avatarImageView, UserInfoStorage.getUser2(uid));
			}
			
			contactContainer.addView(layout);
		}
	}

}
