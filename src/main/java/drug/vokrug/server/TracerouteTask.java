package drug.vokrug.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * One traceroute run of TraceroutePing on a background thread: a first ping names the
 * destination's address, then pings with a growing TTL name each hop until the destination
 * answers or maxTtl is reached; each hop goes to the traces and the JSON log, and the log is then
 * sent.
 */
class TracerouteTask {

    private final TraceroutePing owner;
    private final int maxTtl;

    TracerouteTask(TraceroutePing owner, int maxTtl) {
        this.owner = owner;
        this.maxTtl = maxTtl;
    }

    void execute() {
        new Thread(this::run, "Traceroute").start();
    }

    private void run() {
        try {
            // The first ping, run at the full maxTtl, gives the destination's address, which ends
            // the hop loop below.
            owner.ipToPing = owner.parseIpToPingFromPing(ping(owner.urlToPing, maxTtl));
            // The loop counter is owner.ttl itself, so the owner sees the current hop while the
            // loop runs.
            for (owner.ttl = 1; owner.ttl <= maxTtl; owner.ttl++) {
                final long start = System.nanoTime();
                final String result = ping(owner.urlToPing, owner.ttl);
                // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5 ms.
                owner.elapsedTime = (System.nanoTime() - start) / 1000000f;
                final TraceroutePing.TracerouteContainer hop;
                // No output, or total loss with no time-exceeded reply, means the hop did not
                // answer and it is recorded as *.
                if (result.isEmpty() || (result.contains("100%") && !result.contains("exceed"))) {
                    hop = owner.new TracerouteContainer(owner.ttl, "*", "*", 0, false);
                } else {
                    final String ip = owner.parseIpFromPing(result);
                    final String time = owner.parseTimeFromPing(result);
                    // When the output carries no time, the measured duration of the whole ping is
                    // used.
                    final float ms = time.isEmpty() ? owner.elapsedTime : Float.parseFloat(time);
                    hop = owner.new TracerouteContainer(owner.ttl, ip, ip, ms, true);
                }
                owner.traces.add(hop);
                if (hop.getJSON() != null) {
                    owner.jsonLog.put(hop.getJSON());
                }
                // The loop stops once a hop answers from the destination's own address; otherwise
                // it runs to maxTtl.
                if (hop.isSuccessful && hop.ip.equals(owner.ipToPing)) {
                    break;
                }
            }
            // Reached only when nothing throws; after an exception the trace is printed and no log
            // is sent.
            owner.finishedTasks++;
            owner.sendTraceroute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The output of one "ping -c 1 -t ttl host"; empty when ping cannot run.
     */
    private static String ping(String host, int ttl) {
        final StringBuilder out = new StringBuilder();
        try {
            final Process process = new ProcessBuilder("ping", "-c", "1", "-t", String.valueOf(ttl), host)
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            process.waitFor();
        } catch (Exception e) {
            return "";
        }
        return out.toString();
    }
}
