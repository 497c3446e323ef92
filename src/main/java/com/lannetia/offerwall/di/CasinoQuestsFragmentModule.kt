/*
 * Supplies the CasinoQuestsFragment subcomponent with the fragment's host activity and binds the
 * IronSource offerwall repository interface to its concrete class. Because it uses
 * requireActivity, this provider only works while the fragment is attached.
 */
package com.lannetia.offerwall.di

import androidx.fragment.app.FragmentActivity
import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment
import dagger.Module
import dagger.Provides

@Module
class CasinoQuestsFragmentModule {

    @Provides
    fun provideActivity(fragment: CasinoQuestsFragment): FragmentActivity {
        return fragment.requireActivity()
    }

    @Provides
    fun provideRepository(repository: IronSourceOfferwallRepository): IIronSourceOfferwallRepository {
        return repository
    }
}
