/*
 * Lets the user pick a message for a broadcast. It reads the broadcast and purchase type from the
 * launching intent, titles the toolbar with a cost subtitle, then hosts either a custom message
 * fragment or a template pager. The choice goes back to the caller through sendResult. Injection
 * has to happen before super.onCreate, and without a user component the activity returns to the
 * launcher.
 */
package drug.vokrug.activity.mian.wall.photowall.select

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment
import drug.vokrug.activity.mian.wall.photowall.select.fragments.pager.SelectTemplatePagerFragment
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.styleToolbar
import javax.inject.Inject

class SelectMessageActivity : UpdateableActivity() {

    /**
     * Extra keys for the launching intent; RESULT_MSG and PURCHASE_TYPE are also keys of the
     * result intent.
     */
    companion object {
        const  val EXTRA_BROADCAST = "broadcast"
        const val RESULT_MSG = "BroadcastMessageExtraCode"
        const val IS_REPLY = "isReply"
        const val ONLY_HARDCODED_MESSAGES = "hardcodedMessages"
        const val PURCHASE_TYPE = "purchaseType"
        const  val REWARDED_ACTION_AVAILABLE = "rewardedActionAvailable"
        const  val REPLIED_NOTICE_ID = "repliedNoticeId"

    }

    @Inject
    lateinit var broadcastTemplateRepository: IBroadcastTemplatesRepository
    /**
     * Both are filled from the intent in onCreate before createSubtitle reads them.
     */
    private var broadcast : Broadcast? = null
    private var type : PurchaseType? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // initialized is true only when the user component exists; both launcher paths, success or
        // failure, give null and stop setup.
        val initialized = if (userUiComponent != null) {
            userUiComponent.inject(this)
            super.onCreate(savedInstanceState)
            true
        } else try {
            // Passing null means no saved state is restored before returning to the launcher.
            super.onCreate(null)
            returnToLauncher(this)
            null
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            null
        }

        if (initialized == null) {
            return
        }

        broadcastTemplateRepository.updateBroadcastTemplateCategories()
        // Both extras are required: a missing or differently typed value makes these casts throw.
        broadcast = intent.getSerializableExtra(EXTRA_BROADCAST) as Broadcast
        type = intent.getSerializableExtra(PURCHASE_TYPE) as PurchaseType


        setContentView(R.layout.activity_select_message)

        val title = L10n.localize("photo_wall_write_cost_first_line")

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        styleToolbar(toolbar, title, createSubtitle())

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would duplicate it.
        if (savedInstanceState != null) {
            return
        }

        val isReply = intent.getBooleanExtra(IS_REPLY, false)

        // Defaults to true, so with no extra the hardcoded-only template pager is shown.
        val onlyHardCoded = intent.getBooleanExtra(ONLY_HARDCODED_MESSAGES, true)

        // For example, isReply true with onlyHardCoded false opens the custom fragment with
        // replyId (0 if absent); every other combination opens the template pager.
        val fragment =
            if (isReply && onlyHardCoded.not()) {
                val replyId = intent.getLongExtra(REPLIED_NOTICE_ID, 0)
                CustomWallMessageFragment.create(broadcast, isReply, replyId)
            } else {
                SelectTemplatePagerFragment.create(broadcast, onlyHardCoded)
            }
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "SelectMessageActivity").commit()
    }

    /**
     * Examples: FOR_COINS at price 0 gives the free text, and price 5 gives the plural cost line
     * for 5, plus the "or free" text if a rewarded action is available. Any other type gives the
     * free text. FOR_COINS with a null broadcast gives an empty string.
     */
    private fun createSubtitle(): String {
        val rewardedActionAvailable = intent.getBooleanExtra(REWARDED_ACTION_AVAILABLE, false)
        return when (type) {
            PurchaseType.FOR_COINS -> {
                broadcast?.let { broadcast ->
                    when (broadcast.price) {
                        // Цена 0, просто пишем, что бесплатно
                        0L -> L10n.localize("badge_change_buy_free")
                        // Цена не 0
                        else -> {
                            val cost = L10n.localizePlural("photo_wall_write_cost_second_line", broadcast.price.toInt())
                            if (rewardedActionAvailable) {
                                cost + ' ' + L10n.localize("broadcast_notice_or_free")
                            } else cost
                        }
                    }
                }
            }
            // Не за монеты: пишем, что бесплатно
            else -> L10n.localize("badge_change_buy_free")
        } ?: ""
    }


    /**
     * The toolbar home arrow behaves like back; other items are left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * The template may be null; the result is always RESULT_OK and the activity finishes right
     * after.
     */
    fun sendResult(msg: BroadcastTemplate?, purchaseType: PurchaseType) {
        val intent = Intent()
        intent.putExtra(RESULT_MSG, msg)
        intent.putExtra(PURCHASE_TYPE, purchaseType)
        setResult(RESULT_OK, intent)
        finish()
    }
}
