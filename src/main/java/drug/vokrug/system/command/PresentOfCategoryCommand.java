/*
 * Loads the present ids of one category page by page as command 41. Each page is merged into the
 * list stored for that category, and a follow-up request is chained while the server reports more.
 * When paging stops, it records whether the category is complete. Every answer posts a GodEvent.
 */
package drug.vokrug.system.command;

import drug.vokrug.events.GodEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.utils.PresentsProvider;

import java.util.ArrayList;
import java.util.List;

public class PresentOfCategoryCommand extends Command {

    private final Long categoryId;

    public PresentOfCategoryCommand(Long categoryId) {
        // The first page asks for LIMIT items from offset 0; follow-up pages ask for 15.
        this(categoryId, LIMIT, 0);
    }

    private PresentOfCategoryCommand(Long categoryId, long count, Integer offset) {
        super(41);
        this.categoryId = categoryId;
        // Count and offset are sent as one Long pair, before the category id.
        addParam(new Long[]{count, offset.longValue()});
        addParam(categoryId);
    }

    @Override
    protected void parseAnswer(long commandExecutionTime, Object[] argv) {

        // The list is created and registered once, then changed in place, so later pages extend
        // the same stored list.
        List<Long> presents = PresentsProvider.getPresents(categoryId);
        if (presents == null) {
            presents = new ArrayList<>();
            PresentsProvider.setPresents(categoryId, presents);
        }

        Long[] newPresentIds = (Long[]) argv[1];
        for (Long presentId : newPresentIds) {
            // The contains check keeps ids unique, at linear cost per id.
            if (!presents.contains(presentId)) {
                presents.add(presentId);
            }
        }


        // A false flags[0] marks the category incomplete. When flags[0] is true, flags[1] decides
        // between fetching more and marking the category full.
        Boolean[] flags = (Boolean[]) argv[0];
        if (!flags[0]) {
            PresentsProvider.setCategoryFullness(categoryId,false);
        } else {
            if (flags[1]) {//has more
                // The offset is the merged list size; for example, 30 known ids ask for 15 more
                // starting at 30. Duplicates skipped above do not advance it.
                PresentOfCategoryCommand command = new PresentOfCategoryCommand(categoryId, 15L, presents.size());
                command.send();
            } else {
                PresentsProvider.setCategoryFullness(categoryId,true);
            }
        }
        EventBus.instance.post(new GodEvent());
    }
}
