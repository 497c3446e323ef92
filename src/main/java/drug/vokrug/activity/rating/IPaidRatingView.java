package drug.vokrug.activity.rating;

import mvp.list.IListView;

/**
 * List view for the paid rating that also shows buy actions and the current user's row.
 */
interface IPaidRatingView extends IListView<PaidRatingItem> {
    void showPaidActions();
    void setCurrentUserRating(PaidRatingItem item);
}
