/*
 * Runs image picking behind runtime permissions. launchImageSelection requests the storage
 * permission, and the result callback decides what to show next. A denied storage permission opens
 * StorageAccessBottomSheet; otherwise a one-time camera request may follow, recorded in
 * preferences, before the chooser sheet opens with the args saved at launch. The launcher is
 * registered at ON_CREATE, so launchImageSelection cannot be called before that.
 */
package drug.vokrug.widget.chooseimages

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment

@Suppress("LongParameterList", "MemberVisibilityCanBePrivate")
class ChooseImagesNavigator(
        private val resultCaller: ActivityResultCaller,
        lifecycleOwner: LifecycleOwner,
        private val fragmentManager: () -> FragmentManager,
        private val prefUseCases: IPrefsUseCases
) {

    companion object {
        private const val cameraAccessRequestedKey = "cameraAccessRequestedKey"

        private const val camera: String = Manifest.permission.CAMERA
    }

    constructor(activity: FragmentActivity, prefUseCases: IPrefsUseCases) : this(activity, activity, { activity.supportFragmentManager }, prefUseCases)
    constructor(fragment: Fragment, prefUseCases: IPrefsUseCases) : this(fragment, fragment, { fragment.parentFragmentManager }, prefUseCases)

    /**
     * Resolved when the first sheet is shown rather than at construction, then cached for later
     * sheets.
     */
    private val manager: FragmentManager by lazy { fragmentManager() }

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // The launcher must exist before any launch; calling launchImageSelection before
                // ON_CREATE reads an uninitialized lateinit property.
                permissionRequestLauncher =
                        resultCaller.registerForActivityResult(
                                ActivityResultContracts.RequestMultiplePermissions(),
                                ::onPermissionRequestResult
                        )
            }
        })
    }

    private lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>

    private fun showChooseImagesBottomSheet(args: ChooseImagesArgs = ChooseImagesArgs()) {
        val bundle = Bundle().apply {
            // Stored under the simple class name, so whatever reads the bundle must use the same
            // key.
            putParcelable(ChooseImagesArgs::class.java.simpleName, args)
        }

        ChooseImagesBottomSheetDialogFragment().apply {
            arguments = bundle
        }.run { show(manager, tag) }
    }

    private fun showStorageAccessBottomSheet() {
        val sheet = StorageAccessBottomSheet()
        sheet.show(manager, sheet.tag)
    }

    private var chooseImagesArgs: ChooseImagesArgs = ChooseImagesArgs()

    fun launchImageSelection(args: ChooseImagesArgs = ChooseImagesArgs()) {
        // Kept for the callback, which may fire after one or two permission rounds.
        this.chooseImagesArgs = args
        permissionRequestLauncher.launch(arrayOf(storage))
    }

    fun onPermissionRequestResult(result: Map<String, Boolean>) {
        // Only an explicit false counts as a denial; a map without the storage key, as in the
        // camera round, continues.
        if (result[storage] == false) {
            showStorageAccessBottomSheet()
            return
        }
        // Trace: the first round returns {storage=true} with camera null and the flag false, so
        // the camera is requested. The second round returns a map with the camera key, so the
        // chooser opens whatever the camera answer was.
        val cameraAccessRequested = prefUseCases.get(cameraAccessRequestedKey, false)
        // ask for the camera only once, right after the storage permission
        if (result[camera] == null && !cameraAccessRequested) {
            permissionRequestLauncher.launch(arrayOf(camera))
            prefUseCases.put(cameraAccessRequestedKey, true)
            return
        }
        showChooseImagesBottomSheet(chooseImagesArgs)
    }

    private val storage: String
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
}
