/*
 * Dagger module that generates an Android injector so CustomWallMessageFragment can receive its
 * dependencies.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CustomWallFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): CustomWallMessageFragment

}
