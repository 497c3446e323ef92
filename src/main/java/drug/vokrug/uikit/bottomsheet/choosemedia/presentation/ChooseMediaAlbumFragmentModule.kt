/*
 * Declares an abstract source of ChooseMediaAlbumFragment instances for subclasses to supply.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

abstract class ChooseMediaAlbumFragmentModule {

	/**
	 * Abstract, so the fragment comes from whatever implements this class.
	 */
	abstract fun contributeChooseMediaAlbumFragment(): ChooseMediaAlbumFragment
}
