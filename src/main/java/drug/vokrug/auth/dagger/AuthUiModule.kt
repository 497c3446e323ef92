/*
 * Registers a dagger.android subcomponent for each auth screen and bottom sheet so they can be
 * injected; each annotated method names the injected type and the extra modules its subcomponent
 * includes. AuthFragmentCoreModule goes to the phone, verification and profile-data screens and
 * the image sheets. LogoutNavigatorModule goes to the change-phone, login, registration, landing,
 * social and agreement screens. Dagger reads only the annotations and return types of these
 * abstract methods.
 */
package drug.vokrug.auth.dagger

import com.lannetia.auth.presentation.AcceptAgreementAuthFragment
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import com.lannetia.auth.presentation.LandingAuthFragment
import com.lannetia.auth.presentation.SocialAuthFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.activity.auth.AuthFragmentChangePhone
import drug.vokrug.activity.auth.AuthFragmentCity
import drug.vokrug.activity.auth.AuthFragmentData
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.activity.auth.AuthFragmentPassRecovery
import drug.vokrug.activity.auth.AuthFragmentPhoto
import drug.vokrug.activity.auth.AuthFragmentReg
import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment

@Module
abstract class AuthUiModule {

    /**
     * Change phone, login and registration combine the core bindings with LogoutNavigatorModule,
     * which binds ILogoutNavigator to LogoutNavigator.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class, LogoutNavigatorModule::class])
    abstract fun getAuthFragmentChangePhone(): AuthFragmentChangePhone

    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun getAuthFragmentCity(): AuthFragmentCity

    /**
     * The data screen adds a ChooseImagesNavigator provider that is built around the concrete
     * AuthFragmentData instance.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class, ChooseImagesNavigatorDataFragmentModule::class])
    abstract fun contributeAuthFragmentData(): AuthFragmentData

    /**
     * The photo screen needs three modules: a ChooseImagesNavigator bound to AuthFragmentPhoto,
     * the core bindings, and AuthFragmentPhotoModule.
     */
    @ContributesAndroidInjector(modules = [
        ChooseImagesNavigatorPhotoFragmentModule::class,
        AuthFragmentCoreModule::class,
        AuthFragmentPhotoModule::class,
    ])
    abstract fun contributeAuthFragmentPhoto(): AuthFragmentPhoto

    /**
     * The image chooser bottom sheet gets only the core bindings and no navigator module of its
     * own.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun contributeChooseImagesBottomSheet(): ChooseImagesBottomSheetDialogFragment

    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun getAuthFragmentIncomingCallPinVerification(): AuthFragmentIncomingCallPinVerification

    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun getAuthFragmentIncomingCallPinVerificationInfo(): AuthFragmentIncomingCallPinVerificationInfo

    @ContributesAndroidInjector(modules = [
        AuthFragmentCoreModule::class,
        LogoutNavigatorModule::class
    ])
    abstract fun getAuthFragmentLogin(): AuthFragmentLogin

    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun getAuthFragmentPassRecovery(): AuthFragmentPassRecovery

    @ContributesAndroidInjector(modules = [
        AuthFragmentCoreModule::class,
        LogoutNavigatorModule::class
    ])
    abstract fun getAuthRegistrationFragment(): AuthFragmentReg

    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun getAuthFragmentSmsVerification(): AuthFragmentSmsVerification

    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun getAuthFragmentWaitingForNewCode(): AuthFragmentWaitingForNewCode

    /**
     * The landing, social registration, social login and agreement screens include
     * LogoutNavigatorModule but not AuthFragmentCoreModule.
     */
    @ContributesAndroidInjector(modules = [LogoutNavigatorModule::class])
    abstract fun getAuthLandingFragment(): LandingAuthFragment

    @ContributesAndroidInjector(modules = [LogoutNavigatorModule::class])
    abstract fun getAuthSocialRegFragment(): AuthSocialRegFragment

    @ContributesAndroidInjector(modules = [LogoutNavigatorModule::class])
    abstract fun contributeSocialAuthFragment(): SocialAuthFragment

    @ContributesAndroidInjector(modules = [LogoutNavigatorModule::class])
    abstract fun contributeAcceptAgreementFragment(): AcceptAgreementAuthFragment

    @ContributesAndroidInjector(modules = [LogoutNavigatorModule::class])
    abstract fun contributeAgreementBottomSheet(): AuthAgreementBottomSheet

    /**
     * The storage access sheet uses the core bindings, like the image chooser sheet.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentCoreModule::class])
    abstract fun contributeStorageAccessBottomSheet(): StorageAccessBottomSheet
}
