/*
 * Receives each user that UserDataParser parses, so it can be cached.
 */
package drug.vokrug.activity.material.main.search.todo;

public interface IBaseUserDataCache {
    void cacheUser(BaseUserData extendedUserData);
}
