package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.GameModeSettings;
import app.R;
import app.ads.BrightnessHolder;
import app.drarario.tasks.MediaLoaderTask;
import app.rewards.ClickHandler;
import app.ui.GameLauncher;
import app.ui.click.DelegatingTextWatcher;
import app.drarario.tasks.RecorderTask;
import app.ui.netoptimizer.NetOptimizerFragment;
import app.ui.netoptimizer.UpdateResultListener;
import ui.adapter.ServerAdapter;
import z.activity.MainActivity;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * The launcher page's app picker: lists the installed apps (games first, MediaLoaderTask type 2)
 * with a switch each and a search field. The apps switched on become the page's game grid when the
 * sheet closes. Boost and report buttons go through ClickHandler kind 2.
 */
public class AppPickerDialogFragment extends BottomSheetDialogFragment {
    public MainActivity mainActivity;
    public NetOptimizerFragment optimizerFragment;
    public GameLauncher launcher;
    /** Every listed app; the adapter shows the ones matching the search. */
    public final ArrayList<AppInfo> selectedApps = new ArrayList<>();
    /** The apps chosen before, switched on again once the list is loaded. */
    public ArrayList<AppInfo> filteredApps;
    public boolean selectionChanged = false;
    public ServerAdapter adapter;
    public View closeButton;
    public View countView;
    public View emptyLayout;
    public View progressIndicator;
    public RecyclerView recyclerView;
    public TextView titleView;

    public AppPickerDialogFragment() {
    }

    public AppPickerDialogFragment(MainActivity mainActivity, NetOptimizerFragment optimizerFragment, GameLauncher launcher) {
        this.mainActivity = mainActivity;
        this.optimizerFragment = optimizerFragment;
        this.launcher = launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.netopt_dialog_app_picker, container, false);
        if (mainActivity == null) {
            mainActivity = (MainActivity) requireActivity();
        }
        titleView = root.findViewById(R.id.netopt_picker_title);
        closeButton = root.findViewById(R.id.netopt_picker_close);
        progressIndicator = root.findViewById(R.id.netopt_picker_progress);
        countView = root.findViewById(R.id.netopt_picker_no_match);
        emptyLayout = root.findViewById(R.id.netopt_picker_empty);
        recyclerView = root.findViewById(R.id.netopt_picker_list);
        View boostButton = root.findViewById(R.id.netopt_picker_boost);
        View reportButton = root.findViewById(R.id.netopt_picker_report);
        EditText search = root.findViewById(R.id.netopt_picker_search);

        filteredApps = GameModeSettings.getInstance().getSelectedApps();
        adapter = new ServerAdapter(selectedApps, mainActivity, new BrightnessHolder(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        recyclerView.setAdapter(adapter);
        search.addTextChangedListener(new DelegatingTextWatcher(this, 2));

        ClickHandler clickHandler = new ClickHandler(2, boostButton, this, reportButton);
        closeButton.setOnClickListener(clickHandler);
        boostButton.setOnClickListener(clickHandler);
        reportButton.setOnClickListener(clickHandler);

        new MediaLoaderTask(this).start(mainActivity);
        return root;
    }

    /**
     * Once the list has loaded, the apps switched on are saved and shown in the page's grid.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!selectionChanged || optimizerFragment == null) {
            return;
        }
        ArrayList<AppInfo> chosen = new ArrayList<>();
        for (AppInfo app : selectedApps) {
            if (app.isSelected()) {
                chosen.add(app);
            }
        }
        new RecorderTask(optimizerFragment, new UpdateResultListener(optimizerFragment)).start(chosen);
    }
}
