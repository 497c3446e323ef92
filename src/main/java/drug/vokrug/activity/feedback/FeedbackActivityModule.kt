/*
 * Declares a user-scoped abstract accessor for FeedbackActivity.
 */
package drug.vokrug.activity.feedback

import drug.vokrug.annotations.UserScope

abstract class FeedbackActivityModule {
    @UserScope
    abstract fun getFeedbackActivity(): FeedbackActivity
}
