/*
 * Items ranked by a usage rating, with an order value as tiebreak.
 */
package drug.vokrug.utils.smile;

import java.util.Comparator;

public interface IRated {
    /**
     * Sorts higher ratings first and, on equal ratings, higher order first. For ratings 5 and 3 it
     * returns 3 - 5 = -2, so the item rated 5 comes first.
     */
    public static final Comparator<IRated> COMPARATOR = new Comparator<IRated>() {
        @Override
        public int compare(IRated smile1, IRated smile2) {
            final int rating1 = smile1.getRating();
            final int rating2 = smile2.getRating();
            if (rating1 == rating2) {
                return smile2.getOrder() - smile1.getOrder();
            } else {
                return rating2 - rating1;
            }
        }
    };

    int getOrder();

    int getRating();
}
