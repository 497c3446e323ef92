/*
 * Buckets users into ten groups by id modulo 10; for example, id 1234 falls in group 4.
 */
package drug.vokrug.config;

import java.util.List;

public class GroupConfig {
    private static final int USER_GROUP_NUMBER = 10;

    public String  name;
    public List<Integer> userIds;

    public static boolean isInGroup(long userId, List<Integer> groupIds) {
        Integer groupNumber = (int)(userId % USER_GROUP_NUMBER);
        return groupIds.contains(groupNumber);
    }

    public boolean isAvailable(long userId) {
        if (userIds == null) {
            return false;
        }

        // Java keeps the dividend's sign, so -13 gives -3, which matches only if the list holds
        // -3.
        Integer groupNumber = (int)(userId % USER_GROUP_NUMBER);
        return userIds.contains(groupNumber);
    }
}
