/*
 * Provides ready-made TimeMatcher tests that compare a millisecond time with the current moment by
 * calendar day, week or year, plus one that accepts any time. Each test clones a per-thread
 * Calendar that getCalendarWithCurrentTime resets to the clock. It then moves the clone to the
 * given time and compares fields of the two, so results follow the default time zone and locale.
 */
package drug.vokrug.utils.timeformat;

import java.util.Calendar;

public class TimeMatchers {

    /**
     * One Calendar per thread, reused by every matcher so that no Calendar is mutated by two
     * threads at once.
     */
    private static ThreadLocal<Calendar> timeStorage = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance();
        }
    };

    public final static TimeMatcher TODAY = time -> {
        // Cloning leaves the shared Calendar at the current time; moving that Calendar to the
        // given time instead would make the test compare the time with itself.
        Calendar day = (Calendar) getCalendarWithCurrentTime().clone();
        day.setTimeInMillis(time);
        return day.get(Calendar.DAY_OF_YEAR) == getCalendarWithCurrentTime().get(Calendar.DAY_OF_YEAR) && day.get(Calendar.YEAR) == getCalendarWithCurrentTime().get(Calendar.YEAR);
    };

    public final static TimeMatcher YESTERDAY = time -> {
        Calendar day = (Calendar) getCalendarWithCurrentTime().clone();
        day.setTimeInMillis(time);
        // The first clause covers yesterday within the same year. The other clauses cover New
        // Year: with now on Jan 1 (day 1) and the time on Dec 31 of a 365-day year (day 365), the
        // difference is 364.
        return (day.get(Calendar.DAY_OF_YEAR) - getCalendarWithCurrentTime().get(Calendar.DAY_OF_YEAR) == -1 && day.get(Calendar.YEAR) == getCalendarWithCurrentTime().get(Calendar.YEAR)) ||
                (day.get(Calendar.DAY_OF_YEAR) - getCalendarWithCurrentTime().get(Calendar.DAY_OF_YEAR) == 364 && day.get(Calendar.YEAR) < getCalendarWithCurrentTime().get(Calendar.YEAR)) ||
                (day.get(Calendar.DAY_OF_YEAR) - getCalendarWithCurrentTime().get(Calendar.DAY_OF_YEAR) == 365 && day.get(Calendar.YEAR) < getCalendarWithCurrentTime().get(Calendar.YEAR)) ||
                (day.get(Calendar.DAY_OF_YEAR) - getCalendarWithCurrentTime().get(Calendar.DAY_OF_YEAR) == 366 && day.get(Calendar.YEAR) < getCalendarWithCurrentTime().get(Calendar.YEAR));
    };

    public final static TimeMatcher THIS_WEEK = time -> {
        Calendar day = (Calendar) getCalendarWithCurrentTime().clone();
        day.setTimeInMillis(time);
        // A time three days earlier gives -3, and only -7 to 0 passes, so later days of this week
        // do not match; the week check uses the default locale's first day of week.
        int difference = day.get(Calendar.DAY_OF_YEAR) - getCalendarWithCurrentTime().get(Calendar.DAY_OF_YEAR);
        return difference <= 0 && difference >= -7 && day.get(Calendar.YEAR) == getCalendarWithCurrentTime().get(Calendar.YEAR) && day.get(Calendar.WEEK_OF_YEAR) == getCalendarWithCurrentTime().get(Calendar.WEEK_OF_YEAR);
    };

    public final static TimeMatcher THIS_YEAR = time -> {
        Calendar day = (Calendar) getCalendarWithCurrentTime().clone();
        day.setTimeInMillis(time);
        return day.get(Calendar.YEAR) == getCalendarWithCurrentTime().get(Calendar.YEAR);
    };

    public final static TimeMatcher ALL_MATCHER = time -> true;

    static Calendar getCalendarWithCurrentTime() {
        Calendar calendar = timeStorage.get();
        // Reset on every call, so each read reflects the clock at that moment.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }
}
