/*
 * Groups consecutive holders whose timestamps fall on the same calendar day, in the default time
 * zone, and gives each item its 1-based run number and its run's size. The Calendar and the
 * scratch list are per thread, so concurrent calls on different threads share neither.
 */
package drug.vokrug.utils.day.splitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DaySplitter {

    private static final ThreadLocal<Calendar> cal = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance();
        }
    };
    private static final ThreadLocal<List<DateHolder>> currentDay = new ThreadLocal<List<DateHolder>>() {
        @Override
        protected List<DateHolder> initialValue() {
            return new ArrayList<>();
        }
    };

    private DaySplitter() {

    }

    private static void initDay(List<DateHolder> day, long dayIdx) {
        int size = day.size();
        for (DateHolder holder : day) {
            holder.setCount(size);
            holder.setDay(dayIdx);
        }
    }

    public static void split(List<? extends DateHolder> source) {
        List<DateHolder> day = currentDay.get();
        Calendar c = cal.get();
        // The thread-local list still holds the last run of the previous call on this thread, so
        // it must be emptied first.
        day.clear();
        int currentYear = 0;
        int currentDayOfYear = 0;
        DateHolder prevHolder = null;
        long dayIdx = 0;
        for (DateHolder next : source) {
            c.setTimeInMillis(next.getTime());
            int y = c.get(Calendar.YEAR);
            int doy = c.get(Calendar.DAY_OF_YEAR);
            // The first item always opens a run, marked by the null prevHolder. Example: Mon, Mon,
            // Tue gives both Mon items day 1 and count 2, and the Tue item day 2 and count 1.
            if (y == currentYear && doy == currentDayOfYear || prevHolder == null) {
                day.add(next);
            } else {
                dayIdx++;
                initDay(day, dayIdx);
                day.clear();
                day.add(next);
            }
            prevHolder = next;
            currentYear = y;
            currentDayOfYear = doy;
        }
        // Flushes the final run, which the loop never closes; an empty source assigns nothing.
        if (!day.isEmpty()) {
            dayIdx++;
            initDay(day, dayIdx);
        }
    }
}
