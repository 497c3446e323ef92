/*
 * Adapts the generic ChunkHelper to live templates. It turns a server result of category ids into
 * empty categories, turns each template result into LiveTemplate objects, and appends those to
 * their category. The constructor passes fixed numbers, the int from
 * Config.LIVE_TEMPLATE_CHUNK_LIST and a name to the base class.
 */
package drug.vokrug.activity.mian.wall.photowall.select.chunk;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.broadcast.LiveTemplate;
import drug.vokrug.config.Config;
import drug.vokrug.system.command.chunk.ChunkHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveTemplateChunkHelper extends ChunkHelper<LiveTemplateCategory, LiveTemplate> {

    public LiveTemplateChunkHelper() {
        super(161, 162, Config.LIVE_TEMPLATE_CHUNK_LIST.getInt(), "LiveTemplate");
    }

    @Override
    public List<LiveTemplateCategory> createCategoryList(Object result) {
        // Список идентификаторов категорий.
        Long[] items = (Long[]) result;

        List<LiveTemplateCategory> list = new ArrayList<>();
        // Each id yields one empty category, keeping the array's order; an empty array gives an
        // empty list.
        for (Long item : items) {
            list.add(new LiveTemplateCategory(item, new ArrayList<LiveTemplate>()));
        }
        return list;
    }

    @Override
    public LiveTemplateCategory createCategory(LiveTemplateCategory category, List<LiveTemplate> list) {
        // Appends to and returns the same object, so repeated calls accumulate templates.
        category.templates.addAll(list);
        return category;
    }

    @Override
    public List<LiveTemplate> createMedias(LiveTemplateCategory category, Object result) {
        /* Свойства шаблона: идентификатор, тип параметра (2 - стикер, иначе текст),
           затем идентификатор стикера или текст.
       */
        List<LiveTemplate> list = new ArrayList<>();
        ICollection[] collections = (ICollection[]) result;
        for (ICollection collection : collections) {
            Iterator it = collection.iterator();
            // Values are read by position, and each id and type must be a Long or the cast throws.
            // For (5, 2, 40) this builds LiveTemplate(5, 2, Sticker(40)); for (6, 1, "hi") it
            // builds a Text, as it would for any type other than 2.
            long id = (long) it.next();
            long type = (long) it.next();
            LiveTemplate.Param param;
            if (type == 2) {
                long stickerId = (long) it.next();
                param = new LiveTemplate.Sticker(stickerId);
            } else {
                String text = (String) it.next();
                param = new LiveTemplate.Text(text);
            }
            list.add(new LiveTemplate(id, type, param));
        }
        return list;
    }
}
