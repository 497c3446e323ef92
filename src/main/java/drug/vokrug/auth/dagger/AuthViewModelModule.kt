/*
 * Provides the SMS verification, incoming-call verification and phone-change view models. Each one
 * comes from a ViewModelProvider keyed to a specific fragment, is built by a
 * DaggerViewModelFactory for its implementation class, and is exposed through its interface.
 * Because the store belongs to the fragment, a repeat injection into the same fragment returns the
 * view model already held there, and that view model survives configuration changes. A new
 * fragment gets a fresh one.
 */
package drug.vokrug.auth.dagger

import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl
import com.lannetia.auth.presentation.ChangePhoneViewModelImpl
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel
import com.lannetia.auth.presentation.IChangePhoneViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class AuthViewModelModule {

    @Provides
    fun provideSmsVerificationViewModel(
        fragment: AuthFragmentSmsVerification,
        factory: DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>
    ): IAuthSmsVerificationViewModel {
        return ViewModelProvider(fragment, factory).get(AuthSmsVerificationViewModelImpl::class.java)
    }

    @Provides
    fun provideIncomingCallVerificationViewModel(
        fragment: AuthFragmentIncomingCallPinVerification,
        factory: DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>
    ): IAuthIncomingCallVerificationViewModel {
        return ViewModelProvider(fragment, factory).get(AuthIncomingCallVerificationViewModelImpl::class.java)
    }

    @Provides
    fun provideChangePhoneViewModel(
        fragment: AuthFragmentWaitingForNewCode,
        factory: DaggerViewModelFactory<ChangePhoneViewModelImpl>
    ): IChangePhoneViewModel {
        // The phone-change view model is tied to the waiting-for-new-code screen rather than to
        // the change-phone screen.
        return ViewModelProvider(fragment, factory).get(ChangePhoneViewModelImpl::class.java)
    }
}
