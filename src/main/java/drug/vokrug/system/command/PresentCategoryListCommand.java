/*
 * Fetches present category ids as command 40, using the configured page size from offset 0. It
 * stores them and, when asked, sends one present request per category.
 */
package drug.vokrug.system.command;

import drug.vokrug.system.Config;
import drug.vokrug.utils.PresentsProvider;

import java.util.Arrays;
import java.util.List;

public class PresentCategoryListCommand extends Command {

    private final boolean fetchPresents;

    public PresentCategoryListCommand(boolean fetchPresents) {
        super(40);
        this.fetchPresents = fetchPresents;
        addParam(new Long[]{Config.LIMITED_DATA_COUNT.getLong(), 0L});
    }

    @Override
    protected void parseAnswer(long commandExecutionTime, Object[] argv) {
        // Arrays.asList wraps the array, so the stored list has a fixed size.
        List<Long> categories = Arrays.asList((Long[]) argv[1]);
        PresentsProvider.setCategories(categories);

        // Requests go out one per category, all at once; five categories send five
        // PresentOfCategoryCommand instances.
        if (fetchPresents) {
            for (Long category : categories) {
                PresentOfCategoryCommand command = new PresentOfCategoryCommand(category);
                command.send();
            }
        }
    }
}
