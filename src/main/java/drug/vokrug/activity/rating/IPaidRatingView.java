/*
 * A list view of rating items that can also show paid actions and the current user's own rating.
 */
package drug.vokrug.activity.rating;

import mvp.list.ListView;

interface IPaidRatingView extends ListView<PaidRatingItem> {
    void showPaidActions();
    void setCurrentUserRating(PaidRatingItem item);
}
