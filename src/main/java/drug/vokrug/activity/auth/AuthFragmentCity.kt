/*
 * Runs the onboarding screen where the user sets a city, sees the photo they picked, and saves
 * profile data held in the shared AuthViewModel. When the view is created it fills in the texts
 * and sets up the city field. Tapping that field starts location detection with a permission
 * request, or a manual city choice if no location is found. It also loads the photo thumbnail off
 * the main thread and tries to fill the city from the current location or an existing city. Both
 * city paths end in cityDetected, which locks the field and enables saving. Save copies the inputs
 * to the current user, sends SaveUserInfoCommand, reports onboarding progress and uploads the
 * photo; subscriptions are disposed on destroy.
 */
package drug.vokrug.activity.auth

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.AlbumPhotoUploader
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthCityBinding
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.imageloader.RoundDrawable
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.utils.BitmapUtils
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class AuthFragmentCity : AuthFragment(R.layout.fragment_auth_city), View.OnClickListener {

    /**
     * Nullable, and every call on it uses ?., so onboarding reporting is skipped when it is null.
     */
    private var onBoardingUseCases: IOnboardingUseCases? = Components.getOnboardingUseCases()
    private var locationUseCases: ILocationUseCases = Components.getILocationUseCases()
    private var geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()
    private var locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private var geoFilterNavigator: IGeoFilterNavigator = Components.getGeoFilterNavigator()
    private val binding by viewBinding(FragmentAuthCityBinding::bind)
    /**
     * Scoped to the hosting activity, so nick, sex, birthday, photo and city values set by other
     * fragments of that activity are read and written here.
     */
    private val viewModel by activityViewModels<AuthViewModel>()
    /**
     * Kept so a running thumbnail load can be cancelled before a new one starts and in onDestroy.
     */
    private var setPhotoDisposable: io.reactivex.disposables.Disposable? = null

    override val actionBarState: AuthActionBarState get() {
        return super.actionBarState.copy(
            backIcon = R.drawable.ic_auth_back,
            actionBarElevation = R.dimen.auth_flat_ab_elevation,
            progress = 33
        )
    }

    private fun abortPhotoLoading() {
        setPhotoDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun onDestroy() {
        abortPhotoLoading()
        super.onDestroy()
    }

    /**
     * getError always returns null, so validateInputLayout never shows an error on the city field;
     * it only clears or hides one.
     */
    private val cityErrorHandler: IErrorHandler = object : IErrorHandler() {
        override fun getError(input: Editable): String? {
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UnifyStatistics.clientScreenAboutYourself()
        binding.save.setOnClickListener(this)
        with(binding) {
            save.text = L10n.localize("auth_apply")
            title.text = L10n.localize("auth_user_hi", viewModel.nickInput.orEmpty())
            subtitle.text = L10n.localize("auth_city_input_description")

            setupCityInput()
            setupScrollView()
            setupUserPhoto()
            tryGetLocation()
        }
    }

    private fun setupCityInput() = with(binding) {
        city.hint = L10n.localize("profile_city")
        // Not focusable by touch, so a tap fires the click listener below instead of opening
        // typing; the city is only set through detection or the chooser.
        city.editText?.isFocusableInTouchMode = false
        city.editText?.setOnFocusChangeListener { _, _ ->
            validateInputLayout(city, L10n.localize("profile_city"), cityErrorHandler)
        }
        city.editText?.setOnClickListener {
            UnifyStatistics.clientTapAutoDetectCity()
            startGeoRequest()
        }
        // The end icon reuses the field's click handler, so both start the same geo request.
        city.setEndIconOnClickListener {
            city.editText?.callOnClick()
        }
    }

    private fun setupScrollView() {
        // View.setOnScrollChangeListener needs API 23; on older devices the action bar keeps its
        // elevation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        binding.scrollView.setOnScrollChangeListener { _: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val elevation: Float = if (scrollY == 0) {
                resources.getDimension(R.dimen.auth_flat_ab_elevation)
            } else {
                resources.getDimension(R.dimen.auth_default_ab_elevation)
            }
            activity?.findViewById<View>(R.id.auth_action_bar)?.elevation = elevation
        }
    }

    private fun setupUserPhoto() {
        // With no photo in the view model, no loader is created and the selector is left
        // untouched.
        val input = viewModel.photoInput ?: return
        authActivity.createLoader(binding.loader)
        // Cancels any earlier load so an older bitmap cannot replace a newer one.
        abortPhotoLoading()
        binding.authPhotoSelector.visibility = View.INVISIBLE

        val mediaThumbnail = GalleryService.getMediaThumbnail(requireActivity().contentResolver,
            MediaType.IMAGE,
            1,
            input)
        // Takes only the first thumbnail, fetched on the IO scheduler and delivered on the UI
        // thread. The selector stays invisible until the circular drawable is set, and then the
        // loader is cancelled.
        setPhotoDisposable = IOScheduler.subscribeOnIO(io.reactivex.Flowable.fromPublisher(mediaThumbnail.toFlowable()).firstElement())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { bitmap ->
                binding.authPhotoSelector.visibility = View.VISIBLE
                val circularBitmap = BitmapUtils.getCircularBitmap(bitmap)
                val drawable = RoundDrawable(circularBitmap)
                binding.authPhotoSelector.setImageDrawable(drawable)

                authActivity.cancelLoader(binding.loader)
            }
    }

    private fun startGeoRequest() {
        // If a location comes back, its city record is looked up; if not, the manual city chooser
        // opens. Each result is paired with location != null, so a chosen city counts as not
        // auto-detected. Only the first element is used.
        val disposable = locationNavigator.tryDetectLocationWithRequestPermissions(requireActivity(), ANALYTICS_TAG)
            .flatMap { (location) ->
                io.reactivex.Flowable.fromPublisher((location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) }
                    ?: geoFilterNavigator.chooseCity(requireActivity())).map { newCity -> newCity to (location != null) }.toFlowable()).firstElement()
            }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { (city, autoDetected) ->
                cityDetected(city, autoDetected)
            }
        disposable.disposeBy(lifecycle.disposers.onDestroy)
    }

    private fun tryGetLocation() {
        // Unlike startGeoRequest, this asks for no permissions. Without a location, it falls back
        // to the city already in the view model if that city has a non-empty code. Otherwise the
        // Maybe is empty, cityDetected is not called, and the field stays tappable.
        val disposable = locationUseCases.getCurrentLocation()
            .flatMapMaybe { (location) ->
                (location?.let {
                    io.reactivex.Flowable.fromPublisher(geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY).toFlowable()).firstElement()
                } ?: if (viewModel.cityInput.code != "") io.reactivex.Maybe.just(viewModel.cityInput) else io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE).map { it to (location != null) }
            }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { (city, autoDetected) ->
                cityDetected(city as GeoRecordInfo, autoDetected)
            }
        disposable.disposeBy(lifecycle.disposers.onDestroy)
    }

    /**
     * After this the field and its layout are neither clickable nor focusable, and the end icon
     * listener is removed. The city therefore cannot be changed again on this view. The hint shows
     * whether the city was auto-detected.
     */
    private fun cityDetected(info: GeoRecordInfo, autodetected: Boolean) {
        viewModel.cityInput = info
        with(binding.city) {
            editText?.setText(info.name)
            editText?.isClickable = false
            editText?.isFocusable = false
            isFocusable = false
            isClickable = false
            hint = L10n.localize(if (autodetected) "auth_city_autodetected" else "profile_city")
            setEndIconOnClickListener(null)
        }

        updateBtn()
    }

    /**
     * Only the save button is handled; other ids fall through.
     */
    override fun onClick(v: View?) {
        val view = v ?: return
        when (view.id) {
            R.id.save -> {
                // With no current user, tapping save does nothing at all.
                val user = Components.getCurrentUser() ?: return
                val viewModel = viewModel
                user.city = viewModel.cityInput.name
                // A null sexInput is written to the user as "f", but GENDER is only sent to the
                // server when sexInput is non-null.
                user.sex = if (viewModel.sexInput == true) "m" else "f"
                viewModel.birthdayInput?.let { user.setBirthday(it.timeInMillis) }
                user.nick = viewModel.nickInput
                val profileDatas = viewModel.cityInput
                val dataList = ArrayList<SaveUserInfoCommand.UserInfoData>()
                val fillInList = ArrayList<ProfileFieldsFillIn>()
                // The city code is always sent, while fillInList always gets all four entries,
                // whatever data is actually included.
                dataList.add(SaveUserInfoCommand.UserInfoData(Field.CITY_CODE, profileDatas.code))
                fillInList.add(ProfileFieldsFillIn.CITY)
                if (viewModel.sexInput != null) {
                    dataList.add(SaveUserInfoCommand.UserInfoData(Field.GENDER, viewModel.sexInput ?: false))
                }
                fillInList.add(ProfileFieldsFillIn.SEX)
                // The birthday is read back from the user after setBirthday, so DATE_BIRTH is sent
                // only when that returns non-null.
                val birthday = SaveUserInfoCommand.getBirthday(user)
                if (birthday != null) {
                    dataList.add(SaveUserInfoCommand.UserInfoData(Field.DATE_BIRTH, birthday))
                }
                fillInList.add(ProfileFieldsFillIn.BIRTHDAY)
                if (viewModel.nickInput != null) {
                    dataList.add(SaveUserInfoCommand.UserInfoData(Field.NICK, viewModel.nickInput ?: ""))
                }
                fillInList.add(ProfileFieldsFillIn.NICK)
                val command = SaveUserInfoCommand(dataList)
                // The subscription is made before send() so that results the command publishes
                // reach onRegionChangeDefaultAction; errors go to LOG_THROWABLE.
                val disposable = command.infoDataPublishSubject
                    .subscribe(
                        SaveUserInfoCommand.onRegionChangeDefaultAction, LOG_THROWABLE)
                disposable.disposeBy(lifecycle.disposers.onDestroy)
                command.send()
                if (viewModel.photoInput == null) {
                    UnifyStatistics.clientTapOnbordingSkipChoosePhoto()
                } else {
                    UnifyStatistics.clientTapConfirmPhoto()
                }
                UnifyStatistics.clientTapSaveAboutYourself()
                onBoardingUseCases?.setOnboardingStepFinished(OnboardingStep.SETUP_CITY)
                onBoardingUseCases?.sendProfileCompletenessInfo(fillInList)

                // With no photo, onClick returns here, so the keyboard is hidden below only after
                // a photo upload is started.
                AlbumPhotoUploader.upload(viewModel.photoInput ?: return, context, null, null)
                val authActivity = authActivity
                authActivity.currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
            }
        }
    }

    private fun updateBtn() {
        authActivity
        // Save is enabled only once the stored city has a non-empty code, which cityDetected sets.
        binding.save.isEnabled = (viewModel.cityInput.code.isNotEmpty())
    }

    /**
     * While the field has focus, it restores the default hint, clears the error and reports the
     * text as valid, using an empty Editable if there is no text. Without focus, it asks the
     * checker for an error and shows or clears it.
     */
    private fun validateInputLayout(inputLayout: FilledOutlinedTextInput,
                                    defaultHint: String,
                                    checker: IErrorHandler) {
        // Focus callbacks can arrive when the fragment is not attached; nothing is done then.
        if (!isAdded) return
        var input: Editable? = inputLayout.editText?.text
        if (inputLayout.editText?.hasFocus() == true) {
            inputLayout.hint = defaultHint
            inputLayout.error = null
            if (input == null) {
                input = Editable.Factory.getInstance().newEditable("")
            }
            checker.onHideError(input)
        } else {
            // Assumes the layout has an EditText when it is unfocused; otherwise this throws.
            val error = checker.getError(input!!)
            inputLayout.error = if (TextUtils.isEmpty(error)) null else error
            if (TextUtils.isEmpty(error)) {
                checker.onHideError(input)
            } else {
                checker.onShowError()
            }
        }
    }

    companion object {
        /**
         * Passed to the location navigator with each detection request.
         */
        private val ANALYTICS_TAG = "AuthFillData"
    }
}
