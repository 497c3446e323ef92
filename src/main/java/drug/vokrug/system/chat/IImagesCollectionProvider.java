/*
 * Describes an image collection by title, subtitle, photo type, image ids, own id and owner kind.
 */
package drug.vokrug.system.chat;

import java.util.List;

public interface IImagesCollectionProvider {
    String getTitle();
    String getSubtitle();
    String getPhotoType();
    List<Long> getImagesId();
    Long getId();
    ProviderType getType();
    enum ProviderType {
        USER,
        CURRENT_USER,
        CHAT,
        EVENT
    }
}
