/*
 * Registers SelectTemplateFragment with Dagger Android so that the injection call in its onAttach
 * can inject it.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelectTemplateFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): SelectTemplateFragment
}
