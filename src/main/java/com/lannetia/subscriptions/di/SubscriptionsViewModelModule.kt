/*
 * Exposes SubscriptionsViewModel as ISubscriptionsViewModel. The binding declares no scope, so
 * scoping depends on the view model class itself.
 */
package com.lannetia.subscriptions.di

import com.lannetia.subscriptions.presentation.ISubscriptionsViewModel
import com.lannetia.subscriptions.presentation.SubscriptionsViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class SubscriptionsViewModelModule {

    @Binds
    abstract fun bindViewModel(viewModel: SubscriptionsViewModel): ISubscriptionsViewModel
}
