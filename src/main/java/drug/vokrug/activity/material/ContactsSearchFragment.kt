/*
 * Lists the phone-book contacts that the server matched to users, one checkable row per user, and
 * can send friendship requests to the checked ones. onViewCreated builds the adapter and either
 * loads at once, when the contacts permission is already held, or shows the permission stub. The
 * allow button and the permission result both lead into loadContacts, and a null dataProvider
 * check stops a second load for the same view. Each provider emission goes through showContacts,
 * which rebuilds the rows from checkedUsers so choices survive reloads. Everything tied to the
 * view is released in onDestroyView, so a recreated view loads afresh.
 */
package drug.vokrug.activity.material

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.material.view.ContactsAdapter
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ContactsSearchFragmentBinding
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.system.contact.Contact
import drug.vokrug.system.contact.ContactsDataProvider
import drug.vokrug.system.contact.ContactsManager2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.subscribers.DisposableSubscriber
import mvp.list.CheckedItem
import mvp.list.ListState

/**
 * The people of the phone's address book who use the app. The address book is read (after the
 * contacts permission is granted) and sent for analysis in chunks through ContactsDataProvider;
 * every contact the server matched to a user is listed, checked. "Add all" sends a friendship
 * request to each checked user who is neither a friend nor already asked, and closes the screen.
 * During onboarding, closing the screen finishes the contacts analysis step.
 */
class ContactsSearchFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the methods that touch views return
     * early when it is null, so callbacks that arrive outside that span do nothing.
     */
    private var binding: ContactsSearchFragmentBinding? = null
    private var adapter: ContactsAdapter? = null
    /**
     * Set by loadContacts and reset in onDestroyView; requestContacts and
     * onRequestPermissionsResult only start a load while it is null.
     */
    private var dataProvider: ContactsDataProvider? = null
    /**
     * Holds the provider subscription; onDestroyView calls clear rather than dispose, so the same
     * container can accept a new subscription when the view is created again.
     */
    private val subscriptions = CompositeDisposable()

    /** Checked state by user id, kept while the list reloads. */
    private val checkedUsers = HashMap<Long, Boolean>()

    /**
     * Read from the arguments that create sets; a fragment built without arguments counts as not
     * onboarding.
     */
    private val isOnboarding: Boolean
        get() = arguments?.getBoolean(ARG_ONBOARDING, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The invite menu item is added only during onboarding, because onCreateOptionsMenu is
        // called only when this flag is set.
        setHasOptionsMenu(isOnboarding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ContactsSearchFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A check change updates checkedUsers through onItemChecked; the other two callbacks both
        // open the row's profile.
        val adapter = ContactsAdapter(
            requireContext(),
            BiConsumer { item, checked -> onItemChecked(item, checked) },
            Consumer { item -> showProfile(item) },
            Consumer { item -> showProfile(item) }
        )
        this.adapter = adapter
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        binding.contentList.adapter = adapter
        binding.labelDescription.text = L10n.localize("try_to_find_friends_from_your_contacts")
        binding.permissionsInfo.text = L10n.localize("contacts_permission_info")
        binding.allowPermission.text = L10n.localize("allow")
        binding.allowPermission.setOnClickListener { requestContacts() }
        binding.addAllButton.text = L10n.localize("add_all")
        binding.addAllButton.setOnClickListener { addAllChecked() }
        // Stays hidden until showContacts receives at least one matched user.
        binding.addAllButton.visibility = View.GONE

        // If the permission is already held, loading starts at once; otherwise the stub is shown
        // and loading waits for requestContacts or onRequestPermissionsResult.
        if (PermissionsManager.build(requireContext(), Manifest.permission.READ_CONTACTS).accessGranted()) {
            loadContacts()
        } else {
            showPermissionStub(true)
        }
    }

    override fun onDestroyView() {
        // The subscription is cleared before the binding is dropped, so no provider emission
        // reaches views that are going away.
        subscriptions.clear()
        // Dropping the adapter recycles the rows, which lets go of their user info updates.
        binding?.contentList?.adapter = null
        // Resetting the provider lets the next view of this fragment load again instead of being
        // blocked by the null check.
        dataProvider = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(Menu.NONE, R.id.menu_invite, Menu.NONE, L10n.localize("invite"))
            .setIcon(R.drawable.ic_person_add_white_24dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_invite) {
            InviteActivity.start(false, requireContext(), STAT_SOURCE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results with other request codes are left to their own handlers.
        if (requestCode != REQUEST_CONTACTS_PERMISSION) return
        // The activity also forwards this result; a second delivery finds the list already loading.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } && dataProvider == null) {
            loadContacts()
        }
    }

    /**
     * Closing the screen: during onboarding the contacts analysis step counts as done.
     */
    fun onFinishPressed() {
        if (isOnboarding) {
            // If the onboarding use cases are unavailable, the step is not recorded, but the
            // activity still finishes.
            Components.getOnboardingUseCases()?.setOnboardingStepFinished(OnboardingStep.ANALYZE_CONTACTS)
        }
        activity?.finish()
    }

    private fun requestContacts() {
        // When checkAndRequest reports the permission as granted, loading starts here; otherwise
        // the answer comes later through onRequestPermissionsResult with the same request code.
        val granted = PermissionsManager.build(this, Manifest.permission.READ_CONTACTS)
            .setRequestCode(REQUEST_CONTACTS_PERMISSION)
            .checkAndRequest()
        if (granted && dataProvider == null) {
            loadContacts()
        }
    }

    /**
     * Shows either the stub group (stub, info text, allow button) or the list, never both. The
     * loader is always hidden here, so loadContacts shows it again right after this call.
     */
    private fun showPermissionStub(show: Boolean) {
        val binding = binding ?: return
        val stub = if (show) View.VISIBLE else View.GONE
        binding.permissionStub.visibility = stub
        binding.permissionsInfo.visibility = stub
        binding.allowPermission.visibility = stub
        binding.contentList.visibility = if (show) View.GONE else View.VISIBLE
        binding.loader.visibility = View.GONE
    }

    private fun loadContacts() {
        showPermissionStub(false)
        binding?.loader?.visibility = View.VISIBLE
        // Each load creates a new provider that starts from an empty list.
        val provider = ContactsDataProvider(ListState<Contact>(ArrayList(), true, 0))
        provider.setContactsSource(ContactsManager2.getRXContacts(requireContext().applicationContext))
        dataProvider = provider
        // The subscriber goes into subscriptions, so onDestroyView ends it along with the view.
        subscriptions.add(provider.subscribe(false, object : DisposableSubscriber<List<Contact>>() {
            override fun onNext(contacts: List<Contact>) {
                // hasMore() decides whether the loader stays visible after this batch.
                showContacts(contacts, provider.hasMore())
            }

            // The error is logged and the loader hidden; rows already shown stay as they are.
            override fun onError(t: Throwable) {
                CrashCollector.logException(t)
                binding?.loader?.visibility = View.GONE
            }

            override fun onComplete() {
            }
        }))
        provider.query()
    }

    private fun showContacts(contacts: List<Contact>, loading: Boolean) {
        val binding = binding ?: return
        // Only contacts matched to a user can be shown and asked; one row per user.
        val items = contacts
            .filter { it.userId != null }
            .distinctBy { it.userId }
            .map { CheckedItem(it, checkedUsers[it.userId] ?: true) }
        adapter?.setData(items)
        binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
        binding.addAllButton.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onItemChecked(item: CheckedItem<Contact>, checked: Boolean) {
        // The row and the map are both updated; only the map survives when showContacts rebuilds
        // the rows.
        item.checked = checked
        item.value.userId?.let { checkedUsers[it] = checked }
    }

    private fun showProfile(item: CheckedItem<Contact>) {
        val userId = item.value.userId ?: return
        // Nothing happens while the fragment is detached from its activity.
        val activity = activity ?: return
        Components.getUserNavigator()?.showProfile(activity, userId, STAT_SOURCE)
    }

    private fun addAllChecked() {
        val friendsUseCases = Components.getFriendsUseCases()
        // Reads the adapter's current rows, so it uses the latest check states. Example: checked
        // users 5 and 7, where 5 is already a friend, lead to a single addToFriends call for 7. If
        // the friends use cases are unavailable, no request is sent.
        adapter?.data
            ?.filter { it.checked }
            ?.mapNotNull { it.value.userId }
            ?.forEach { userId ->
                if (friendsUseCases != null &&
                    !friendsUseCases.isFriend(userId) &&
                    !friendsUseCases.isFriendshipRequestSent(userId)
                ) {
                    friendsUseCases.addToFriends(userId, STAT_SOURCE)
                }
            }
        // The screen closes even when no request was sent.
        onFinishPressed()
    }

    companion object {
        private const val ARG_ONBOARDING = "isOnboarding"
        private const val REQUEST_CONTACTS_PERMISSION = 1205
        private const val STAT_SOURCE = "contacts"

        @JvmStatic
        fun create(isOnboarding: Boolean): ContactsSearchFragment =
            ContactsSearchFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_ONBOARDING, isOnboarding) }
            }
    }
}
