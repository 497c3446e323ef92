/*
 * Holds a process-wide leaderboard keyed by position, plus the winner's id and meeting count and
 * the current user's rank and meeting count. Values arrive through the public setters and
 * addRatingUser, and updateRating sends a RatingCommand. Creating the singleton also schedules a
 * RatingUpdateTask on the timer component, which first runs one hour later and then every hour.
 * Neither the map nor the fields are locked.
 */
package drug.vokrug.system;

import android.text.format.DateUtils;
import android.util.Pair;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.command.RatingCommand;

import java.util.Map;
import java.util.TimerTask;
import java.util.TreeMap;

@SuppressWarnings({"FieldCanBeLocal", "rawtypes"})
public class RatingStorage {

    // Used as both the initial delay and the period of the timer schedule.
    private static final long RATING_REQUEST_FREQUENCY = DateUtils.HOUR_IN_MILLIS;

    private static RatingStorage instance;
    // A TreeMap iterates positions in ascending order, so reading the map gives rank order. Each
    // value pairs a user id with a score.
    private final Map<Integer, Pair<Long, Integer>> rating;

    private final TimerTask timerTask;
    private Long winnerUserId;
    private int winnerMeetingsCount;
    private Long currentUserRank;
    private int currentUserMeetings;

    private RatingStorage() {
        rating = new TreeMap<>();
        // Scheduling happens in the constructor, so the first getInstance call starts the hourly
        // task. The task keeps running for as long as the timer does.
        timerTask = new RatingUpdateTask(this, 1);
        Components.getTimerComponent().schedule(timerTask, RATING_REQUEST_FREQUENCY, RATING_REQUEST_FREQUENCY);
    }

    public static synchronized RatingStorage getInstance() {
        if (instance == null) {
            instance = new RatingStorage();
        }
        return instance;
    }

    public void addRatingUser(int num, long userId, int score) {
        // Putting the same position again replaces the earlier entry.
        rating.put(num, new Pair<>(userId, score));
    }

    // Resets all data to empty, null or zero, but leaves the scheduled task running.
    public void clear() {
        rating.clear();
        winnerUserId = null;
        currentUserRank = null;
        currentUserMeetings = 0;
        winnerMeetingsCount = 0;
    }

    public int getCurrentUserMeetings() {
        return currentUserMeetings;
    }

    public Long getCurrentUserRank() {
        return currentUserRank;
    }

    public Map<Integer, Pair<Long, Integer>> getRating() {
        // Returns the live map rather than a copy, so the caller sees later updates and can change
        // the stored data.
        return rating;
    }

    public int getWinnerMeetingsCount() {
        return winnerMeetingsCount;
    }

    public Long getWinnerUserId() {
        return winnerUserId;
    }

    public void setCurrentUserMeetings(int currentUserMeetings) {
        this.currentUserMeetings = currentUserMeetings;
    }

    public void setCurrentUserRank(Long currentUserRank) {
        this.currentUserRank = currentUserRank;
    }

    public void setWinnerMeetingsCount(int winnerMeetingsCount) {
        this.winnerMeetingsCount = winnerMeetingsCount;
    }

    public void setWinnerUserId(Long winnerUserId) {
        this.winnerUserId = winnerUserId;
    }

    public void updateRating() {
        new RatingCommand().send();
    }
}
