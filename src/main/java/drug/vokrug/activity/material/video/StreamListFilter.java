/*
 * Decides which streams enter the list: a stream is kept only when the inherited duplicate check
 * accepts it and it is not hosted by the current user.
 */
package drug.vokrug.activity.material.video;

import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.video.VideoStream;

import java.util.List;

import mvp.list.DuplicateFilter;

public class StreamListFilter extends DuplicateFilter<VideoStream> {

    private final long currentUserId;

    public StreamListFilter() {
        CurrentUserInfo currentUser = Components.getCurrentUser();
        if(currentUser == null) {
            // Without a current user the id is -1, so the hoster check then drops only streams
            // whose hoster id is -1.
            currentUserId = -1;
        } else {
            currentUserId = currentUser.getUserId();
        }
    }

    @Override
    protected boolean passFilter(List<VideoStream> list, VideoStream video) {
        boolean parentFilter = super.passFilter(list, video);
        if(!parentFilter) {
            return false;
        }
        return video.getHosterId() != currentUserId;
    }
}
