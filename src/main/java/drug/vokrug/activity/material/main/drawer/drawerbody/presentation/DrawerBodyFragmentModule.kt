/*
 * Declares an abstract provider whose subclasses must supply the DrawerBodyFragment.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

abstract class DrawerBodyFragmentModule {
    abstract fun getFragment(): DrawerBodyFragment
}
