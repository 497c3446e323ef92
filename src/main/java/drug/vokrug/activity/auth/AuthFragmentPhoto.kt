/*
 * When a photo is picked, its uri goes into the view model, the selector switches to its edit look
 * and a loader appears. Meanwhile a thumbnail is read on an io thread and shown on the main thread
 * as a circle. Only one thumbnail load is live at a time, because a new pick and the destruction
 * of the view both dispose the last one.
 */
package drug.vokrug.activity.auth

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.FragmentAuthPhotoBinding
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sign-up step for the profile photo: the round selector opens the image chooser (through
 * [AuthFragmentPhotoSelectorHolder]); the chosen photo is kept in the shared [AuthViewModel] and
 * uploaded with the rest of the profile on the city step, which the button opens once a photo is
 * set. The action-bar button skips the step.
 */
class AuthFragmentPhoto : AuthFragmentPhotoSelectorHolder(R.layout.fragment_auth_photo) {

    private val binding by viewBinding(FragmentAuthPhotoBinding::bind)

    private var setPhotoDisposable: Disposable? = null

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        binding.title.text = L10n.localize("choose_profile_photo")
        binding.subtitle.text = L10n.localize("auth_photo_empty")
        binding.authPhotoSelector.icon.setOnClickListener(::showPhotoSelector)
        binding.authPhotoSelector.iconFab.setOnClickListener(::showPhotoSelector)
        // photoUri is held by the selector holder; until it is set, the button opens the chooser
        // instead of the next step.
        binding.buttonSelect.setOnClickListener { source ->
            if (photoUri == null) showPhotoSelector(source) else authActivity.gotoFragment(AuthFragmentCity())
        }
    }

    override fun setPlaceholder() {
        binding.authPhotoSelector.icon.setImageResource(R.drawable.ic_add_avatar_auth)
        // The edit badge appears only once a photo is set.
        binding.authPhotoSelector.iconFab.visibility = View.GONE
        binding.photoLabel.text = L10n.localize("auth_data_set_photo")
        binding.buttonSelect.text = L10n.localize("choose_profile_photo")
    }

    override fun setPhoto(uri: Uri) {
        // The uri is stored before the thumbnail loads, so it stays in the view model even if the
        // thumbnail fails.
        viewModel.photoInput = uri
        authActivity.createLoader(binding.authPhotoSelector.loader)
        binding.authPhotoSelector.iconFab.visibility = View.VISIBLE
        binding.authPhotoSelector.iconFab.setImageResource(R.drawable.ic_edit_outline_white)
        binding.photoLabel.text = L10n.localize("auth_data_photo_setted_up")
        binding.buttonSelect.text = L10n.localize("auth_apply")
        // Disposing the older load keeps a slow earlier thumbnail from replacing the one just
        // picked.
        setPhotoDisposable?.dispose()
        // The icon stays hidden until the round thumbnail is ready.
        binding.authPhotoSelector.icon.visibility = View.INVISIBLE
        // GalleryService answers with RxJava 3 sources, so this chain stays in RxJava 3.
        setPhotoDisposable = GalleryService.getMediaThumbnail(requireActivity().contentResolver, MediaType.IMAGE, 1, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap ->
                    binding.authPhotoSelector.icon.visibility = View.VISIBLE
                    // isCircular crops the bitmap to a circle so it fits the round selector.
                    binding.authPhotoSelector.icon.setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true })
                    authActivity.cancelLoader(binding.authPhotoSelector.loader)
                },
                {
                    // On failure the icon comes back with its previous image, and showFail reports
                    // the error.
                    binding.authPhotoSelector.icon.visibility = View.VISIBLE
                    authActivity.cancelLoader(binding.authPhotoSelector.loader)
                    showFail()
                }
            )
    }

    override fun onDestroyView() {
        // The load is disposed before super, so no callback touches binding once the view is gone.
        setPhotoDisposable?.dispose()
        super.onDestroyView()
    }
}
