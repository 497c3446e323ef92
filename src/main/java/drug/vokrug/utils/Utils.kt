/*
 * Collects app-wide helpers in one object: mapping Bluetooth devices to addresses and kinds,
 * converting dp to pixels, adjusting margins and padding, building launch intents, localizing
 * menus, stripping emoji, and updating the current user's status. Most methods carry @JvmStatic so
 * Java callers can call them on Utils directly. The status helpers first send a server command and
 * then write the new status onto the current user from Components. openInvitesExperiment keeps a
 * baseline login count in PreferencesComponent, so its result depends on the counts passed in over
 * earlier calls.
 */
package drug.vokrug.utils

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.util.Log
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.StatusChangedEvent
import drug.vokrug.system.command.RepostCommand
import drug.vokrug.system.command.SetupNewStatusCommand
import drug.vokrug.system.chat.Chat
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.business.BTDeviceInfo
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.utils.test.Assert
import kotlin.math.roundToInt
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException

object Utils {

    /**
     * A spinner over the given items, starting at position selected, that reports the choices
     * to listener.
     */
    @JvmStatic
    fun createSpinner(context: Context, items: Array<String>, selected: Int, listener: android.widget.AdapterView.OnItemSelectedListener): android.widget.Spinner {
        val spinner = android.widget.Spinner(context)
        val adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
        // The closed spinner shows the single-line layout, and the opened list uses the dropdown
        // layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.setSelection(selected)
        spinner.onItemSelectedListener = listener
        return spinner
    }

    /**
     * Fallback for a missing address or an unrecognized device class, and the replacement text
     * when colons are removed.
     */
    private const val EMPTY_STRING = ""
    /**
     * Separator that prepareBtDeviceAddress removes from addresses.
     */
    private const val DOT_SPLITTER = ":"

    /**
     * Logs how full the Java and native heaps are; called after an OutOfMemoryError.
     */
    @JvmStatic
    fun analyzeMemory() {
        val runtime = Runtime.getRuntime()
        // Used is total minus free, and maxMemory is the ceiling the heap may grow to, so
        // comparing the two shows how close the Java heap is to running out.
        val used = runtime.totalMemory() - runtime.freeMemory()
        Log.w("Utils", "memory: java used " + used / 1024 + " kB of max " + runtime.maxMemory() / 1024 +
            " kB, native allocated " + android.os.Debug.getNativeHeapAllocatedSize() / 1024 + " kB")
    }

    @JvmStatic
    fun createShortcutOnce(ctx: Context?) {
        // A null context does nothing.
        ctx ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        // The preference keyed by the ask_for_icon_placement string records that the shortcut was
        // added, so later calls skip this branch.
        if (!prefs.getBoolean(ctx.getString(R.string.ask_for_icon_placement), false)) {
            Components.getShortcutComponent().addShortcut()

            val edit = prefs.edit()
            // The flag is written only after addShortcut returns, so if that call throws, the next
            // call tries again.
            edit.putBoolean(ctx.getString(R.string.ask_for_icon_placement), true).apply()
        }
    }

    @JvmStatic
    fun dp(value: Int, ctx: Context): Int {
        // Converts using the display density and truncates the result; for example, 10 dp at
        // density 1.5 gives 15, and 3 dp at 1.5 gives 4 (4.5 truncated).
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), ctx.resources.displayMetrics).toInt()
    }

    /**
     * The device's hardware address as Bluetooth reports it (with colons).
     */
    @JvmStatic
    fun getBtDeviceAddress(device: BluetoothDevice): String = device.address ?: EMPTY_STRING

    /**
     * The device kind the server and the device avatars name: "smart" or "phone" for phones,
     * "note" for laptops, "winmob" for handhelds, "comp" for other computers, "" otherwise.
     */
    @JvmStatic
    fun getDeviceType(device: BluetoothDevice): String {
        // A device that reports no class has no kind.
        val btClass = device.bluetoothClass ?: return EMPTY_STRING
        return when (btClass.majorDeviceClass) {
            BluetoothClass.Device.Major.PHONE ->
                if (btClass.deviceClass == BluetoothClass.Device.PHONE_SMART) "smart" else "phone"
            BluetoothClass.Device.Major.COMPUTER -> when (btClass.deviceClass) {
                BluetoothClass.Device.COMPUTER_LAPTOP -> "note"
                BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA,
                BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA -> "winmob"
                else -> "comp"
            }
            else -> EMPTY_STRING
        }
    }

    /**
     * A readable name of a Bluetooth device's kind (as getDeviceType names them), shown for a
     * device that has no name of its own; an unknown or missing kind gives a plain "Device".
     */
    @JvmStatic
    fun getHumanRepresentationOfDeviceType(device: BTDeviceInfo): String = when (device.deviceType) {
        BTDeviceInfo.SMART_PHONE -> "Smartphone"
        BTDeviceInfo.PHONE -> "Phone"
        BTDeviceInfo.LAPTOP -> "Laptop"
        BTDeviceInfo.PDA -> "Handheld"
        BTDeviceInfo.COMP -> "Computer"
        else -> "Device"
    }

    /**
     * The drawables of every ImageView under the view (the view itself included), so a caller can
     * drop their callbacks when the views go away. Views without a drawable add nothing.
     */
    @JvmStatic
    fun getDrawablesFromChildImageViews(view: View?): List<Drawable> {
        // Walks depth-first, each view before its children, so the list follows layout order; a
        // null view gives an empty list.
        val result = ArrayList<Drawable>()
        if (view is ImageView) {
            view.drawable?.let { result.add(it) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                result.addAll(getDrawablesFromChildImageViews(view.getChildAt(i)))
            }
        }
        return result
    }

    @JvmStatic
    fun getLauncherIntent(context: Context?): Intent {
        // A MAIN/LAUNCHER intent aimed at Launcher; getMainActivityIntent below differs only in
        // its target activity.
        val intent = Intent(context, Launcher::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        return intent
    }

    fun getMainActivityIntent(context: Context?): Intent {
        val intent = Intent(context, MaterialMainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        return intent
    }

    @JvmStatic
    fun getPixelsFromDp(dpSize: Int): Int {
        // Uses the application context; without it or its resources, the dp value is returned
        // unchanged. Unlike dp(), this rounds, so 3 dp at density 1.5 gives 5.
        DVApplication.getContext()?.resources?.let {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize.toFloat(), it.displayMetrics).roundToInt()
        }
        return dpSize
    }

    fun getStatusBarHeight(ctx: Context): Int {
        var result = 0
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and the height stays 0.
        val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = ctx.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun increaseMarginBottom(v: View, px: Int) {
        // Only views whose layout params carry margins are changed; requestLayout makes the new
        // margin take effect.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.bottomMargin += px
            v.requestLayout()
        }
    }

    @JvmStatic
    fun increasePaddingTop(v: View, px: Int) {
        v.setPadding(v.paddingLeft, v.paddingTop + px, v.paddingRight, v.paddingBottom)
    }

    /**
     * Whether the screens take the material look: the material config's answer for the current
     * user (none before log-in).
     */
    @JvmStatic
    fun isMaterial(context: Context?): Boolean =
        context != null && MaterialConfig.get().isMaterial(context, Components.getCurrentUser())

    @JvmStatic
    fun isRTL(): Boolean = DVApplication.getContext()?.resources?.getBoolean(R.bool.rtl)
        ?: false

    /**
     * The app runs as a test when it has test params (TestsUtils.isTest).
     */
    @JvmStatic
    fun isTestMode(): Boolean = TestsUtils.isTest()

    fun isSurrogate(ch: Char): Boolean {
        // True for either surrogate half, high or low, so both chars of an emoji outside the basic
        // plane match.
        return ch in Character.MIN_SURROGATE..Character.MAX_SURROGATE
    }

    @JvmStatic
    fun localize(menu: Menu) {
        // Passes each top-level item's current title through L10n.localize and writes the result
        // back; items inside submenus are not visited.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val title = menuItem.title.toString()
            menuItem.title = L10n.localize(title)
        }
    }

    @JvmStatic
    fun openInvitesExperiment(ctx: Context?, prefs: PreferencesComponent?, count: Int) {
        // Shows the invite screen when the number of logins since the experiment began equals a
        // value in its logins array. A missing config, test mode or null prefs returns early, and
        // a negative id disables it.
        val experimentJo = Config.EXPERIMENT_SHOW_INVITES_AFTER_LOGIN.getJsonObject()
        if (experimentJo == null || TestsUtils.isTest() || prefs == null) {
            return
        }
        try {
            val experimentId = experimentJo.getInt("id")
            if (experimentId < 0) {
                return
            }
            val prevExperiment = prefs.prevExperimentId
            val experimentDiff: Int
            // A new experiment id sets the baseline to the current count, so this call is diff 0;
            // for example, if first seen at count 7, later calls with 7 and 9 give diffs 0 and 2.
            if (prevExperiment != experimentId) {
                experimentDiff = 0
                prefs.experimentDiff = count
                prefs.setExperimentId(experimentId)
            } else {
                experimentDiff = count - prefs.experimentDiff
                Assert.assertTrue(experimentDiff >= 0)
            }
            val jArr = experimentJo.getJSONArray("logins")
            // Each matching entry starts the activity, and with a null context nothing starts.
            for (i in 0 until jArr.length()) {
                if (jArr.getInt(i) == experimentDiff) {
                    ctx?.let { InviteActivity.start(false, it, false, "start_promo") }
                }
            }
        } catch (e: JSONException) {
            // A config that lacks id or logins, or holds non-integer values, is logged and no
            // invite is shown.
            CrashCollector.logException(e)
        }
    }

    @JvmStatic
    fun prepareBtDeviceAddress(btAddress: String?): String {
        // Removes every colon, so "AA:BB:CC" becomes "AABBCC"; null gives an empty string.
        return btAddress?.replace(Regex(DOT_SPLITTER), EMPTY_STRING) ?: EMPTY_STRING
    }

    @JvmStatic
    fun repostEvent(event: Event) {
        RepostCommand(event.serverId).send()
    }

    fun repostStatus(repostEvent: StatusChangedEvent) {
        // Reposts on the server first, then copies the event's new status onto the current user
        // locally.
        repostEvent(repostEvent)
        val newStatus = repostEvent.newStatus
        setNewStatus(newStatus)
    }

    private fun setNewStatus(status: String) {
        val user = Components.getCurrentUser()
        // Needs a logged-in user, because the !! throws when there is none; the user's
        // lastStatusEvent is cleared along with the status change.
        user!!.status = status
        user.lastStatusEvent = null
    }

    // Drops surrogate chars (emoji) and trims the result
    @JvmStatic
    fun stripEmoji(src: String): String {
        // The output can be no longer than the input, so a buffer of the same size plus a write
        // index is enough; trim also drops control chars below space at both ends.
        val symbols = CharArray(src.length)
        var realLength = 0
        src.toCharArray().forEach { symbol -> if (!isSurrogate(symbol)) symbols[realLength++] = symbol }
        return String(symbols, 0, realLength).trim { it <= ' ' }
    }

    @JvmStatic
    fun toObjectArray(longArray: LongArray): ArrayList<Long> {
        val ret = ArrayList<Long>()
        for (i in longArray) {
            // Boxes each value in input order; an empty array gives an empty list.
            ret.add(java.lang.Long.valueOf(i))
        }
        return ret
    }

    @JvmStatic
    fun upperCaseFirstLetter(localize: String): String {
        val localeString = L10n.localize(localize)
        // The key is localized first and only its first char is uppercased in the default locale;
        // an empty localized string makes substring(0, 1) throw.
        val firstLetter = localeString.substring(0, 1)
        val remainingLetters = localeString.substring(1)
        return firstLetter.uppercase(Locale.getDefault()) + remainingLetters
    }

    fun updateStatus(status: String) {
        // Unlike repostStatus, this sends a new-status command instead of reposting an event, then
        // sets the status on the current user.
        SetupNewStatusCommand(status).send()
        setNewStatus(status)
    }

    @JvmStatic
    fun compare(lhs: Long, rhs: Long): Int {
        // Negative, zero or positive by numeric order; for example, compare(1, 2) is negative.
        return java.lang.Long.compare(lhs, rhs)
    }

    fun textFrom(e: EditText): String? {
        val text = e.text
            // An empty field gives null rather than "", so callers test for no input with a single
            // null check.
            return if (text == null || text.length == 0) null else text.toString()
    }

    @JvmStatic
    fun checkFragmentViewIsGarbageCollected(f: Fragment) {
        f.view
    }

    /**
     * The users a group chat's avatar shows, in Chat.getUsersForAva order. The repository fetches
     * the ones it does not hold yet, so their pictures come in on a later bind.
     */
    @JvmStatic
    fun avatarsForChat(chat: Chat, users: UsersRepository): List<UserInfo> =
        chat.usersForAva.map { users.getUser(it) }
}
