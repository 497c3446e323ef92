/*
 * Binds the subscriptions repository and its local data source to their interfaces for Dagger
 * injection. Both bindings are UserScope, so each UserScope component keeps one shared instance of
 * each.
 */
package com.lannetia.subscriptions.di

import com.lannetia.subscriptions.data.ISubscriptionsLocalDataSource
import com.lannetia.subscriptions.data.SubscriptionsLocalDataSource
import com.lannetia.subscriptions.data.SubscriptionsRepository
import com.lannetia.subscriptions.domain.ISubscriptionsRepository
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope

@Module
abstract class SubscriptionsModule {
    @Binds
    @UserScope
    abstract fun bindRepo(repo: SubscriptionsRepository): ISubscriptionsRepository

    @Binds
    @UserScope
    abstract fun bindLocalDataSource(dataSource: SubscriptionsLocalDataSource): ISubscriptionsLocalDataSource
}
