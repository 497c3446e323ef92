/*
 * Header that shows who created a group chat and who was added when it was created. bind scans the
 * participants once, sending the creator's avatar to creatorPhoto and every other participant
 * flagged as joined at creation to the avatar row.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.views.shape.AvatarsRowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CreationInfoViewHolder extends HeaderFooterViewHolder {
    private final Chat chat;
    AvatarView creatorPhoto;
    AvatarsRowLayout photos;

    public CreationInfoViewHolder(View itemView, Chat chat) {
        super(itemView);
        this.chat = chat;
        creatorPhoto = (AvatarView)itemView.findViewById(R.id.creator_photo);
        photos = (AvatarsRowLayout)itemView.findViewById(R.id.photos);
    }

    @Override
    public void bind() {
        Collection<ChatParticipant> participants = chat.getParticipants();
        List<Long> joinedUserIds = new ArrayList<>();

        // If no participant is the creator, the creator avatar is hidden rather than left showing
        // an earlier user.
        boolean creatorFound = false;

        for(ChatParticipant p : participants) {
            Long userId = p.getUserId();
            // The creator is checked first, so a creator also flagged as joined at creation does
            // not appear again in the row.
            if(p.isCreator()) {
                creatorFound = true;
                creatorPhoto.showUser(userId);
            } else if(p.isJoinedOnChatCreation()) {
                joinedUserIds.add(userId);
            }
        }

        photos.showUsers(joinedUserIds);
        creatorPhoto.setVisibility(creatorFound ? View.VISIBLE : View.GONE);
    }
}
