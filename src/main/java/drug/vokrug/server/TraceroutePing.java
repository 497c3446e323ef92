/*
 * Runs a server-configured diagnostic traceroute and posts the collected log to a configured URL.
 * Each public executeTraceroute loads a Config from the TRACEROUTE_DIAG JSON and resets per-run
 * state (ttl, finishedTasks, traces, jsonLog). It starts a TracerouteTask with this instance and
 * MAX_TTL, but only if the config is enabled and a random 0–99 draw is below percent. The parse
 * helpers pull the replying IP, the target IP and the round-trip time out of ping output text.
 * TracerouteContainer holds one hop and renders it as JSON or a text line. sendTraceroute posts
 * jsonLog as a UTF-8 body, and setLogTextView optionally attaches a TextView, cleared on the UI
 * thread.
 */
package drug.vokrug.server;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.TextView;

import drug.vokrug.config.IJsonConfig;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Traceroute и логгирование пинга до сервера для диагностики подключения к серверу
 */
public class TraceroutePing {

    private static final String PING = "ping";
    private static final String FROM_PING = "from";
    private static final String PARENTHESE_OPEN_PING = "(";
    private static final String PARENTHESE_CLOSE_PING = ")";
    private static final String TIME_PING = "time=";
    private static final String UNREACHABLE_PING = "100%";
    private static final String EXCEED_PING = "exceed";
    private Context context;
    private static final int TIMEOUT = 60000;
    private static final int MAX_ATTEMPTS = 3;
    private static final int MAX_TTL = 40;
    static Runnable runnableTimeout;
    Handler handlerTimeout;
    private Config config;
    public TextView logTextView;
    Activity activity;
    int attempts;
    float elapsedTime;
    int ttl;
    String urlToPing;
    String ipToPing;
    JSONArray jsonLog;
    public int finishedTasks;
    List<TracerouteContainer> traces;

    /**
     * Парсинг IP пинга
     */
    final String parseIpFromPing(String ping) {
        String ip;
        if (ping.toLowerCase().contains(FROM_PING)) {
            ping = ping.substring(ping.toLowerCase().indexOf(FROM_PING) + FROM_PING.length() + 1);

            if (ping.contains(PARENTHESE_OPEN_PING)) {
                ip = ping.substring(ping.indexOf(PARENTHESE_OPEN_PING) + 1, ping.indexOf(PARENTHESE_CLOSE_PING));
            } else {
                // Without a newline, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException, so this branch needs a line break in the input.
                ping = ping.substring(0, ping.indexOf("\n"));
                ip = ping.substring(0, ping.contains(":") ? ping.indexOf(":") : ping.indexOf(" "));
            }
        } else {
            // Text without "from" must contain both parentheses; the first parenthesised part is
            // returned.
            ip = ping.substring(ping.indexOf(PARENTHESE_OPEN_PING) + 1, ping.indexOf(PARENTHESE_CLOSE_PING));
        }
        return ip;
    }

    /**
     * Парсинг необходимого IP для пинга
     */
    final String parseIpToPingFromPing(String ping) {
        String ipToPing = "";
        if (ping.toLowerCase().contains(PING)) {
            ipToPing = ping.substring(ping.indexOf(PARENTHESE_OPEN_PING) + 1, ping.indexOf(PARENTHESE_CLOSE_PING));
        }

        return ipToPing;
    }

    /**
     * парсинг времени пинга
     */
    final String parseTimeFromPing(String ping) {
        String timeFromPing = "";
        if (ping.contains(TIME_PING)) {
            // Example: "time=12.3 ms" gives "12.3"; a space must follow the number, or
            // substring(0, -1) throws.
            timeFromPing = ping.substring(ping.indexOf(TIME_PING) + TIME_PING.length());
            timeFromPing = timeFromPing.substring(0, timeFromPing.indexOf(" "));
        } else {
            timeFromPing = "";
        }
        return timeFromPing;
    }

    /**
     * Отправка результата трейсроута на сервер для диагностики
     */
    final void sendTraceroute() {

        try {

            // config is set only by executeTraceroute, so one of those calls must come first.
            URL url = new URL(config.urlToResult);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Waits up to 10 s for reading and 15 s for connecting.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(jsonLog.toString());
            writer.flush();
            writer.close();
            outputStream.close();
            // Reading the response code makes the request complete; the code itself is ignored.
            urlConnection.getResponseCode();
            urlConnection.disconnect();
        } catch (Exception e) {
            // Any failure is only printed; the log is not resent.
            e.printStackTrace();
        }
    }


    public class TracerouteContainer implements Serializable {
        private int iter;
        String hostname;
        String ip;
        String canonicalHostname;
        private float ms;
        boolean isSuccessful;

        public TracerouteContainer(int iter, String hostname, String ip, float ms, boolean isSuccessful) {
            this.iter = iter;
            this.hostname = hostname;
            this.ip = ip;
            this.ms = ms;
            this.isSuccessful = isSuccessful;
        }

        /**
         * Returns null if a put fails, for example when ms is NaN or infinite, which org.json
         * rejects. canonicalHostname is not set by the constructor, and org.json drops a key whose
         * value is null.
         */
        public JSONObject getJSON() {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("success", isSuccessful);
                jsonObject.put("ip", ip);
                jsonObject.put("host", hostname);
                jsonObject.put("ping", ms);
                jsonObject.put("canonicalHost", canonicalHostname);
            } catch (JSONException e) {
                return null;
            }
            return jsonObject;
        }

        @Override
        public String toString() {
            String result = "";
            if (isSuccessful)
                result = iter + " " + ip + ((ip.equals(hostname) ? " " : " (" + hostname + ") ")) + "" + ms + " ms";
            else
                result = iter + " " + ip + ((ip.equals(hostname) ? " " : " (" + hostname + ") ")) + " *";
            return result;
        }
    }

    public TraceroutePing(Context context) {
        this.context = context;
    }


    /**
     * Запуск трейсроута по конфигу с сервера
     */
    public void executeTraceroute() {
        // The throwaway Config only serves to call get(), which parses a new Config from JSON.
        config = new Config().get();
        executeTraceroute(config);

    }

    public boolean hasConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


    /**
     * Задает TextView для вывода данных трейсроута на экран
     */
    public void setLogTextView(Activity activity, TextView textView) {
        logTextView = textView;
        this.activity = activity;
        // View changes must happen on the UI thread, so clearing is posted through runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logTextView.setText("");
            }
        });
    }

    /**
     * трейсроут на произвольный хост
     */
    public void executeTraceroute(String host) {
        Config config = new Config().get();
        this.config = config;
        // Only host is replaced; enabled and percent still come from the server config, so a
        // custom-host run is gated the same way.
        config.host = host;
        executeTraceroute(config);
    }

    /**
     * Непосредственный запрос трейсроута
     */
    private void executeTraceroute(Config config) {
        this.config = config;
        // Every run starts with ttl 1, zero finished tasks and fresh traces and jsonLog, dropping
        // whatever an earlier run collected.
        ttl = 1;
        finishedTasks = 0;

        urlToPing = config.host;
        traces = new ArrayList<>();
        jsonLog = new JSONArray();
        Random rand = new Random();
        // nextInt(100) yields 0–99, so percent 25 runs about one call in four, 0 never runs and
        // 100 or more always runs.
        int randPercent = rand.nextInt(100);
        if (config.enabled && randPercent < config.percent) {
            new TracerouteTask(this, MAX_TTL).execute();
        }
    }

    public class Config implements IJsonConfig {
        static final int PING = 0;
        static final int TRACE = 1;
        static final int HANDSHAKE = 2;

        String host;
        String urlToResult;
        String command;
        boolean enabled;
        int percent;

        public Config get() {
            return drug.vokrug.config.Config.TRACEROUTE_DIAG.objectFromJson(Config.class);
        }

        @Override
        public boolean validate() {
            // Every parsed config is accepted without checks.
            return true;
        }
    }
}
