package appitem;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.rewards.RewardPlanAdapter;
import usagestats.ActivityResultListener;
import z.fragment.game_activity.GameActivityDetailActivity;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * Opens the usage details of the app in the clicked row; coming back refreshes the usage page
 * through its result listener.
 */
public final class AppClickListener implements View.OnClickListener {
    public final RewardPlanAdapter adapter;
    public final int position;
    public final AppItemViewHolder holder;

    public AppClickListener(RewardPlanAdapter adapter, int position, AppItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AppInfo app = (AppInfo) ((ArrayList) adapter.items).get(position);
        ActivityResultListener listener = (ActivityResultListener) adapter.lastHolder;
        Intent intent = new Intent(view.getContext(), GameActivityDetailActivity.class);
        intent.putExtra("game", app);
        listener.fragment.permissionLauncher.launch(intent);
    }
}
