/*
 * Screen that lists the device's phone numbers so the user can pick some of them. It reads rows
 * from the contacts provider into PhoneContact entries and pre-marks those whose number appears in
 * the ALREADY_SELECTED intent extra. The list then goes to ContactListAdapter, and item clicks and
 * the select button go to their own listeners. RESULTS_PHONES, RESULTS_NAMES and ALREADY_SELECTED
 * are public extra keys; only ALREADY_SELECTED is read here.
 */
package drug.vokrug.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;

import java.util.ArrayList;

public class SelectFromContactList extends UpdateableActivity {
    
    public static final String RESULTS_PHONES = "resultsPones";
    public static final String RESULTS_NAMES = "resultsNames";
    public static final String ALREADY_SELECTED = "selectedPhones";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user UI component nothing can be injected, so the screen sends the user to the
        // launcher instead. super.onCreate(null) still runs first because Android requires every
        // Activity.onCreate to call through to super, and null skips restoring saved state.
        if(userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection happens before super.onCreate so the fields are set before the base class runs
        // its own setup.
        userUiComponent.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_list_layout);

        LinearLayout ll = (LinearLayout) findViewById(R.id.contact_list_ll);

        // Inflated against ll only to get fitting layout params (attachToRoot false), then
        // inserted at index 0 so it sits above the rest of the layout.
        final View topPanel = LayoutInflater.from(this).inflate(R.layout.top_panel, ll, false);

		ll.addView(topPanel, 0);
        
		// The title is inflated without a parent, so its RelativeLayout params are set by hand to
		// center it. R.id.top_panel can only be found because topPanel was added to the hierarchy
		// above.
		TextView v = (TextView) LayoutInflater.from(this).inflate(R.layout.top_panel_title_text, null);
        v.setText(L10n.localize("select_contacts"));
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        v.setLayoutParams(rp);
        ((RelativeLayout)findViewById(R.id.top_panel)).addView(v);
        
        ListView contactListView = (ListView) findViewById(R.id.contacts_list);

        // Numbers are matched by exact string equality, so the same number written with other
        // spacing or prefix is not shown as selected.
        ArrayList<String> selectedPhones = getIntent().getStringArrayListExtra(ALREADY_SELECTED);

        ArrayList<PhoneContact> contactsList = new ArrayList<>();

        // One row per phone number, not per person, ordered by display name; a contact with two
        // numbers yields two entries.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID}, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

        while (cursor.moveToNext()) {
            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            // Rows with a null or empty number are skipped and never reach the adapter.
            if (number != null && number.length() > 0) {
                PhoneContact entry = new PhoneContact();

                entry.selected = false;
                entry.phone = number;
                entry.name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                // getTypeLabel turns the numeric phone type into readable text, using the LABEL
                // column when the type is the custom one.
                entry.typeLabel = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                    cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)),
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL))).toString();

                entry.selected = selectedPhones.contains(entry.phone);

                contactsList.add(entry);            
            }
        }

        // All rows have been copied into PhoneContact objects by now, so the cursor is no longer
        // needed.
        cursor.close();

        ContactListAdapter adapter = new ContactListAdapter(this, this, contactsList);
        contactListView.setAdapter(adapter);
        contactListView.setOnItemClickListener(new ContactItemClickListener());

        findViewById(R.id.select_contacts).setOnClickListener(new SelectContactsClickListener(0, this, contactListView));
    }
}
