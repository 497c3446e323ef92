/*
 * Keeps a registry of app windows keyed by their root views and serves it over a loopback socket.
 * The first addWindow binds the port and starts a daemon thread running run(), which accepts one
 * client at a time, answers one command per connection and closes it. The windows map and
 * focusedWindow are shared between callers and that thread, and every access to them holds the
 * ViewServer monitor. stop closes the socket, which ends the accept loop, and a later addWindow
 * binds the port again.
 */
package drug.vokrug.uikit;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Debug view server for developer builds: keeps the app's windows (activity decor views and other
 * root views) with a name each and the focused one, and answers on a loopback port with the list
 * of windows ("LIST") and the focused window ("GET_FOCUS"), one per line, ending with "DONE".
 */
public class ViewServer implements Runnable {

    public static final int VIEW_SERVER_DEFAULT_PORT = 4939;

    private static ViewServer instance;

    /**
     * Keyed by root view. Insertion order is the order LIST reports, and adding a root again only
     * replaces its name and keeps its place.
     */
    private final Map<View, String> windows = new LinkedHashMap<>();
    /**
     * Root view of the focused window, or null. It need not be registered; if it isn't, GET_FOCUS
     * prints its name as "null".
     */
    private View focusedWindow;
    private final int port;
    private ServerSocket serverSocket;
    private Thread thread;

    public static synchronized ViewServer get(Context context) {
        if (instance == null) {
            instance = new ViewServer(VIEW_SERVER_DEFAULT_PORT);
        }
        return instance;
    }

    private ViewServer(int port) {
        this.port = port;
    }

    public void addWindow(Activity activity) {
        addWindow(activity.getWindow().getDecorView(), activity.getClass().getName());
    }

    public synchronized void addWindow(View view, String name) {
        // Taking the root view makes any view of a window, the decor or a child, map to the same
        // entry.
        windows.put(view.getRootView(), name);
        // Every add tries to start the server; start returns at once while the thread is alive.
        start();
    }

    public void removeWindow(Activity activity) {
        removeWindow(activity.getWindow().getDecorView());
    }

    public synchronized void removeWindow(View view) {
        View root = view.getRootView();
        windows.remove(root);
        if (focusedWindow == root) {
            focusedWindow = null;
        }
    }

    public void setFocusedWindow(Activity activity) {
        setFocusedWindow(activity.getWindow().getDecorView());
    }

    public synchronized void setFocusedWindow(View view) {
        focusedWindow = view == null ? null : view.getRootView();
    }

    public synchronized boolean isRunning() {
        return thread != null && thread.isAlive();
    }

    private synchronized void start() {
        if (isRunning()) return;
        try {
            serverSocket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            // Another process holds the port: the registry still works without the server.
            serverSocket = null;
            // No thread is started, so isRunning stays false and the next addWindow tries to bind
            // again.
            return;
        }
        thread = new Thread(this, "ViewServer");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (serverSocket != null) {
            try {
                // Closing the socket makes the blocked accept in run throw, which ends the loop.
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        thread = null;
    }

    @Override
    public void run() {
        // Read once into a local, so stop clearing the field does not affect this loop, which ends
        // when the socket is closed.
        ServerSocket socket = serverSocket;
        while (socket != null && !socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()), 1024);
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(client.getOutputStream()), 8 * 1024);
                // Only the first line is read. A client that sends nothing gives null, which
                // matches neither command and gets just DONE.
                String command = in.readLine();
                if ("LIST".equalsIgnoreCase(command)) {
                    synchronized (this) {
                        for (Map.Entry<View, String> entry : windows.entrySet()) {
                            // Each line is the view's identity hash in hex, a space and its name;
                            // for example, identity hash 255 named Main gives "ff Main".
                            out.write(Integer.toHexString(System.identityHashCode(entry.getKey())));
                            out.write(' ');
                            out.write(entry.getValue());
                            out.newLine();
                        }
                    }
                } else if ("GET_FOCUS".equalsIgnoreCase(command)) {
                    synchronized (this) {
                        if (focusedWindow != null) {
                            out.write(Integer.toHexString(System.identityHashCode(focusedWindow)));
                            out.write(' ');
                            out.write(String.valueOf(windows.get(focusedWindow)));
                            out.newLine();
                        }
                    }
                }
                out.write("DONE");
                out.newLine();
                out.flush();
            } catch (IOException e) {
                // A closed server socket ends the thread. Any other I/O error drops only the
                // current client, and the loop accepts the next one.
                if (socket.isClosed()) return;
            }
        }
    }
}
