/*
 * Declares two no-argument callbacks that other code can invoke on a host screen.
 */
package drug.vokrug.activity.material.main;

public interface IMainActivity{
    void toggleToWall();
    void invalidateStripNotifications();
}
