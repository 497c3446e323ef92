/*
 * Empty marker type for interstitial ads; it declares no members.
 */
package drug.vokrug.ad

interface IInterstitialAd
