/*
 * Empty activity subclass; all of its behavior comes from DVPlayerActivity.
 */
package drug.vokrug.activity;

import dv.DVPlayerActivity;

public class Launcher extends DVPlayerActivity {

}
