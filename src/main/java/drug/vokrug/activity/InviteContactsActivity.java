/*
 * Lets the user build a set of phone contacts and send each of them the invitation SMS. Contacts
 * come from a comma-separated auto-complete over the device's phone contacts, or from
 * SelectFromContactList. Each one becomes a TextView in selectedContainer, with the display name
 * as its text and the phone number as its tag. getSelectedPhones rebuilds the number list from
 * those tags when the list is opened or the invite is sent. Statistics records the number of
 * invites sent under a key built from the launching screen's name, and leaving with back records
 * zero.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.SMSInviteCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;

@Deprecated
public class InviteContactsActivity extends UpdateableActivity {

	/**
	 * These buckets are passed to Statistics.trackWithNumber along with the raw count on every
	 * report.
	 */
	static final int[] countBuckets = new int[] { 0, 1, 2, 5, 10, 20, 50 };
	/**
	 * The same projection serves the initial query and every filter query, so the adapter can
	 * always find these columns by name.
	 */
	static String[] contactColumns = { Phone.NUMBER, Phone.TYPE, Phone.DISPLAY_NAME, Phone.LABEL, Phone._ID };
	String launchedFromId;
	LinearLayout selectedContainer;

	public static void launchFrom(Activity context) {
		// For example, a caller class named ChatActivity gives the key "invite.Chat".
		launch(context, "invite." +
			context.getClass().getSimpleName().replace("Activity", ""));
	}

	public static void launch(Activity context, String launchedFrom) {
		Intent intent = new Intent(context, InviteContactsActivity.class);
		intent.putExtra("inviteLaunchedFromId", launchedFrom);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This value becomes the suffix of the statistics key, "invites." plus this value; it is
		// null when launched without the extra.
		launchedFromId = getIntent().getStringExtra("inviteLaunchedFromId");
		setContentView(R.layout.invite);

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		View header = getLayoutInflater().inflate(R.layout.header, mainLayout,
			false);
		mainLayout.addView(header, 0);

		// header title
		TextView inviteTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.header_title, null);
		inviteTitle.setText(L10n.localize("invitation_friends"));
		RelativeLayout.LayoutParams inviteTitleLP = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		inviteTitleLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		inviteTitle.setLayoutParams(inviteTitleLP);

		RelativeLayout headerContainer = (RelativeLayout) findViewById(R.id.header_container);
		headerContainer.addView(inviteTitle);

		// setting up the selected list
		selectedContainer = (LinearLayout) findViewById(R.id.contacts_container);

		// Setting up input from a drop-down list and the selection button
		final MultiAutoCompleteTextView manualInput = (MultiAutoCompleteTextView) findViewById(R.id.contactInput);

		// All phone rows are sorted by display name; runQueryOnBackgroundThread then replaces this
		// cursor as the user types.
		Cursor contactsCursor = getContentResolver().query(Phone.CONTENT_URI, contactColumns, null, null, Phone.DISPLAY_NAME);
		manualInput.setAdapter(new ContactsCursorAdapter(InviteContactsActivity.this, this, contactsCursor));
		manualInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		findViewById(R.id.select_from_contacts).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(InviteContactsActivity.this, SelectFromContactList.class);
					// The current selection is passed in so the list screen can show those
					// contacts as already picked.
					intent.putStringArrayListExtra("selectedPhones", getSelectedPhones());
					startActivityForResult(intent, 42);
				}
			});
		manualInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's item is the cursor moved to the tapped row, which is why the
				// columns can be read directly.
				Cursor cur = (Cursor) parent.getAdapter().getItem(position);
				String contactName = cur.getString(cur.getColumnIndex(Phone.DISPLAY_NAME));
				String contactPhone = cur.getString(cur.getColumnIndex(Phone.NUMBER));
				addContact(contactName, contactPhone);
				// The input is cleared because a chosen contact lives only as a view in
				// selectedContainer, not in the text.
				manualInput.setText("");
			}
		});

		ImageView avatarImage = (ImageView) findViewById(R.id.contacts_image);

		AvatarStorage storage = AvatarStorage.getInstance();
        CurrentUserInfo info = UserInfoStorage.getCurrentUser2();
        if (storage != null && info != null) {
            storage.loadSmallImage(avatarImage, info);
        }

		findViewById(R.id.topButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> phones = getSelectedPhones();
				int count = phones.size();
				// The count is reported before the zero check, so an empty attempt is also
				// recorded.
				Statistics.trackWithNumber("user.action", "invites." + launchedFromId, countBuckets, count);
				if (count == 0) {
					DialogBuilder.showMessage((CharSequence) L10n.localize("nobody_to_invite"), InviteContactsActivity.this);
				} else {
					// The text is read from the editable field at send time, so any edits the user
					// made are what gets sent.
					sendSms(phones, ((TextView) findViewById(R.id.contacts_invite_text)).getText().toString());
					DialogBuilder.showMessage(L10n.localize("thanks_for_invitation_friends"), InviteContactsActivity.this);
				}
			}

			private void sendSms(ArrayList<String> phones, String text) {
				// divideMessage splits a long text into SMS-sized parts, so each recipient gets it
				// as one multipart message.
				for (String phone : phones) {
					try {
						SmsManager manager = SmsManager.getDefault();
						ArrayList<String> parts = manager.divideMessage(text);
						manager.sendMultipartTextMessage(phone, null, parts, null, null);
						// The server command is sent only after the SMS call returns without
						// throwing.
						new SMSInviteCommand(phone).send();

					} catch (Exception e) {
						// a failed number is skipped, the rest are still sent
					}
				}
			}
		});

        TextView inviteText = (TextView) findViewById(R.id.contacts_invite_text);
        inviteText.setText( L10n.localize("invitation_sms_text"));
	}

	@Override
	public void onBackPressed() {
		// Leaving with back records zero invites for this source.
		Statistics.trackWithNumber("user.action", "invites." + launchedFromId, countBuckets, 0);
		super.onBackPressed();
	}

	/**
	 * Only TextView children with a non-null tag count, so any other views in the container are
	 * ignored; order follows the container, newest first.
	 */
	final ArrayList<String> getSelectedPhones() {
		ArrayList<String> phones = new ArrayList<String>();
		for (int i = 0; i < selectedContainer.getChildCount(); i++) {
			if (selectedContainer.getChildAt(i) instanceof TextView) {
				if (selectedContainer.getChildAt(i).getTag() != null) {
					phones.add((String) selectedContainer.getChildAt(i).getTag());
				}
			}
		}
		return phones;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (42 == requestCode) {
			if (resultCode == RESULT_OK) {
				clearSelected();
				// The names and phones lists are paired by index, and the returned set replaces
				// the current selection instead of being merged into it.
				ArrayList<String> contactNames = data.getStringArrayListExtra("resultsNames");
				ArrayList<String> contactPhones = data.getStringArrayListExtra("resultsPones");
				for (int i = 0; i < contactNames.size(); i++) {
					addContact(contactNames.get(i), contactPhones.get(i));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void clearSelected() {
		selectedContainer.removeAllViews();
	}

	/**
	 * Ids start at 1 and grow by one per added contact, so views in this activity never get the
	 * same id twice.
	 */
	private int nextViewId = 1;

	private void addContact(String name, String phone) {
		// We're checking if this contact is already added, and if it's the
		// case we'll just replace the item
		int i = 0;
		for (i = 0; i < selectedContainer.getChildCount(); i++) {
			View container = selectedContainer.getChildAt(i);
			if (!(container instanceof TextView)) {
				continue;
			}
			// A match needs an identical name and a phone equal apart from letter case; a matching
			// entry is removed so the new one replaces it.
			if (name.equals(((TextView) container).getText().toString()) && phone.equalsIgnoreCase(container.getTag().toString())) {
				selectedContainer.removeView(container);
			}
		}

		final TextView cont = new TextView(this);
		cont.setText(name);
		// The tag holds the phone number, and getSelectedPhones reads it back from here.
		cont.setTag(phone);
		cont.setBackgroundResource(R.drawable.bordered_button);

		// Tapping a selected contact removes it from the selection.
		cont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedContainer.removeView(v);
			}
		});

		cont.setId(nextViewId++);
		cont.setFocusable(true);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(3, 3, 3, 3);

		// Inserting at index 0 puts the newest contact first.
		selectedContainer.addView(cont, 0, lp);
	}

	public class ContactsCursorAdapter extends CursorAdapter {

		final InviteContactsActivity activity;

		public ContactsCursorAdapter(InviteContactsActivity activity, Context context, Cursor cursor) {
			super(context, cursor);
			this.activity = activity;
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// A stock two-line layout: the name goes on the first line, and the phone type label
			// with the number goes on the second.
			View view = inflater.inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
			final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
			text1.setText(cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME)));
			final TextView text2 = (TextView) view.findViewById(android.R.id.text2);
			// getTypeLabel uses the custom LABEL text only for custom-type numbers and otherwise
			// gives the localised type name.
			CharSequence label = Phone.getTypeLabel(activity.getResources(), cursor.getInt(cursor.getColumnIndex(Phone.TYPE)), cursor.getString(cursor.getColumnIndex(Phone.LABEL)));
			text2.setText(label.toString() + ": " + cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
			return view;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
			text1.setText(cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME)));
			final TextView text2 = (TextView) view.findViewById(android.R.id.text2);
			CharSequence label = Phone.getTypeLabel(activity.getResources(), cursor.getInt(cursor.getColumnIndex(Phone.TYPE)), cursor.getString(cursor.getColumnIndex(Phone.LABEL)));
			text2.setText(label.toString() + ": " + cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
		}

		@Override
		public CharSequence convertToString(Cursor cursor) {
			// Returning an empty string means picking a suggestion inserts no text; onItemClick
			// then reads the row from the cursor instead.
			return "";
		}

		@Override
		public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
			if (constraint != null) {
				// The typed text is wrapped in percent signs and appended to the filter URI, so
				// the provider does the matching.
				Uri uri = Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode("%" + constraint + "%"));
				return activity.getContentResolver().query(uri, contactColumns, null, null, Phone.DISPLAY_NAME);
			}
			// A null constraint falls back to all phone rows, unsorted here, unlike the initial
			// name-sorted query.
			return activity.getContentResolver().query(Phone.CONTENT_URI, contactColumns, null, null, null);
		}

	}
}
