/*
 * Registers a Dagger-generated injector so SubscriptionsBottomSheetFragment can receive its
 * dependencies through dagger.android.
 */
package com.lannetia.subscriptions.di

import com.lannetia.subscriptions.presentation.SubscriptionsBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SubscriptionFragmentModule {

    @ContributesAndroidInjector
    abstract fun getSubscriptionsFragment(): SubscriptionsBottomSheetFragment
}
