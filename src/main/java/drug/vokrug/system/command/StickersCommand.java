/*
 * Requests the sticker ids of one category as command 127, using the configured page size from
 * offset 0, and stores the returned array for that category.
 */
package drug.vokrug.system.command;

import drug.vokrug.system.Config;
import drug.vokrug.utils.sticker.StickersProvider;

public class StickersCommand extends Command {

    /**
     * Kept so the reply can be stored under the requesting category.
     */
    private long categoryId;

    public StickersCommand(long categoryId) {
        super(127);
        this.categoryId = categoryId;
        addParam(new Long[]{Config.LIMITED_DATA_COUNT.getLong(), 0L});
        addParam(Long.valueOf(categoryId));
    }

    @Override
    protected void onResult(long time, Object[] argv) {
        Long[] ids = (Long[]) argv[1];
        StickersProvider.getInstance().setStickers(categoryId, ids);
    }
}
