/*
 * Shows the apps selected in GameModeSettings, or a permission prompt when usage access has not
 * been granted. onCreateView binds the layout and calls updateContent, which chooses between the
 * list and the prompt. onResume then reloads the selected apps into the adapter and toggles the
 * empty-state text. Results from activities started through permissionLauncher call updateContent
 * again, so the screen follows changes in access. mainActivity must be set before either access
 * check runs, which onAttach and onCreate ensure.
 */
package usagestats;

import app.rewards.RewardPlanAdapter;

import app.ui.click.ClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import layouts.SheetState;

import appbar.ToolbarBinding;

import views.ViewFinder;

import app.GameModeSettings;
import app.R;
import z.activity.MainActivity;

public final class AppUsageFragment extends Fragment {
    public RewardPlanAdapter adapter;
    public GameModeSettings appRepository;
    public ToolbarBinding binding;
    public TextView emptyText;
    public RelativeLayout permissionLayout;
    public MainActivity mainActivity;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment starts, as androidx requires.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this));
    public RecyclerView recyclerView;
    public ArrayList usageList;

    public final void updateContent() {
        // the list needs the usage stats permission
        if (com.google.android.play.core.appupdate.b_2.hasUsageAccess(mainActivity)) {
            // The spacing decoration is added only once, so repeated calls do not stack extra
            // padding.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new ItemSpacingDecoration());
            }
            // Each call made with access granted replaces the old adapter with a new one; onResume
            // assigns its items.
            RewardPlanAdapter appUsageAdapter = new RewardPlanAdapter(mainActivity, new ActivityResultListener(this));
            adapter = appUsageAdapter;
            recyclerView.setAdapter(appUsageAdapter);
            permissionLayout.setVisibility(View.GONE);
        } else {
            ((TextView) ((SheetState) binding.data).titleText).setText("App Usage Stats Permission");
            ((TextView) ((SheetState) binding.data).messageText).setText("Permission is required to read app and game usage details");
            ((com.google.android.material.button.MaterialButton) ((SheetState) binding.data).actionButton)
                    .setOnClickListener(new ClickDispatcher(this, 15));
            permissionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unconditional, so the host activity must be a MainActivity.
        mainActivity = (MainActivity) getActivity();
        appRepository = GameModeSettings.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(2131558547, null, false);
        // id is updated before each lookup, so the exception below names the first required view
        // that is missing.
        int id = R.id.emptyText;
        TextView emptyText = (TextView) ViewFinder.findView(root, id);
        if (emptyText != null) {
            id = R.id.include_permission;
            View includePermission = ViewFinder.findView(root, id);
            if (includePermission != null) {
                SheetState permissionLayout = SheetState.bind(includePermission);
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(root, id);
                if (recyclerView != null) {
                    // binding.data holds the permission SheetState, which updateContent reads
                    // from.
                    binding = new ToolbarBinding((FrameLayout) root, emptyText, permissionLayout, recyclerView);
                    this.permissionLayout = (RelativeLayout) permissionLayout.root;
                    this.emptyText = emptyText;
                    this.recyclerView = recyclerView;

                    // The views are stored in fields first because updateContent uses them.
                    updateContent();
                    return (FrameLayout) binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (com.google.android.play.core.appupdate.b_2.hasUsageAccess(mainActivity)) {
            // The list returned here must not be null, because isEmpty is called on it below.
            usageList = appRepository.getSelectedApps();

            if (adapter != null) {
                adapter.items = usageList;
                adapter.notifyDataSetChanged();
            }

            if (usageList.isEmpty()) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }

}
