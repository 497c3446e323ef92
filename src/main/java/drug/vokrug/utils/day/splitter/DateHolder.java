/*
 * Item with a millisecond timestamp that receives its day number and group size.
 */
package drug.vokrug.utils.day.splitter;

public interface DateHolder {
    long getTime();

    void setDay(long day);

    void setCount(int count);
}
