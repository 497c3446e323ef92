/*
 * Abstract class whose single abstract method yields a LauncherFragment.
 */
package drug.vokrug.launcher.di

import drug.vokrug.launcher.presentation.LauncherFragment

abstract class LauncherUIModule {
    abstract fun getLauncherFragment(): LauncherFragment
}
