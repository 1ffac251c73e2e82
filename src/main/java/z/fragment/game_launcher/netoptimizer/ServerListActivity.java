/*
 * Lists network servers in a vertical RecyclerView. onCreate checks the required views, wires the
 * back view to a ClickDispatcher, and attaches a ServerAdapter over the servers list. It then
 * starts a RecorderTask on the servers returned by Server.loadServers. A menu item clears the
 * list.
 */
package z.fragment.game_launcher.netoptimizer;

import ui.adapter.ServerAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.click.ClickDispatcher;

import java.util.ArrayList;

import app.drarario.tasks.RecorderTask;

import views.ViewFinder;

import app.GameModeSettings;
import z.service.netoptimizer.model.Server;

public class ServerListActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public RecyclerView serverList;
    public LinearProgressIndicator progressIndicator;
    public GameModeSettings prefs;
	public ServerAdapter serverAdapter;
    /**
     * The adapter is given this same list, so changes made here are what it displays; the list is
     * final, so that reference never changes.
     */
    public final ArrayList<Server> servers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = GameModeSettings.getInstance();
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558491, null, false);
        // This view is used only as a click target, so it is kept as a plain View.
        View back = (TextView) ViewFinder.findChildViewById(view, 2131361951);
        if (back == null) throw missingView(view, 2131361951);
        LinearProgressIndicator indicator = (LinearProgressIndicator) ViewFinder.findChildViewById(view, 2131362758);
        if (indicator == null) throw missingView(view, 2131362758);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362782);
        if (recyclerView == null) throw missingView(view, 2131362782);
        setContentView((LinearLayout) view);
        serverList = recyclerView;
        progressIndicator = indicator;
        back.setOnClickListener(new ClickDispatcher(this, 19));
		serverAdapter = new ServerAdapter(this, servers, this);
		serverList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        serverList.setAdapter(serverAdapter);
		var recorderTask = new RecorderTask(this);
        recorderTask.start(Server.loadServers(this));
    }

    // Error raised when a required view is absent from the inflated layout.
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131362786) {
			// Clearing alone does not refresh the rows already on screen; setting the adapter
			// again makes the RecyclerView rebind from the now-empty list.
			servers.clear();
            serverList.setAdapter(serverAdapter);
        } else if (item.getItemId() == android.R.id.home) {
            finish();            
        }
        return super.onOptionsItemSelected(item);
    }
}
