/*
 * Dagger module that exposes the AppLifecycleObserver instance as IAppLifecycleObserver, one per
 * NetworkScope.
 */
package drug.vokrug.notifications.applifecycle

import dagger.Module
import dagger.Provides

import drug.vokrug.annotations.NetworkScope

@Module
class AppLifeCycleModule {

    @Provides
    @NetworkScope
    fun getAppLifecycleObserver(observer: AppLifecycleObserver): IAppLifecycleObserver = observer
}
