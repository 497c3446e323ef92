/*
 * Supplies IronSourceOfferwallFragment's subcomponent with its host activity and binds
 * IIronSourceOfferwallRepository to IronSourceOfferwallRepository. The activity is read through
 * requireActivity, so the fragment must be attached when this provider is called.
 */
package com.lannetia.offerwall.di

import androidx.fragment.app.FragmentActivity
import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment
import dagger.Module
import dagger.Provides

@Module
class OfferwallFragmentModule {

    @Provides
    fun provideActivity(fragment: IronSourceOfferwallFragment): FragmentActivity {
        return fragment.requireActivity()
    }

    @Provides
    fun provideRepository(repository: IronSourceOfferwallRepository): IIronSourceOfferwallRepository {
        return repository
    }
}
