/*
 * Pairs a category id with its mutable template list. getId exposes the id to ChunkHelper, and the
 * public fields are what Gson writes to the cache.
 */
package drug.vokrug.activity.mian.wall.photowall.select.chunk;

import drug.vokrug.broadcast.LiveTemplate;
import drug.vokrug.system.command.chunk.ChunkHelper;

import java.io.Serializable;
import java.util.List;

public class LiveTemplateCategory implements ChunkHelper.Id, Serializable {
    public long categoryId;
    /**
     * Starts empty in LiveTemplateChunkHelper and is filled in place by createCategory.
     */
    public List<LiveTemplate> templates;

    public LiveTemplateCategory(long categoryId, List<LiveTemplate> templates) {
        this.categoryId = categoryId;
        this.templates = templates;
    }

    @Override
    public long getId() {
        return categoryId;
    }

    @Override
    public String toString() {
        return "LiveTemplateCategory{" +
                "categoryId=" + categoryId +
                ", templates=" + templates +
                '}';
    }
}
