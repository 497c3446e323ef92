/*
 * Drives the contextual action bar shown while chats are selected, and publishes menu taps as a
 * stream of Action values. start opens the support action mode from the fragment's activity,
 * onCreateActionMode inflates and localizes the menu and stores the mode, and
 * setSelectedChatsCount then updates the title and visible items as the selection changes. When
 * the mode ends, through finish or the system, it emits CLOSE, hides the bar view and clears the
 * stored mode so start can open a new one. The PublishProcessor does not replay, so subscribers
 * get only taps emitted after they subscribe.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class ChatActionMode : ActionMode.Callback {
    enum class Action {
        DELETE,
        PIN,
        COMPLAINT,
        CLOSE
    }

    private val clickProcessor = PublishProcessor.create<Action>()
    private var mode: ActionMode? = null
    private var bar: View? = null

    fun getClickFlow(): Flowable<Action> = clickProcessor

    private fun setTitle(text: CharSequence?) {
        mode?.title = text;
    }

    private fun showAllMenu() {
        mode?.let {
            for(i in 0 until  it.menu.size()) {
                it.menu.getItem(i).isVisible = true
            }
        }
    }

    /**
     * This only hides items and never shows any, so showAllMenu must run to make the other items
     * visible again.
     */
    private fun showOnlyDeleteMenu() {
        mode?.let {
            for(i in 0 until  it.menu.size()) {
                val item = it.menu.getItem(i)
                if (item.itemId != R.id.menuitem_conversation_delete) {
                    item.isVisible = false
                }
            }
        }
    }

    fun finish() {
        mode?.finish()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuitem_conversation_pin -> clickProcessor.onNext(Action.PIN)
            R.id.menuitem_conversation_delete -> clickProcessor.onNext(Action.DELETE)
            R.id.menuitem_conversation_complaint -> clickProcessor.onNext(Action.COMPLAINT)
        }
        // Returns true for every id, so each tap counts as handled even though only the three
        // known items emit an Action.
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        mode.menuInflater.inflate(R.menu.chat_list_action_mode_menu, menu)
        // The title starts at the constant count of one until setSelectedChatsCount updates it.
        mode.title = SELECTED_CHATS_START_COUNT
        for(i in 0 until  mode.menu.size()) {
            val item = mode.menu.getItem(i)
            when (item.itemId) {
                R.id.menuitem_conversation_pin -> item?.title = L10n.localize("action_pin")
                R.id.menuitem_conversation_delete -> item?.title = L10n.localize("delete")
                R.id.menuitem_conversation_complaint -> item?.title = L10n.localize("dialog_action_complain")
            }
        }
        // fragment is lateinit and is only set in start; without this check, a mode created some
        // other way would throw on access.
        if (::fragment.isInitialized) {
            bar = fragment.requireActivity().findViewById<View?>(R.id.action_mode_bar)?.apply {
                animate()?.setDuration(0)
            }
        }
        return true
    }

    /**
     * Returning false reports no menu change here; visibility is instead changed directly through
     * the stored mode.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        clickProcessor.onNext(Action.CLOSE);
        bar?.visibility = View.INVISIBLE
        this.mode = null
        isActivated = false
    }

    /**
     * For example, 3 sets title "3" and shows only delete, 1 sets title "1" and shows every item,
     * and 0 or less finishes the mode, which leads to onDestroyActionMode and a CLOSE event.
     */
    fun setSelectedChatsCount(count: Int) {
        when {
            (count > 1) -> {
                setTitle(count.toString())
                showOnlyDeleteMenu()
            }
            (count == 1) -> {
                setTitle(count.toString())
                showAllMenu()
            }
            (count < 1) -> finish()
        }
    }

    lateinit var fragment: Fragment

    var isActivated: Boolean = false
        private set

    fun start(fragment: Fragment) {
        // Repeated calls are ignored while a mode is live; isActivated is set to true even if the
        // activity is not an AppCompatActivity and no mode opens.
        if (mode != null) return
        this.fragment = fragment
        (fragment.activity as? AppCompatActivity)?.startSupportActionMode(this)
        isActivated = true
    }

    companion object {
        private const val SELECTED_CHATS_START_COUNT = "1"
    }
}
