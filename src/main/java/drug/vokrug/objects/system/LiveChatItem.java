/*
 * A message on a region's live chat wall. It is built locally from text, from a server parameter
 * collection, or as a copy of another item with a new display type. It holds the viewer's vote
 * state and the up and down totals, and updates them locally as votes toggle. A copy-on-write list
 * of voter ids can grow at either end without duplicates. Equality rests on the message id alone.
 * A moderator block sets a volatile flag, and trackBlockStat records a block statistic at most
 * once per item.
 */
package drug.vokrug.objects.system;

import android.text.TextUtils;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.mian.wall.WallReactionCommand;
import drug.vokrug.broadcast.BroadcastTemplate;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.widget.Identifiable;
import drug.vokrug.widget.OrangeMenu;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public class LiveChatItem implements Identifiable, OrangeMenu.Identifiable {
    public static final int TYPE_REGULAR = 0;
    public static final int TYPE_AD = 1;

    private final Long msgId;
    private final String regionId;
    private final Long serverTime;
    private final Long uid;
    private final Object param;
    private final int type;
    private final Long noticeType;
    private final Long noticeCategory;
    private long votesUp = 0;
    private long votesDown = 0;
    private boolean votedUp;
    private boolean votedDown;
    private final List<Long> voters = new CopyOnWriteArrayList<>();
    private boolean completeVotersList;
    private Runnable votersListener;

    private boolean blockTracked = false;

    /**
     * Local construction stamps the current server time and treats the text as notice type and
     * category 0.
     */
    public LiveChatItem (String regionId, String text, Long userId, Long msgId) {
        this.regionId = regionId;
        this.uid = userId;
        this.serverTime = Components.getIDateTimeUseCases().getServerTime();
        this.msgId = msgId;
        this.noticeType = 0L;
        noticeCategory = noticeType;
        this.param = new BroadcastTemplate.Text (0L, text);
        this.type = TYPE_REGULAR;
    }

    public LiveChatItem (Object param, String regionId) {
        this.regionId = regionId;
        ICollection c = (ICollection) param;
        Iterator it = c.iterator ();
        // Server layout: the user, then a Long array of id, time, notice type, category and,
        // optionally, the vote, up and down counts and voter ids, then the text or the sticker id.
        UserInfo userInfo = UserInfoFactory.getInstance ().getUser (it.next ());
        this.uid = userInfo.getId ();
        Long[] messageInfo = (Long[]) it.next ();
        this.msgId = messageInfo [0];
        this.serverTime = messageInfo [1];
        this.noticeType = messageInfo [2];
        noticeCategory = messageInfo [3];
        // Notice types 0 and 1 carry text. Every other type carries a sticker id, so the third
        // element must match the type.
        if (noticeType == 0L || noticeType == 1L) {
            String text = (String) it.next ();
            this.param = new BroadcastTemplate.Text (0L, text);
        } else {
            Long id = (Long) it.next ();
            this.param = new BroadcastTemplate.Sticker (0L, id);
        }
        // Vote data is read only when the array has at least seven entries: index 4 is the
        // viewer's vote, and 5 and 6 are the totals.
        if (messageInfo.length >= 7) {
            setVote ((int)messageInfo [4].longValue ());
            votesUp = messageInfo [5];
            votesDown = messageInfo [6];
        }
        // Voter ids from index 7 on are kept only for the current user's own messages.
        if (Components.getUserStorageComponent().isCurrentUser(userInfo) && messageInfo.length > 7) {
            voters.addAll (Arrays.asList (messageInfo).subList (7, messageInfo.length));
        }
        this.type = TYPE_REGULAR;
        RegionsComponent.get ().getRegion (regionId);
    }

    public LiveChatItem(LiveChatItem other, int type) {
        // Negating the id keeps the copy from equaling the original, because equals and hashCode
        // use msgId alone. Example: a copy of message 42 gets id -42. The voters list, blocked
        // flag and listener start fresh.
        this.msgId = -other.msgId;
        this.serverTime = other.getServerTime();
        this.uid = other.uid;
        this.type = type;
        this.regionId = other.regionId;
        this.noticeType = other.noticeType;
        this.param = other.param;
        this.noticeCategory = other.noticeCategory;
        
        votesDown = other.votesDown;
        votesUp = other.votesUp;
        votedDown = other.votedDown;
        votedUp = other.votedUp;
    }
    
    public void block() {
    	blocked = true;
    }
    
    /**
     * volatile, so a block set on one thread is seen by isBlocked on another.
     */
    private volatile boolean blocked = false;

    public boolean isBlocked() {
    	return blocked;
    }
    
    public Long getMessageId () {
        return msgId;
    }

    public Long getServerTime () {
        return serverTime;
    }

    public Object getParam () {
        return param;
    }

    @NotNull
    @Override
    public Long getId () {
        return msgId;
    }

    /**
     * The item itself is what a wall row's menu acts on.
     */
    @Override
    public OrangeMenu.Identifiable getIdObject() {
        return this;
    }

    @NotNull
    @Override
    public Long getUserId () {
        return uid;
    }

    public String getRegionId () {
        return regionId;
    }

    public int getType () {
        return type;
    }

    public Long getNoticeType() {
        return noticeType;
    }

    public void voteUp () {
        // Voting up also clears a down vote, so each total moves by at most one. Example: voted
        // down with 3 up and 5 down, voteUp gives 4 up and 4 down.
        votedUp = !votedUp;
        if (votedUp) {
            votesUp++;
        } else {
            votesUp--;
        }
        if (votedDown) {
            votedDown = false;
            votesDown--;
        }
    }

    public void voteDown () {
        votedDown = !votedDown;
        if (votedDown) {
            votesDown++;
        } else {
            votesDown--;
        }
        if (votedUp) {
            votedUp = false;
            votesUp--;
        }
    }
    
    // 1 - voted up, 2 - voted down, 0 - no vote
    public void setVote(@WallReactionCommand.Reaction int vote) {
    	// Values other than 0, 1 and 2 leave the state unchanged. The totals are never touched
    	// here.
    	switch (vote) {
			case 1:
				votedUp = true;
				votedDown = false;
				break;
			case 2:
				votedUp = false;
				votedDown = true;
				break;
			case 0:
				votedUp = false;
				votedDown = false;
				break;
		}
    }

    public void addVoters (List<Long> newVoters, boolean addToTop) {
        // Walking the new list backwards while inserting at index 0 keeps its order at the top.
        // Example: voters [9] plus new [1, 2] gives [1, 2, 9]. Ids already present are skipped,
        // including repeats within the new list.
        if (addToTop) {
            for (int i = newVoters.size () - 1; i >= 0; i--) {
                Long id = newVoters.get (i);
                if (!voters.contains (id)) voters.add (0, id);
            }
        } else {
            for (int i = 0; i < newVoters.size (); i++) {
                Long id = newVoters.get (i);
                if (!voters.contains (id)) voters.add (id);
            }
        }
    }

    public List<Long> getVoters () {
        // Returns the live list. Because it is copy-on-write, callers can iterate it while voters
        // are being added.
        return voters;
    }

    public boolean isVotedUp () {
        return votedUp;
    }

    public boolean isVotedDown () {
        return votedDown;
    }

    public long getVotesUp () {
        return votesUp;
    }

    public long getVotesDown () {
        return votesDown;
    }

    public boolean isCompleteVotersList () {
        return completeVotersList;
    }

    public void setCompleteVotersList (boolean completeVotersList) {
        this.completeVotersList = completeVotersList;
    }

    public void setVotersListener (Runnable listener) {
        votersListener = listener;
    }

    public void notifyListener () {
        // Runs on the caller's thread. With no listener set, nothing happens.
        if (votersListener != null) votersListener.run ();
    }
    
    @Override
    public boolean equals(Object obj) {
    	if (obj == null) return false;
    	if (obj instanceof LiveChatItem == false) return false;
    	LiveChatItem other = (LiveChatItem) obj;
    	// Only message ids are compared, so any two items with the same id are equal whatever
    	// their votes or type.
    	return msgId.equals(other.msgId);
    }

    @Override
    public int hashCode () {
        return msgId != null ? msgId.hashCode() : 0;
    }

    @Override
    public String toString () {
        return "LiveChatItem" + "{" + 
            "msgId=" + msgId +
            ", serverTime=" + serverTime +
            ", uid=" + uid +
            ", param=" + param +
        "}";
    }

    public void trackBlockStat(String blockName) {
        // blockTracked makes this one-shot. An empty or null name records nothing and does not use
        // up the one shot.
        if (!blockTracked && !TextUtils.isEmpty(blockName)) {
            blockTracked = true;
            Statistics.block(blockName);
        }
    }
}
