/*
 * Shows the device's phone contacts as a list the user can send invitations to, with header rows
 * stacked above the contacts. The arguments set by getFragment pick the billing or hint header and
 * the invite button text. Reading contacts starts only once READ_CONTACTS is granted, whether at
 * view creation, in onStart, or after the permission dialog returns. ContactsStorage2 then calls
 * onContactsChange, which maps the contacts into sorted ContactItem rows, queues them for the
 * adapter and schedules a loader that fills in their photos through getPhotos. Tapping a contact
 * linked to a user opens that user's profile.
 */
package drug.vokrug.activity.invite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.ViewsKt;
import drug.vokrug.activity.profile.ProfileActivityNavigator;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.sms.sending.SendSmsPermissionsStrategiesKt;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.invites.InviteConfig;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.system.contact.IContactListener;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public class InviteFragment extends L10nFragment implements IContactListener {
	/**
	 * Argument keys written by getFragment and read back in onCreate and onCreateView; arguments
	 * from any other source lack them, and getArguments() would then be null.
	 */
	private static final String EXTRA_FROM_BILLING = "EXTRA_FROM_BILLING";
	private static final String EXTRA_SHOW_COINS_INFO = "EXTRA_SHOW_COINS_INFO";
	private final static String EXTRA_SOURCE = "EXTRA_SOURCE";

	/**
	 * Request code for the READ_CONTACTS dialog, matched in onRequestPermissionsResult to tell it
	 * apart from the SMS permission request.
	 */
	public final static int REQUEST_CODE = 23;

    public final SendSmsUseCases sendSmsUseCases = Components.getSendSmsUseCases();
	private final ProfileActivityNavigator profileActivityNavigator = Components.getProfileActivityNavigator();

	ListView listView;
	public InviteAdapter adapter;
	public String smsText;
    public boolean showCoinsInfo;
	public String source;
	private boolean fromBilling;
    private PermissionsManager permissionsManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showCoinsInfo = getArguments().getBoolean(EXTRA_SHOW_COINS_INFO);
		source = getArguments().getString(EXTRA_SOURCE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read here rather than in onCreate, but still before onViewCreated, which uses it to
		// choose the first header.
		fromBilling = getArguments().getBoolean(EXTRA_FROM_BILLING, false);

		View view = inflater.inflate(
				R.layout.fragment_invite, container, false
		);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = view.findViewById(R.id.invites_list);

		// ListView shows headers in the order they are added, so the billing or hint header sits
		// on top, then the invites header, then header_invites2; all of them are added before
		// setAdapter.
		if (fromBilling) {
			createBillingHeader();
		} else {
			createHintHeader();
		}
		createHeader();
		createAnotherHeader();

        permissionsManager = PermissionsManager.build(getActivity(), "android.permission.READ_CONTACTS")
                .setRequestCode(REQUEST_CODE);

		smsText = L10n.localize("invitation_sms_text");

		// The key chosen here is handed to the adapter as its button label, so the text leaves out
		// coins when showCoinsInfo is false.
		if (showCoinsInfo) {
			adapter = new InviteAdapter(this, getContext(), "invite_btn_text");
		} else {
			adapter = new InviteAdapter(this, getContext(), "invite_btn_text_no_coins");
		}
		listView.setAdapter(adapter);
    	listView.setOnItemClickListener(this::onContactItemClick);

        // When permission is still missing, contact loading waits for onStart to show the
        // permission header or for the dialog result.
        if (permissionsManager.accessGranted()) {
    	    requestContacts();
        }
    }

    private View contactsPermissionHeader;
    /**
     * A null header means the prompt was never shown, so onViewCreated has already requested the
     * contacts and nothing is left to do.
     */
    private void accessGranted() {
        if (contactsPermissionHeader == null) return;
        listView.removeHeaderView(contactsPermissionHeader);
        requestContacts();
    }

    /**
     * Returns Unit because the debounced click listener takes a Kotlin function.
     */
    private Unit checkPermissionAndRequest(View view) {
        permissionsManager.checkAndRequest();
        return Unit.INSTANCE;
    }

	private void createHeader() {
		InvitesComponent invitesComponent = Components.getInvitesComponent();
		// With no invites component or UI helper this header is silently left out and the other
		// headers still appear.
		if(invitesComponent == null) {
			return;
		}

		InvitesUIFactory uiHelper = invitesComponent.createUIHelper(getActivity(), 2);
		if (uiHelper != null) {
			uiHelper.createHeaderInInvites(listView, source);
		}
	}

	private void createBillingHeader() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.invite_header, null, false);
        ((TextView) header).setText(L10n.localize("invite_description"));
        listView.addHeaderView(header, null, false);
	}
	private void createHintHeader() {
        String idStr = showCoinsInfo ? "invite_description" : "invite_description_no_coins";

        View header = getViewFactory().inflate(R.layout.header_invites, listView, false);

        TextView text = header.findViewById(R.id.text);
        ImageView image = header.findViewById(R.id.image);
        text.setText(L10n.localize(idStr));

        // When the JSON config is absent or cannot be read, the supplied default InviteConfig is
        // used; showCoinsInfo picks both the description key and the sticker icon id.
        InviteConfig inviteConfig = Config.INVITES_CONFIG.objectFromJson(new InviteConfig());
        Long id = showCoinsInfo ? inviteConfig.coinsIconId : inviteConfig.inviteIconId;
        ImageHelperKt.showServerImage(
                image,
                ImageType.STICKER.getChoiceRef(id),
                ShapeProvider.ORIGINAL);

        // Adding with isSelectable false makes header rows unclickable; their null data also makes
        // getItemAtPosition return null for them.
        listView.addHeaderView(header, null, false);
	}

	private void createAnotherHeader() {
        View anotherHeader = getViewFactory().inflate(R.layout.header_invites2, listView, false);

	    listView.addHeaderView(anotherHeader, null, false);
    }

	/**
	 * The only place that writes the argument bundle; onCreate and onCreateView depend on these
	 * three keys.
	 */
	public static Fragment getFragment(boolean fromBilling, boolean showCoinsInfo, @UnifyStatistics.InviteSourcesSource String source) {
		Fragment fragment = new InviteFragment();
		Bundle args = new Bundle();
		args.putBoolean(EXTRA_FROM_BILLING, fromBilling);
		args.putBoolean(EXTRA_SHOW_COINS_INFO, showCoinsInfo);
		args.putString(EXTRA_SOURCE, source);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_later, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_later) {
			// The later item closes the whole host activity, and the event is still passed to
			// super.
			getActivity().finish();
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the dialog was cancelled, so nothing is granted or denied.
        if (grantResults.length == 0) return;
        if (requestCode == SendSmsPermissionsStrategiesKt.REQUEST_CODE) {
            adapter.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
        switch (requestCode) {
            case REQUEST_CODE:
                // A single denied permission stops the loop: the permanent-block check runs and
                // the method returns before accessGranted, so contacts are not loaded.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        ICommonNavigator commonNavigator = Components.getICommonNavigator();
                        FragmentActivity activity = getActivity();
                        if (commonNavigator != null && activity != null) {
                            commonNavigator.checkPermanentBlockNotification(activity,
                                    "permission_caption_contacts", "permission_access_denied_permanently_contacts_invite", permissions[i]);
                        }
                        return;
                    }
                }
                accessGranted();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateContactsPermissionState();
    }

    /**
     * Runs on every onStart so that a permission granted in system settings while the screen was
     * hidden is picked up on return.
     */
    private void updateContactsPermissionState() {
        if (permissionsManager.accessGranted()) {
            accessGranted();
        } else {
            // The header is built only once and kept; the 600 ms debounce keeps quick repeated
            // taps from opening several permission dialogs.
            if (contactsPermissionHeader == null) {
                contactsPermissionHeader = LayoutInflater.from(getContext()).inflate(R.layout.contacts_permission_request_layout, null);
                Button button = contactsPermissionHeader.findViewById(R.id.allow_permission);
                button.setBackground(DrawableFactory.createButton(R.color.tints_brand, getContext()));
                ViewsKt.setOnDebouncedClickListener(
                        button,
                        600,
                        view -> checkPermissionAndRequest(view)
                );
                contactsPermissionHeader.findViewById(R.id.permanent_block_info).setVisibility(View.GONE);
            }

            // A header that is already attached has a parent, so this check stops it from being
            // added twice across onStart calls. The single-argument addHeaderView leaves it
            // selectable, but with null data, so onContactItemClick ignores taps on it.
            if(contactsPermissionHeader.getParent() == null) {
                listView.addHeaderView(contactsPermissionHeader);
            }

        }
    }

    private void requestContacts() {
        // Registers this fragment with the shared ContactsStorage2 instance, which then delivers
        // contact lists to onContactsChange.
        ContactsStorage2.getInstance(getContext()).addListener(this, getContext());
    }

    @Override
	public void onContactsChange(final List<Contact> changeList, boolean fullModificaion, int firstLoad) {
		// мапим список контактов в модель для списка
		if (!fullModificaion) {
			// Only full-list deliveries are shown; partial change lists are dropped, so rows are
			// only ever appended from complete snapshots.
			return;
		}

		final List<ContactItem> contactItems = new ArrayList<>();
		for (Contact c : changeList) {
			ContactItem contactItem = new ContactItem();
			contactItem.displayName = c.getDisplayName();
			contactItem.phone = c.getPhone();
			contactItem.contactId = c.getContactId();
			if (c.getUserId() == null) {
				contactItem.userId = null;
			} else {
				contactItem.userId = c.getUserId();
			}
			contactItems.add(contactItem);
		}
		// Sorts by ContactItem's own natural ordering before the rows reach the adapter.
		Collections.sort(contactItems);
		// The adapter is changed only through the list view's message queue, so the rows are added
		// on the UI thread whichever thread delivered the contacts.
		listView.post(() -> addContactItems(contactItems));

		// Photo loading is scheduled with zero delay on the timer component and is handed the same
		// item objects, so decoded photos land on the rows the adapter holds.
		Components.getTimerComponent().schedule(new ContactPhotosLoader(this, contactItems), 0);
	}

	/**
	 * Groups items by contactId, because several items can share one contact; one photo query then
	 * serves all of them.
	 */
	final void getPhotos(List<ContactItem> chanedList) {

		// Stops here because an empty map would give the broken clause " IN)" after the
		// trailing-comma trim below.
		if (chanedList.isEmpty()) {
			return;
		}
		final Map<Long, List<ContactItem>> ids = new HashMap<>();
		for (ContactItem item : chanedList) {
			List<ContactItem> l = ids.get(item.contactId);
			if (l == null) {
				l = new ArrayList<>();
				ids.put(item.contactId,l);
			}
			l.add(item);
		}


		StringBuilder inSb = new StringBuilder(" IN (");
		Set<Long> keys = ids.keySet();
		for (Long key : keys) {
			inSb.append(key);
			inSb.append(", ");
		}

		// Drops the last ", "; for keys 5 and 9 the builder holds " IN (5, 9, " and the result is
		// " IN (5, 9)".
		String in = inSb.substring(0, inSb.length() - 2) + ")";

		Context context = getContext();
		// The fragment may no longer be attached by the time the scheduled loader runs, so there
		// is no context for a query.
		if (context == null) return;

		// Asks only for rows whose MIME type is the photo item type, for the collected contact
		// ids, returning the photo blob and contact id ordered by contact id.
		Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO, ContactsContract.Data.CONTACT_ID},
				ContactsContract.Data.CONTACT_ID + in + " AND " +
						ContactsContract.Data.MIMETYPE + " = ?",
				new String[]{ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE},
				ContactsContract.Data.CONTACT_ID);
		if (cursor == null) return;

		int contactIdColumn = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
		int photoColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO);
		while (cursor.moveToNext()) {

			byte[] photoBytes = cursor.getBlob(photoColumn);
			if (photoBytes != null && photoBytes.length != 0) {
				// Cast to long so the boxed lookup key is a Long that matches the map's keys; an
				// Integer key would never be found.
				List<ContactItem> contactList = ids.get((long) cursor.getInt(contactIdColumn));
				if (contactList!=null && contactList.size()!=0) {
					for (ContactItem contact : contactList) {
						// Each item sharing the contact gets its own decoded Bitmap from the same
						// bytes.
						contact.photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
					}
				}
			}
		}

		cursor.close();

	}
	private void addContactItems(List<ContactItem> contactItems) {
        for (ContactItem item : contactItems) {
            adapter.add(item);
        }
	}


	private void onContactItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContactItem contactItem = (ContactItem) listView.getItemAtPosition(position);
		// Returns null for header rows, and userId is null for contacts not linked to a user, so
		// neither opens a profile.
		if (contactItem == null || contactItem.userId == null) return;
		// The profile is opened with "SystemContacts" as its source label.
		profileActivityNavigator.startProfile(getActivity(), contactItem.userId, "SystemContacts");
	}


}
