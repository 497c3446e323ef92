/*
 * Opens a client connection to a single fixed server address and shows MainActivity once it is up.
 * This activity registers with ClientCore as a connection listener before connecting, sets the
 * default address list, and then calls connect on a separate thread. When the connection is made,
 * onConnected starts MainActivity.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.activity.mian.MainActivity;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ClientComponent;

public class LauncherSRV19 extends FragmentActivity implements IClientCore.ConnectionListener{

    private IClientCore clientCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientCore = ClientCore.getInstance();

        // The listener is registered before connect starts, so an early connection event is not
        // lost.
        clientCore.addConnectionListener(this);
        final ClientComponent component= clientCore.getComponent(ClientComponent.class);
        // The default list holds just one address, on port 8999, so connect has only that endpoint
        // to use.
        component.setDefaultAddressList(new ISocketAddress[]{new SocketAddress("203.0.113.10",8999)});
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                component.connect();
            }
        });
        // start() so connect() executes on a background thread and onCreate does not block
        // while it runs.
        thread.start();
    }

    @Override
    public void onConnected() {
        // This depends on the client core delivering onConnected on a thread where starting an
        // activity is allowed.
        startActivityForResult(new Intent(this, MainActivity.class), 0);
    }
}
