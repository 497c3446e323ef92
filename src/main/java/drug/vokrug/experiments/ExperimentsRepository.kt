/*
 * Holds experiments parsed from the FAKE_EXPERIMENTS config in three maps keyed by id: dialogs,
 * actions and custom screens. The constructor loads them and registers a listener that reloads
 * them whenever that key changes. Each reload clears the maps first, and a failed parse logs the
 * error and leaves the maps empty. experimentPossible gates a screen on its layout config, API
 * level, user group and region; createFragment builds a fragment for a screen.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Build

import androidx.fragment.app.Fragment

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.GroupConfig
import drug.vokrug.config.IConfigProvider
import drug.vokrug.crash.CrashCollector
import drug.vokrug.system.component.UsersRepository

@UserScope
class ExperimentsRepository(val users: UsersRepository) {
    private val dialogMap = HashMap<String, Dialog>()
    private val actionMap = HashMap<String, Action>()
    private val fragmentUIMap = HashMap<String, Experiment>()
    init {
        readConfig()
        Config.addListener(Config.FAKE_EXPERIMENTS.confKey, object : IConfigProvider.Listener {
            override fun valueChanged(key: String, value: String) {
                readConfig()
            }
        })
    }
    private fun clearRepo() {
        dialogMap.clear()
        actionMap.clear()
        fragmentUIMap.clear()
    }

    /**
     * These getters return the live HashMaps, not copies, so callers see every reload.
     */
    val dialogs: Map<String, Dialog>
        get() = dialogMap
    val actions: Map<String, Action>
        get() = actionMap
    val fragmentUIs: Map<String, Experiment>
        get() = fragmentUIMap
    private fun getFragmentUI(id: String) = fragmentUIMap[id]

    /**
     * If an id appears more than once, the last entry wins.
     */
    private fun readConfig() = try {
        clearRepo()
        Config.FAKE_EXPERIMENTS
            .objectFromJson(ExperimentsConfig::class.java)
            .let {
                it.dialogs.forEach {
                    dialogMap[it.id] = it.item
                }
                it.actions.forEach {
                    actionMap[it.id] = it.item
                }
                it.customScreens.forEach {
                    fragmentUIMap[it.id] = it.item
                }
            }
    } catch (ex : Throwable) {
        CrashCollector.logException(ex)
        clearRepo()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun experimentPossible(id: String): Boolean {
        val fragmentUI = getFragmentUI(id) ?: return false
        if (!Config.hasValue(fragmentUI.layout)) return false
        if (Build.VERSION.SDK_INT < fragmentUI.sinceApi.toInt()) {
            return false
        }
        val currentUser = users.getCurrentUser()
        // Throws if the current user has no id.
        val userId = currentUser.userId!!
        val regionId = currentUser.regionId
        val countryId = currentUser.country
        // Groups come as comma-separated integers. A blank or non-numeric entry throws
        // NumberFormatException.
        val userGroup = fragmentUI.userGroup.split(",")
            .map {
                it.toInt()
            }
        if (!GroupConfig.isInGroup(userId, userGroup)) return false
        // Each entry must match exactly, with no trimming. Example: region "1,7" accepts regionId
        // "7", but "1, 7" does not.
        return fragmentUI.region.split(",").contains(regionId)
                || fragmentUI.region.split(",").contains(countryId)
    }

    @JvmOverloads
    fun createFragment(id: String, userId: Long? = null): Fragment? = getFragmentUI(id)?.let {
        createExperimentFragment(it, userId)
    }
}
