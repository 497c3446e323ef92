package drug.vokrug.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a ping-based traceroute: one ping per TTL, one hop recorded per ping. The JSON log is
 * POSTed to config.urlToResult once the target answers or retries run out.
 */
public class TraceroutePing {

    private static final String FROM_PING = "from";
    private static final String PING = "ping";
    private static final String UNREACHABLE_PING = "100%";
    private static final String PARENTHESE_OPEN_PING = "(";
    private static final String PARENTHESE_CLOSE_PING = ")";
    private static final String TIME_PING = "time=";
    private static final String EXCEED_PING = "exceed";
    /**
     * Caps the hop count. A ping at MAX_TTL is also used to reach the target directly.
     */
    public static final int MAX_TTL = 40;

    private static final int MAX_ATTEMPTS = 3;
    /**
     * Milliseconds: 60 seconds per ping before the timeout cancels it.
     */
    private static final int TIMEOUT = 60000;

    private static Runnable runnableTimeout;
    private Handler handlerTimeout;
    private int attempts;
    private TextView logTextView;
    private Activity activity;
    private Context context;
    private int ttl;
    private String urlToPing;
    private List<TracerouteContainer> traces;
    private String ipToPing;
    private float elapsedTime;
    private JSONArray jsonLog;
    private int finishedTasks;
    private Config config;

    public TraceroutePing(Context context) {
        this.context = context;
    }

    public void executeTraceroute() {
        config = new Config().get();
        executeTraceroute(config);
    }

    public void executeTraceroute(String host) {
        config = new Config().get();
        config.host = host;
        executeTraceroute(config);
    }

    private void executeTraceroute(Config config) {
        this.config = config;
        // Resets per-run state. ttl starts at 1, so the first ping is answered by the nearest hop.
        ttl = 1;
        finishedTasks = 0;
        urlToPing = config.host;
        traces = new ArrayList<>();
        jsonLog = new JSONArray();
        // rand is 0..99, so percent 0 never runs and percent 100 always runs. For example, percent
        // 5 runs about one call in twenty.
        int rand = new Random().nextInt(100);
        if (config.enabled && rand < config.percent) {
            new ExecutePingAsyncTask(MAX_TTL).execute();
        }
    }

    public void setLogTextView(Activity activity, TextView tw) {
        logTextView = tw;
        this.activity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logTextView.setText("");
            }
        });
    }

    private String parseIpFromPing(String pingOut) {
        if (pingOut.toLowerCase().contains(FROM_PING)) {
            pingOut = pingOut.substring(pingOut.toLowerCase().indexOf(FROM_PING) + 5);
            if (pingOut.contains(PARENTHESE_OPEN_PING)) {
                pingOut = pingOut.substring(pingOut.indexOf(PARENTHESE_OPEN_PING) + 1, pingOut.indexOf(PARENTHESE_CLOSE_PING));
            } else {
                pingOut = pingOut.substring(0, pingOut.indexOf("\n"));
                int lastChar = pingOut.contains(":") ? pingOut.indexOf(":") : pingOut.indexOf(" ");
                pingOut = pingOut.substring(0, lastChar);
            }
        } else {
            pingOut = pingOut.substring(pingOut.indexOf(PARENTHESE_OPEN_PING) + 1, pingOut.indexOf(PARENTHESE_CLOSE_PING));
        }
        return pingOut;
    }

    /**
     * The first parentheses of the ping header hold the resolved target IP. This is read only at
     * ttl 1 and compared with each hop to detect arrival. Returns "" when the output lacks "ping".
     */
    private String parseIpToPingFromPing(String pingOut) {
        if (pingOut.toLowerCase().contains(PING)) {
            pingOut = pingOut.substring(pingOut.indexOf(PARENTHESE_OPEN_PING) + 1, pingOut.indexOf(PARENTHESE_CLOSE_PING));
        } else {
            pingOut = "";
        }
        return pingOut;
    }


    /**
     * "time=" is 5 characters. Example: "time=12.3 ms" gives "12.3". Returns "" when absent.
     */
    private String parseTimeFromPing(String pingOut) {
        String rez = "";
        if (pingOut.contains(TIME_PING)) {
            pingOut = pingOut.substring(pingOut.indexOf(TIME_PING) + 5);
            int end = pingOut.indexOf(" ");
            rez = pingOut.substring(0, end);
        }
        return rez;
    }

    public boolean hasConnectivity() {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private class ExecutePingAsyncTask extends AsyncTask<Void, Void, String> {
        private boolean isCancelled;
        private int maxTtl;

        public ExecutePingAsyncTask(int maxTtl) {
            this.maxTtl = maxTtl;
        }

        @Override
        protected String doInBackground(Void... params) {
            String output;
            if (hasConnectivity()) {
                try {
                    output = launchPing(urlToPing);
                    TracerouteContainer tContainer;
                    // 100% loss without "exceed" means nothing replied at this TTL. The hop is
                    // stored as unsuccessful, carrying the last measured elapsedTime.
                    if (output.contains(UNREACHABLE_PING) && !output.contains(EXCEED_PING)) {
                        tContainer = new TracerouteContainer(traces.size(), "", output.toLowerCase().contains(FROM_PING) ? parseIpFromPing(output) : "", elapsedTime, false);
                    } else {
                        // At maxTtl the time comes from ping's own "time=" field; lower TTLs use
                        // wall time up to the reply line. A missing "time=" makes parseFloat
                        // throw, which lands in the catch below.
                        tContainer = new TracerouteContainer(traces.size(), "", parseIpFromPing(output), ttl == maxTtl ? Float.parseFloat(parseTimeFromPing(output)) : elapsedTime, true);
                    }
                    // The reverse lookup may block on DNS. It runs on the background thread.
                    if (!tContainer.ip.isEmpty()) {
                        InetAddress inetAddress = InetAddress.getByName(tContainer.ip);
                        String hostName = inetAddress.getHostName();
                        String canonicalHostName = inetAddress.getCanonicalHostName();
                        tContainer.hostname = hostName;
                        tContainer.canonicalHostname = canonicalHostName;
                    }
                    traces.add(tContainer);
                    jsonLog.put(tContainer.getJSON());
                    if (activity != null) {
                        final TracerouteContainer trace = tContainer;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logTextView.append(trace.toString());
                                logTextView.append("\n");

                            }
                        });
                    }
                } catch (Exception e) {
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onException(e);
                            }
                        });
                    }
                    // An empty result makes onPostExecute skip scheduling, ending the chain.
                    return "";
                }
            } else {
                output = "no connection";
            }
            return output;
        }

        /**
         * @return ping output
         */
        @SuppressLint("NewApi")
        private String launchPing(String url) throws Exception {
            // Empty hosts and hosts starting with '-' are refused, so the host is never read by
            // ping as an option.
            if (url == null || url.trim().isEmpty() || url.trim().startsWith("-")) {
                throw new IllegalArgumentException();
            }
            // Sends one packet with TTL set to the current hop number. The router at that distance
            // answers with "Time to live exceeded".
            String[] cmd = {"ping", "-c", "1", "-t", String.valueOf(ttl), url.trim()};
            String line = "";
            long start = System.nanoTime();
            // The timeout is armed before the process starts. After TIMEOUT ms it cancels this
            // task if finishedTasks still equals the ttl captured now.
            new TimeOutAsyncTask(this, ttl).execute();
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String ret = "";
            while ((line = in.readLine()) != null) {
                ret += line + "\n";
                if (line.toLowerCase().contains(FROM_PING)) {
                    long end = System.nanoTime();
                    // Milliseconds until the reply line. The previous value is kept if no "from"
                    // line appears.
                    elapsedTime = (end - start) / 1e6f;
                }
            }
            process.destroy();

            // Empty output is treated as failure and ends the chain through the catch.
            if (ret.equals("")) {
                throw new IllegalArgumentException();
            }
            if (ttl == 1) {
                ipToPing = parseIpToPingFromPing(ret);
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String output) {
            // A task cancelled by the timeout ends the chain without scheduling another ping.
            if (!isCancelled)
                try {
                    if (!"".equals(output) && !"no connection".equals(output)) {
                        TracerouteContainer tContainer = null;
                        if (traces.size() > 0) {
                            tContainer = traces.get(traces.size() - 1);
                        }
                        // The target was reached or retries ran out. Below maxTtl, the last hop is
                        // dropped and the ping repeated at maxTtl, which goes straight to the
                        // target and records ping's own time. At maxTtl the run finishes and the
                        // log is sent.
                        if (((tContainer != null) && tContainer.ip.equals(ipToPing)) || attempts == MAX_ATTEMPTS) {
                            if (ttl < maxTtl) {
                                ttl = maxTtl;
                                traces.remove(traces.size() - 1);
                                new ExecutePingAsyncTask(maxTtl).execute();
                            } else {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            logTextView.append("finished");
                                        }
                                    });
                                }
                                // Network access must stay off the main thread, where
                                // onPostExecute runs.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendTraceroute();
                                    }
                                }).start();
                            }
                        } else if ((tContainer != null) && !tContainer.isSuccessful && (attempts < MAX_ATTEMPTS)) {
                            attempts++;
                            traces.remove(traces.size() - 1);
                            new ExecutePingAsyncTask(maxTtl).execute();
                        } else {
                            // A hop that replied resets the retry count and moves on to the next
                            // TTL.
                            attempts = 1;
                            if (ttl < maxTtl) {
                                ttl++;
                                new ExecutePingAsyncTask(maxTtl).execute();
                            }
                        }
                    }
                    // Counts completed hops; the timeout compares this count against its captured
                    // ttl.
                    finishedTasks++;
                } catch (Exception e) {
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onException(e);
                            }
                        });
                    }
                }
            super.onPostExecute(output);
        }

        private void onException(Exception e) {
            e.printStackTrace();
            if (e instanceof IllegalArgumentException) {
            } else {
            }
            finishedTasks++;
        }

        public void setCancelled(boolean isCancelled) {
            this.isCancelled = isCancelled;
        }
    }

    public class TracerouteContainer implements Serializable {

        private int iter;
        private String hostname;
        private String ip;
        private String canonicalHostname;
        private float ms;
        private boolean isSuccessful;

        public TracerouteContainer(int iteration, String hostname, String ip, float ms, boolean isSuccessful) {
            this.iter = iteration;
            this.hostname = hostname;
            this.ip = ip;
            this.ms = ms;
            this.isSuccessful = isSuccessful;
        }

        @Override
        public String toString() {
            // Hops without a reply print "*" instead of a time. The name is left out when it
            // equals the IP.
            return isSuccessful ? iter + " " + ip + (ip.equals(hostname) ? " " : " (" + hostname + ") ") + ms + " ms" :
                    iter + " " + ip + (ip.equals(hostname) ? " " : " (" + hostname + ") ") + " *";
        }

        /**
         * Returns null if building the object fails.
         */
        public JSONObject getJSON() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("success", isSuccessful);
                jsonObject.put("ip", ip);
                jsonObject.put("host", hostname);
                jsonObject.put("ping", ms);
                jsonObject.put("canonicalHost", canonicalHostname);
                return jsonObject;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private class TimeOutAsyncTask extends AsyncTask<Void, Void, Void> {

        private ExecutePingAsyncTask task;
        private int ttlTask;

        public TimeOutAsyncTask(ExecutePingAsyncTask task, int ttlTask) {
            this.task = task;
            this.ttlTask = ttlTask;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Created inside onPostExecute on the main thread, so the timeout runs there.
            if (handlerTimeout == null) {
                handlerTimeout = new Handler();
            }
            // Only one timeout is pending at a time; arming a new one removes the previous one.
            if (runnableTimeout != null)
                handlerTimeout.removeCallbacks(runnableTimeout);
            runnableTimeout = new Runnable() {
                @Override
                public void run() {
                    if (task != null && ttlTask == finishedTasks) {
                        task.setCancelled(true);
                        task.cancel(true);
                    }
                }
            };
            handlerTimeout.postDelayed(runnableTimeout, TIMEOUT);
            super.onPostExecute(aVoid);
        }
    }


    private void sendTraceroute() {
        try {
            URL url = new URL(config.urlToResult);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            // The whole jsonLog is sent as one UTF-8 JSON body.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(jsonLog.toString());
            writer.flush();
            writer.close();
            os.close();
            conn.connect();
            conn.getResponseCode();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class Config implements IJsonConfig {
        static final int PING = 0;
        static final int TRACE = 1;
        static final int HANDSHAKE = 2;

        boolean enabled;
        int percent;
        String host;
        String command;
        String urlToResult;

        /**
         * Builds a new instance from the TRACEROUTE_DIAG JSON. The returned object, not this one,
         * holds the values.
         */
        public Config get() {
            return drug.vokrug.system.Config.TRACEROUTE_DIAG.objectFromJson(Config.class);
        }

        @Override
        public boolean validate() {
            return true;
        }
    }
}
