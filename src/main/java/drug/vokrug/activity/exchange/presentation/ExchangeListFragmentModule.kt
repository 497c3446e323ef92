package drug.vokrug.activity.exchange.presentation

/**
 * Declares an abstract accessor that yields an ExchangeListFragment for subclasses.
 */
abstract class ExchangeListFragmentModule {

    abstract fun getFragment(): ExchangeListFragment
}
