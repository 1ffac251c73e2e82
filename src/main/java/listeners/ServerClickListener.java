package listeners;

import android.view.View;

import com.google.gson.Gson;

import app.GameModeSettings;
import ui.adapter.ServerAdapter;
import z.service.netoptimizer.model.Server;

/**
 * A tap on a server of the list makes it the net optimizer's server: its position
 * (netOptimizerServerPosition) and the server itself (selectedDNSServer, Gson) are saved.
 */
public final class ServerClickListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    public final Server server;
    public final int position;

    public ServerClickListener(ServerAdapter adapter, Server server, int position) {
        this.adapter = adapter;
        this.server = server;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GameModeSettings settings = (GameModeSettings) adapter.source;
        settings.editor.putInt("netOptimizerServerPosition", position)
                .putString("selectedDNSServer", new Gson().toJson(server))
                .apply();
        adapter.notifyDataSetChanged();
    }
}
