/*
 * Provides time constants, local-day arithmetic in the default zone captured at class load,
 * birthday and age calculations, and a shared offset between device and server clocks. That offset
 * is set by setServerTime or setTimeshift and applied in both directions.
 */
package drug.vokrug.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    public static final long SECOND = 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    private final static TimeZone TIME_ZONE = TimeZone.getDefault();
    /**
     * Device clock minus server clock. With device time 1000 and server time 400 it is 600, so
     * getCurrentServerTime subtracts it and getLocalTime adds it.
     */
    private static long timeshift;

    /**
     * Counts whole days since the epoch in local wall time, so the number advances at local
     * midnight rather than UTC midnight.
     */
    public static long getDayNumber() {
        long time = System.currentTimeMillis();
        return (time + TIME_ZONE.getOffset(time)) / DAY;
    }

    /**
     * Moves the birthday into the current year. If it has already passed, the result adds the days
     * left in this year, counting today, to its day-of-year in the next year, minus one. Example:
     * today is day 360 of 365 and the birthday is day 5, giving 6 + 5 - 1 = 10.
     */
    public static int calcDaysToBirthday(Calendar cal) {
        Calendar now = Calendar.getInstance();
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int nowYear = now.get(Calendar.YEAR);
        now.setTimeInMillis(cal.getTimeInMillis());
        now.set(Calendar.YEAR, nowYear);
        int birthDay = now.get(Calendar.DAY_OF_YEAR);
        if (birthDay >= nowDay) {
            return birthDay - nowDay;
        }
        int daysThisYear = now.getActualMaximum(Calendar.DAY_OF_YEAR);
        int left = daysThisYear - nowDay + 1;
        now.roll(Calendar.YEAR, 1);
        return left + now.get(Calendar.DAY_OF_YEAR) - 1;
    }

    public static int getAge(Calendar birthay) {
        return getAge(birthay, Calendar.getInstance());
    }

    /**
     * Subtracts one when now's month and day fall before the birthday's month and day; on the
     * birthday itself the full year counts.
     */
    public static int getAge(Calendar birthay, Calendar now) {
        int age = now.get(Calendar.YEAR) - birthay.get(Calendar.YEAR);
        if (birthay.get(Calendar.MONTH) > now.get(Calendar.MONTH)
                || (birthay.get(Calendar.MONTH) == now.get(Calendar.MONTH) && now.get(Calendar.DATE) < birthay.get(Calendar.DATE))) {
            age--;
        }
        return age;
    }

    public static void setServerTime(long serverTime) {
        timeshift = System.currentTimeMillis() - serverTime;
    }

    public static long getCurrentServerTime() {
        return System.currentTimeMillis() - timeshift;
    }

    public static Date getLocalDate(long serverTime) {
        return new Date(getLocalTime(serverTime));
    }

    public static long getLocalTime(long serverTime) {
        return serverTime + timeshift;
    }

    public static long getTimeshift() {
        return timeshift;
    }

    public static void setTimeshift(long timeshift) {
        TimeUtils.timeshift = timeshift;
    }

    public static long getDayStart(long millis, boolean local) {
        if(local) {
            millis = TimeUtils.getLocalTime(millis);
        }
        // Uses the zone offset, including daylight saving, in line with getDayNumber.
        // The result is the start of the local day in epoch milliseconds.
        return millis - (millis + TIME_ZONE.getOffset(millis)) % TimeUtils.DAY;
    }

    private static ThreadLocal<Calendar> tmpCalendar = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance();
        }
    };


}
