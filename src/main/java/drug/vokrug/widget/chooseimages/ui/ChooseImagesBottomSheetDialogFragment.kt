package drug.vokrug.widget.chooseimages.ui

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.databinding.BottomsheetChooseImagesBinding
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.widget.RecentImagesInsetDecorator
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesIntents
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import drug.vokrug.widget.chooseimages.ImageSelectionSource
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * The sheet ChooseImagesNavigator opens once storage access is granted: the header and subheader of
 * its ChooseImagesArgs, a strip of recent gallery images, and buttons to take a photo or to choose
 * from the gallery. Whatever the user picks goes to the activity's ChooseImagesViewModel as a
 * SelectImages intent with its source, and the sheet closes.
 *
 * With allowMultiChoice, taps on recent images collect a selection that the gallery button sends;
 * with nothing selected, or without multi choice, that button opens the system picker. A tap on a
 * recent image without multi choice sends that image at once.
 *
 * The camera needs its permission: when it is missing, the allow-access dialog explains why, and
 * its "go to settings" choice opens the app's system settings.
 */
class ChooseImagesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var permissionsNavigator: IPermissionsNavigator

    @Inject
    lateinit var settingsNavigator: ISystemSettingsNavigator

    @Inject
    lateinit var allowAccessNavigator: AllowPermissionAccessNavigator

    /**
     * Scoped to the activity, so the SelectImages intent still reaches its handler after this
     * sheet is dismissed.
     */
    private val chooseImagesViewModel by activityViewModels<ChooseImagesViewModel>()

    private var binding: BottomsheetChooseImagesBinding? = null
    private var adapter: RecentImagesAdapter? = null
    private var mediaSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * The choice actions come through RxJava 2 and the media through RxJava 3, so the two handles
     * have different types and are disposed apart.
     */
    private var choiceSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Reads the arguments again on every access; without arguments an empty ChooseImagesArgs is
     * used.
     */
    private val args: ChooseImagesArgs
        get() = arguments?.getParcelable(ChooseImagesArgs::class.java.simpleName) ?: ChooseImagesArgs()

    /**
     * The result launchers are registered as fields, before the fragment is created, as the
     * activity result API requires; a null bitmap means the camera was left without a photo.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            storePhoto(bitmap)?.let { selectImages(listOf(it), ImageSelectionSource.CAMERA) }
        }
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectImages(listOf(uri), ImageSelectionSource.GALLERY)
        }
    }

    /**
     * An empty list means the picker was closed without a choice, so nothing is sent.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            selectImages(uris, ImageSelectionSource.GALLERY)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the navigators are set before any later
        // callback can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetChooseImagesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null binding means the view is gone, and nothing is set up.
        val binding = binding ?: return
        // Read once here; the click handlers below use this copy, not the getter.
        val args = args

        binding.labelHeader.text = args.headerText
        // An empty header hides its label instead of leaving a blank line.
        binding.labelHeader.visibility = if (args.headerText.isEmpty()) View.GONE else View.VISIBLE
        binding.labelSubHeader.text = args.subHeaderText
        binding.labelSubHeader.visibility = if (args.subHeaderText.isEmpty()) View.GONE else View.VISIBLE

        val adapter = RecentImagesAdapter(
            onImageClick = { item ->
                if (!args.allowMultiChoice) {
                    selectImages(listOf(item.uri), ImageSelectionSource.PREVIEW)
                }
            },
            allowMultiChoice = args.allowMultiChoice
        )
        this.adapter = adapter
        binding.recentImages.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recentImages.addItemDecoration(RecentImagesInsetDecorator(adapter))
        binding.recentImages.adapter = adapter

        binding.btnTakePhoto.text = L10n.localize("recent_images_bottom_sheet_take_photo")
        binding.btnTakePhoto.setOnClickListener { launchCamera() }

        binding.btnChooseFromGallery.text = L10n.localize("recent_images_bottom_sheet_choose_from_gallery")
        binding.btnChooseFromGallery.setOnClickListener {
            // In the order the images were tapped, e.g. taps on B then A send [B, A].
            val selected = adapter.getSelectedImages()
            when {
                selected.isNotEmpty() -> selectImages(selected, ImageSelectionSource.PREVIEW)
                args.allowMultiChoice -> pickImages.launch(IMAGE_MIME_TYPE)
                else -> pickImage.launch(IMAGE_MIME_TYPE)
            }
        }

        // The loaded media reach the adapter through the mediaFlow subscription made in onStart.
        chooseImagesViewModel.updateMedia(view.context)
    }

    override fun onStart() {
        super.onStart()
        // Lives from onStart to onStop; submitList is called on the main thread, and does nothing
        // once onDestroyView has cleared the adapter.
        mediaSubscription = chooseImagesViewModel.mediaFlow
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ adapter?.submitList(it) }, CrashCollector::logException)
    }

    override fun onStop() {
        mediaSubscription?.dispose()
        mediaSubscription = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The modal actions are shared by the whole activity, so only a primary action whose data
        // is GoToSettings opens the settings; the subscription lives from onResume to onPause.
        choiceSubscription = ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .filter {
                it is ChoiceDialogAction.PrimaryAction &&
                    ChooseImagesGoToSettingsDialogFragment.GoToSettings::class.java.isInstance(it.data)
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ activity?.let { settingsNavigator.showApplicationSettings(it) } }, CrashCollector::logException)
    }

    override fun onPause() {
        choiceSubscription?.dispose()
        choiceSubscription = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the adapter breaks the link between the list and the adapter before the
        // binding is dropped, so neither keeps the other past the view's life.
        binding?.recentImages?.adapter = null
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private fun launchCamera() {
        // Every requested permission must be granted; one refusal shows the allow-access dialog
        // instead.
        val granted = permissionsNavigator.check(requireContext(), listOf(Manifest.permission.CAMERA))
            .all { it.granted }
        if (granted) {
            takePhoto.launch(null)
        } else {
            allowAccessNavigator.showAllowAccessDialog(parentFragmentManager, AllowPermissionAccessNavigator.AccessType.CAMERA_ACCESS)
        }
    }

    /**
     * The camera returns the photo as a bitmap; it is written to the app's cache as a JPEG so that it
     * can travel on as an uri like the gallery images. Null when it cannot be written.
     */
    private fun storePhoto(bitmap: Bitmap): Uri? = try {
        // mkdirs does nothing when the directory already exists.
        val dir = File(requireContext().cacheDir, PHOTO_DIR).apply { mkdirs() }
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        // use closes the stream even when compress throws; the quality is on the 0 to 100 scale.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        Uri.fromFile(file)
    } catch (e: Exception) {
        CrashCollector.logException(e)
        null
    }

    private fun selectImages(images: List<Uri>, source: ImageSelectionSource) {
        // The intent goes out before the dismissal; dismissAllowingStateLoss does not throw when
        // the state has already been saved, as dismiss would.
        chooseImagesViewModel.execute(ChooseImagesIntents.SelectImages(images, source))
        dismissAllowingStateLoss()
    }

    private companion object {
        const val IMAGE_MIME_TYPE = "image/*"
        const val PHOTO_DIR = "camera"
        const val JPEG_QUALITY = 90
    }
}
