/*
 * Dagger module that supplies InnerSubscriptionsNavigatorImpl wherever InnerSubscriptionsNavigator
 * is injected.
 */
package drug.vokrug.inner.subscription.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigatorImpl

@Module
abstract class InnerSubscriptionsModule {
    /**
     * The user scope means one navigator instance is shared within that component.
     */
    @Binds
    @UserScope
    abstract fun bindInnerSubscriptionsNavigator(navigator: InnerSubscriptionsNavigatorImpl): InnerSubscriptionsNavigator
}
