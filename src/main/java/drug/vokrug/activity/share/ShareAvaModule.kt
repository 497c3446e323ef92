/*
 * Lets Dagger generate the injector AndroidInjection.inject uses for ShareAva.
 */
package drug.vokrug.activity.share

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareAvaModule {

    @ContributesAndroidInjector
    abstract fun getActivity(): ShareAva
}
