/*
 * Loads sticker categories as command 126. For each category it sends a StickersCommand for its
 * sticker ids and, when the provider exists, requests its sticker list resource. It then stores
 * all categories on the provider.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.system.Config;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickersProvider;

import java.util.ArrayList;

public class StickersCategoriesCommand extends Command {

    public StickersCategoriesCommand() {
        super(126);
        addParam(new Long[]{Config.LIMITED_DATA_COUNT.getLong(), 0L});
    }

    @Override
    protected void onResult(long time, Object[] argv) {
        ICollection[] categories = (ICollection[]) argv[1];
        ArrayList<StickerCategory> list = new ArrayList<>();
        StickersProvider instance = StickersProvider.getInstance();
        for (int i = 0; i < categories.length; i++) {
            ICollection categoryRecord = categories[i];

            StickerCategory stickerCategory = new StickerCategory(categoryRecord);
            StickersCommand stickersCommand = new StickersCommand(stickerCategory.getId());
            stickersCommand.send();
            if (instance != null) {
                ResourceRef ref = instance.getStickerListRef(stickerCategory);
                instance.getLoader().request(ref);
            }
            list.add(stickerCategory);
        }
        // The categories are stored in one call after the loop, in the order the server sent them.
        StickersProvider.getInstance().setCategories(list);
    }
}
