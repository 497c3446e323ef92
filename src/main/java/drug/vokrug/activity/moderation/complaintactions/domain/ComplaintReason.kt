/*
 * Lists a fixed, closed set of four complaint categories as singleton objects.
 */
package drug.vokrug.activity.moderation.complaintactions.domain

sealed class ComplaintReason {
    object Ads : ComplaintReason()
    object DrugsAds : ComplaintReason()
    object ObsceneContent : ComplaintReason()
    object Fraud : ComplaintReason()
}
