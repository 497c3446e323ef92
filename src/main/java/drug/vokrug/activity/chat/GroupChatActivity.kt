/*
 * Hosts a single GroupChatMainFragment that fills the whole window and passes it the launch
 * extras. onCreate injects the user UI component, or sends the user to the launcher when there is
 * none. The fragment is added only on a fresh start, is registered as the primary navigation
 * fragment, and receives the permission results the activity gets. Back navigation looks at that
 * fragment's child back stack to decide whether to close the activity.
 */
package drug.vokrug.activity.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.group.GroupChatMainFragment
import drug.vokrug.uikit.applyStatusBarIconsTint

class GroupChatActivity : UpdateableActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		// Applied before super.onCreate so the status bar icon tint is in place when the window is
		// set up.
		window.applyStatusBarIconsTint(true)
		val mComponent = Components.getUserUiComponent()
		if (mComponent != null) {
			mComponent.inject(this)
			super.onCreate(savedInstanceState)
		} else {
			try {
				super.onCreate(null)
				returnToLauncher(this)
			} catch (e: Throwable) {
				CrashCollector.logException(e)
			}

		}

		// With a non-null savedInstanceState the fragment manager restores the existing fragment,
		// so adding another one here would create a duplicate.
		if (mComponent != null && savedInstanceState == null) {
			val chatFragment = createChatsFragment()
			supportFragmentManager.beginTransaction()
					.setPrimaryNavigationFragment(chatFragment)
					.add(CONTENT_ROOT, chatFragment, TAG_CHAT_FRAGMENT).commit()
		}
	}

	private fun createChatsFragment(): GroupChatMainFragment {
		val fragment = GroupChatMainFragment()
		val args = Bundle()
		// Each extra is copied under the same key; an extra that is absent arrives as null, e.g.
		// BUNDLE_MESSAGE when launched through start.
		args.putString("BUNDLE_SOURCE", intent.getStringExtra("BUNDLE_SOURCE"))
		args.putParcelable("BUNDLE_CHAT_PEER", intent.getParcelableExtra("BUNDLE_CHAT_PEER"))
		args.putParcelableArrayList("BUNDLE_PHOTO_URI", intent.getParcelableArrayListExtra("BUNDLE_PHOTO_URI"))
		args.putString("BUNDLE_MESSAGE", intent.getStringExtra("BUNDLE_MESSAGE"))
		fragment.arguments = args
		return fragment
	}

	override fun onOptionsItemSelected(item: MenuItem) = when(item.itemId) {
		android.R.id.home -> {
			onBackPressed()
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	override fun onBackPressed() {
		val primaryNavFragment = supportFragmentManager.primaryNavigationFragment
		if (primaryNavFragment != null) {
			val fm = primaryNavFragment.childFragmentManager
			// With exactly one child entry the activity finishes instead of popping it; with two
			// or more, super.onBackPressed pops the primary navigation fragment's child stack
			// first.
			if (fm != null && fm.backStackEntryCount == 1) {
				finish()
			} else {
				super.onBackPressed()
			}
		} else {
			super.onBackPressed()
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// The result is forwarded to the chat fragment by its tag; if it is not attached, nothing
		// is forwarded.
		val fragment = supportFragmentManager.findFragmentByTag(TAG_CHAT_FRAGMENT)
		fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	companion object {
		private const val TAG_CHAT_FRAGMENT = "chatFragment"

		/**
		 * The window's content view, so the chat fragment takes the whole screen.
		 */
		const val CONTENT_ROOT = android.R.id.content

		/**
		 * Opens the group chat of [peer]; the extras are the ones onCreate hands to the chat
		 * fragment (source, peer, photos to send).
		 */
		@JvmStatic
		fun start(activity: Activity?, peer: ChatPeer, source: String?) {
			start(activity, peer, null, source)
		}

		@JvmStatic
		fun start(activity: Activity?, peer: ChatPeer, uris: ArrayList<Uri>?, source: String?) {
			// A null activity is ignored quietly rather than treated as an error.
			if (activity == null) return
			val intent = Intent(activity, GroupChatActivity::class.java)
				.putExtra("BUNDLE_SOURCE", source)
				.putExtra("BUNDLE_CHAT_PEER", peer)
			if (uris != null) {
				intent.putParcelableArrayListExtra("BUNDLE_PHOTO_URI", uris)
			}
			activity.startActivity(intent)
		}
	}
}
