package serverping;

import java.util.List;

import app.drarario.tasks.RecorderTask;
import app.ping.PingCallback;
import z.fragment.game_launcher.netoptimizer.ServerListActivity;
import z.service.netoptimizer.ping.PingStats;
import z.service.netoptimizer.model.Server;

/**
 * Takes the ping of the server at index of the loaded list and puts the server, with its round-trip
 * time, into the server list screen at the same position. A server that cannot be reached keeps a
 * ping of 999.
 */
public final class ServerPingCallback implements PingCallback {
    public final RecorderTask task;
    public final int index;
    public final List servers;
    public final Server server;

    public ServerPingCallback(RecorderTask task, int index, List servers, String name, int flag, boolean active,
                              String host, String country, String city, String region, String provider,
                              String description) {
        this.task = task;
        this.index = index;
        this.servers = servers;
        Server loaded = (Server) servers.get(index);
        this.server = new Server(name, flag, active, host, country, city, region, provider, description);
        this.server.secondaryHost = loaded.secondaryHost;
        this.server.flagName = loaded.flagName;
        this.server.free = loaded.free;
    }

    @Override
    public void onError() {
        show(999);
    }

    @Override
    public void onResult(PingStats pingStats) {
        float average = pingStats.getAverageTime();
        show(average < 0 ? 999 : Math.round(average));
    }

    public void show(int latency) {
        server.latency = latency;
        ServerListActivity activity = (ServerListActivity) task.source;
        int position = Math.min(index, activity.servers.size());
        activity.servers.add(position, server);
        activity.serverAdapter.notifyItemInserted(position);
        task.publishProgress((index + 1) * 100 / servers.size());
    }
}
