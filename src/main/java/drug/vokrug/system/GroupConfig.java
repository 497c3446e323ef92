package drug.vokrug.system;

import java.util.List;

/**
 * Gson-filled group for an A/B test; userIds holds residues of the user id mod 10, not full user
 * ids.
 */
public class GroupConfig {
    public String name;
    /**
     * id пользователей, которые должны попасть в группу
     */
    public List<Integer> userIds;

    private static final int USER_GROUP_NUMBER = 10;

    /**
     * Проверяет попадение пользователя в группу
     * @param userId
     * @return true, если код попадает в группу
     */
    public boolean isAvailable(long userId) {
        if(userIds == null) return false;

        // For example, user 1234 maps to bucket 4. Negative ids give negative buckets that never
        // match 0..9.
        Integer idx = (int) (userId % (long) USER_GROUP_NUMBER);
        return userIds.contains(idx);
    }

    /**
     * Проверяет попадение пользователя в список значений
     * @param userId
     * @return true, если код попадает в группу
     */
    public static boolean isInGroup(long userId, List<Integer> groups) {
        // Same bucket rule as isAvailable, but a null list throws here.
        Integer idx = (int) (userId % (long) USER_GROUP_NUMBER);
        return groups.contains(idx);
    }
}
