/*
 * Dagger module that generates the injector AndroidSupportInjection uses to fill
 * PhotoLineFragment's @Inject fields.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoLineFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributePhotoLineFragment(): PhotoLineFragment
}
