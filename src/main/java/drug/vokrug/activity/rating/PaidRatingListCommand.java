/*
 * Server command 241 asking for one page of the paid rating list for a period type; the parameters
 * are the type, the page size LIMIT and the page number.
 */
package drug.vokrug.activity.rating;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class PaidRatingListCommand extends Command {

    public static final Long TYPE_DAY = 0L;
    public static final Long TYPE_WEEK = 1L;
    public static final Long TYPE_MONTH = 2L;

    public PaidRatingListCommand(Long type, Long page) {
        super(241, Components.getCommandQueueComponent());
        addParam(new Long[]{type, Long.valueOf(LIMIT), page});
    }

}
