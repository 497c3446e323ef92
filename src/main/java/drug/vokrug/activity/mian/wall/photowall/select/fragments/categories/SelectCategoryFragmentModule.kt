/*
 * Dagger module that generates the Android injector used by SelectCategoryFragment.onAttach.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelectCategoryFragmentModule  {
    @ContributesAndroidInjector
    abstract fun getFragment() : SelectCategoryFragment
}
