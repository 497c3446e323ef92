/*
 * Page that lists phone contacts and reacts to contact loading. On view creation it binds the
 * views and attaches the adapter, a single ContactItemClickListener for both list and adapter
 * clicks, and the sync button handler. Loading starts on resume when forced analysis is
 * configured, or from SyncClickListener. Each onContactsLoaded callback posts a
 * ContactsLoadedRunnable to the UI thread, which reloads the adapter and updates the progress
 * view.
 */
package drug.vokrug.activity.mian.friends;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.system.contact.IContactListener;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.sticky.StickyListHeadersListView;
import drug.vokrug.widget.OrangeMenu.Closable;
import drug.vokrug.widget.OrangeMenu.ScrollListener;

import java.util.List;

public class ContactsFragment extends PageFragment implements IScrollable, IContactListener, Closable {

    LoadingView loadingView;
    LocalizedTextView emptyView;
    View contentView;
    StickyListHeadersListView listView;
	View syncButton;

    ContactsAdapter adapter; 
    ContactsStorage2 contactsStorage;
	private int contactCount = 0;
	/**
	 * Read once from Config in onCreate. It enables loading in onResume, and in updateVisibility
	 * it counts as loaded when storage is enabled.
	 */
	private boolean forceAnalyse;
	boolean synced = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ContactsAdapter(getActivity());
		contactsStorage = ContactsStorage2.getInstance(getActivity());
		forceAnalyse = Config.CONTACTS_FORCE_ANALYSE.getBoolean();
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130903120, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because every following line uses the injected views.
        Views.inject(this, view);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(new ScrollListener(adapter));
        ContactItemClickListener l = new ContactItemClickListener(this, adapter);
        listView.setOnItemClickListener(l);
        adapter.setItemClickListener(l);
        syncButton.setOnClickListener(new SyncClickListener(this));
        updateVisibility();
    }
    
    public void updateVisibility() {
        // The content and the sync button are mutually exclusive. After a sync click, or with
        // storage enabled and forced analysis, the content shows and the button hides.
        boolean loaded = synced || (contactsStorage.isEnabled() && forceAnalyse);
		contentView.setVisibility(loaded? View.VISIBLE : View.GONE);
		syncButton.setVisibility(loaded? View.GONE : View.VISIBLE);
    }
    
	@Override
	public void onResume() {
		super.onResume();
		if (forceAnalyse)
			contactsStorage.load(this, getActivity()); 
	}

	@Override
	public boolean canScroll() {
		return adapter != null &&
				adapter.canScroll();
	}

	@Override
	public void onContactsLoaded(List<Contact> contacts, boolean done, int count) {
		int oldCount = contactCount;
		// The count is stored before the activity check, so a callback while detached still
		// advances the baseline for the next progress animation.
		contactCount = count;
		Activity activity = getActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(new ContactsLoadedRunnable(this, done, oldCount, contactCount));
	}

	@Override
    public void scrollToTop() {
		listView.setSelection(0);
	}

	@Override
	public int getContactCount() {
		CurrentUserInfo user = UserInfoStorage.getCurrentUser();
		return user == null ? 0 : user.getFriends().size();
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
	}
}
