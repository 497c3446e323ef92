/*
 * Feed event for a text or photo post, which counts as a repost when a creator is given.
 * contentType 1 maps to TEXT and 2 to IMAGE for display and statistics, and the first element of
 * the first contents entry serves as the photo id. When an image post happens, the photo-upload
 * event with the same photo id is removed from the events data provider. The class also acts as a
 * single-photo media collection, with a title built from the poster's nick and sex/age text and a
 * subtitle built from the server time.
 */
package drug.vokrug.objects.system.events;

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.media.IMediaCollectionProvider;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentPostEvent extends Event implements IMediaCollectionProvider {
    /**
     * Starts true and is only ever cleared, by checkAvailableForRepost or by the setter.
     */
    private boolean availableForRepost = true;
    private final long contentType;
    private final String contentText;
    private final ArrayList<Long[]> contents;
    private UserInfo creator;

    public ContentPostEvent(Long userId, Long serverTime, Long id,
                            Long categoryId, Long parentId, Long postId,
                            Long recommendedId, ContentPostPrivacyType displayFlag, ContentPostPrivacyType repostAllowanceFlag,
                            long contentType, String contentText, ArrayList<Long[]> contents) {
        super(userId, serverTime, id, categoryId, parentId, postId, recommendedId, displayFlag, repostAllowanceFlag);
        this.contentType = contentType;
        this.contentText = contentText;
        this.contents = contents;
        checkAvailableForRepost(userId);
    }

    public ContentPostEvent(Long userId, Long serverTime, Long id,
                            Long categoryId, Long parentId, Long postId,
                            Long recommendedId, long contentType, ContentPostPrivacyType displayFlag,
                            ContentPostPrivacyType repostAllowanceFlag,
                            String contentText, ArrayList<Long[]> contents, UserInfo creator) {
        this(userId, serverTime, id, categoryId, parentId, postId, recommendedId, displayFlag, repostAllowanceFlag, contentType, contentText, contents);
        this.creator = creator;
        // This constructor needs a non-null creator, since its id is read here. The check only
        // clears the flag, so a repost becomes unavailable if either the poster or the original
        // creator is the current user.
        checkAvailableForRepost(creator.getId());
    }

    @Override
    public void setId(Long id) {

    }

    private void checkAvailableForRepost(Long senderId) {
        UserInfo currentUser = Components.getCurrentUser();
        // With no current user, the flag stays as it is.
        if (currentUser == null) return;
        // senderId is dereferenced here, so a null user id throws NullPointerException.
        if (!senderId.equals(currentUser.getId())) return;
        availableForRepost = false;
    }

    @Override
    public void onEventHappens() {
        if (getContentType() != ContentType.IMAGE) return;
        // Image posts must carry at least one contents entry; its first element is the photo id
        // looked up here.
        PhotoUploadEvent event = EventsComponent.get().getPhotoUploadEvent(contents.get(0)[0]);
        if (event == null) return;
        // The matching upload event is wrapped in a ListWithAdsItem, the item type the data
        // provider removes.
        EventsComponent.get().getDataProvider().dataRemoved(Collections.singletonList(new ListWithAdsItem<>(event)));
    }

    public ContentType getContentType() {
        if (contentType == 1) {
            return ContentType.TEXT;
        } else if (contentType == 2) {
            return ContentType.IMAGE;
        }
        return ContentType.UNKNOWN;
    }

    /**
     * Unknown content types are reported as "text", whereas getContentType returns UNKNOWN for
     * them.
     */
    @UnifyStatistics.NewsPostTypeType
    public String getStatisticsType() {
        if (contentType == 1) {
            return "text";
        } else if (contentType == 2) {
            return "photo";
        }
        return "text";
    }

    public long getPhotoId() {
        // Non-image posts yield 0 without reading contents.
        return (getContentType() == ContentType.IMAGE ? contents.get(0)[0] : 0);
    }

    public String getContentText() {
        return contentText;
    }

    public ArrayList<Long[]> getContents() {
        return contents;
    }

    /**
     * A post counts as a repost only when it has a creator, which only the second constructor
     * sets.
     */
    public boolean isRepost() {return creator != null;}
    public UserInfo getCreator() {return creator;}
    public void setAvailableForRepost(boolean availableForRepost) {
        this.availableForRepost = availableForRepost;
    }

    public boolean getAvailableForRepost() {
        return availableForRepost;
    }

    @Override
    public ProviderType getType() {
        return ProviderType.EVENT;
    }

    @Override
    public List<Media> getMedia() {
        // Always returns one photo, built from the same first-element id as getPhotoId but without
        // the IMAGE check.
        return Arrays.asList(new Media(Media.Type.PHOTO, ImageType.PHOTO_NEWS.getRef(contents.get(0)[0]), null, false, false));
    }

    @Override
    public String getTitle() {
        // The poster is looked up by user id; only the nick is built with smiles, while the space
        // and the sex/age text pass through unchanged.
        UserInfo user = Components.getUserStorageComponent().getUser(getUserId());
        return MessageBuilder.build(
                new String[]{user.getNick(), " ", StringUtils.getSexAgePair(user)},
                new IRichTextInteractor.BuildType[]{IRichTextInteractor.BuildType.SMILES, IRichTextInteractor.BuildType.NOTHING, IRichTextInteractor.BuildType.NOTHING}
        ).toString();
    }

    @Override
    public String getSubtitle() {
        return StringUtils.getDate(getServerTime(), true, true);
    }

    public enum ContentType {
        TEXT, IMAGE, UNKNOWN
    }
}
