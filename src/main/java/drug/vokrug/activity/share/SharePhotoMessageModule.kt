/*
 * Lets Dagger generate the injector AndroidInjection.inject uses for SharePhotoMessage.
 */
package drug.vokrug.activity.share

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SharePhotoMessageModule {

    @ContributesAndroidInjector
    abstract fun getActivity(): SharePhotoMessage
}
