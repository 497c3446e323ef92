/*
 * Loads every badge category page by page with server command 130, then requests the badges of
 * each category. Each page command sends the page size and an offset. It appends the returned ids
 * as empty BadgeCategory objects to a shared list and sends a follow-up command at the next offset
 * while the server reports more pages. After the last page, one BadgesListCommand runs per
 * category, and each reply fills that category and hands the whole list to the callback.
 */
package drug.vokrug.system.component.badges.cmd;

import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoriesListCommand extends Command {

    private final CategoriesListCommand$CallBack callback;
    private final List<BadgeCategory> categories;
    /**
     * The page size is also the step between offsets; with PAGE_SIZE 20, the offsets are 0, 20, 40
     * and so on.
     */
    private final long baseId = PAGE_SIZE;
    private final long offset;

    public CategoriesListCommand(CategoriesListCommand$CallBack callback) {
        this(0, callback, new ArrayList<BadgeCategory>());
    }

    public CategoriesListCommand(long offset, CategoriesListCommand$CallBack callback, List<BadgeCategory> categories2) {
        super(130);
        this.callback = callback;
        this.offset = offset;
        // One list is shared by every page command in the chain, so later pages append to earlier
        // results.
        categories = categories2;
        setParams(new Long[]{baseId, offset});
    }

    @Override
    protected void parseResponse(long op, Object[] params) {
        super.parseResponse(op, params);
        Timber.tag("BadgesComponent").d("categories list .parse ");

        // In the response, params[0] is a Boolean array whose index 1 is the "more pages" flag,
        // and params[1] holds the category ids of this page.
        Boolean[] bools = (Boolean[]) params[0];
        Long[] ids = (Long[]) params[1];

        for (Long categiryId : ids) {
            categories.add(new BadgeCategory(new ArrayList<Badge>(), categiryId));
        }
        // the server reports whether more categories follow; request the next page
        if (bools[1]) {
            new CategoriesListCommand(this.offset + baseId, callback, categories).send();
        } else {
            loadBadgeLists();
        }
    }

    private void loadBadgeLists() {
        Timber.tag("BadgesComponent").d("laod badges list ");
        // A copy used only to track and log which categories are still awaiting their badges.
        final List<BadgeCategory> remaining = new ArrayList<BadgeCategory>(categories);

        for (final BadgeCategory category : this.categories) {
            BadgesListCommand badgesListCommand = new BadgesListCommand(category.id, new BadgesListCommand$CallBack() {
                @Override
                public void onBadgesLoaded(List<Badge> badges) {
                    category.badges.addAll(badges);
                    remaining.remove(category);
                    Timber.tag("BadgesComponent").d("got full categor %d left:%s", category.id, remaining);
                    // The callback fires once for each category whose badges arrive, each time
                    // with the same list. Categories still pending are in that list with no badges
                    // yet.
                    callback.onCategoriesLoaded(categories);
                }
            });
            // Badge paging for each category starts at offset 0.
            badgesListCommand.sendWithListener(new BadgesListCommand$MyOnParseFinished(category.id, 0));
            Timber.tag("BadgesComponent").d("send badge list request for %d category", category.id);
        }
    }

}
