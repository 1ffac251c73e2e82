package app.panel;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.R;
import app.adapter.ItemAdapter;
import app.drarario.tasks.RecorderTask;
import app.util2.StorageLocations;
import storage.ScreenshotItem;
import work.WorkManagerLock;

/**
 * The recorder page's video tab: the recorded videos of every storage, scanned in the background
 * by RecorderTask, with a text when there are none.
 */
public final class VideoPanel extends Fragment {
    public ItemAdapter adapter;
    public View emptyView;
    public ArrayList videos = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recorder_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rec_list);
        TextView empty = view.findViewById(R.id.rec_list_empty);
        empty.setText(R.string.rec_tab_empty_videos);
        this.emptyView = empty;
        Context context = requireContext();
        // The lock carries this panel to the rows' click listeners (options dialog, player).
        this.adapter = new ItemAdapter(context, new ArrayList(), new WorkManagerLock(this, 0), 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVideos();
    }

    /** Scans the videos folder of every storage; RecorderTask fills the list when done. */
    public void loadVideos() {
        Context context = getContext();
        if (context == null || this.adapter == null) {
            return;
        }
        ArrayList<ScreenshotItem> folders = new ArrayList<>();
        // StorageVolume.getDirectory exists from API 30; older releases use the reflective listing.
        ArrayList volumes = Build.VERSION.SDK_INT >= 30 ? StorageLocations.listVolumes(context) : StorageLocations.listVolumesLegacy(context);
        for (Object volume : volumes) {
            ScreenshotItem item = (ScreenshotItem) volume;
            folders.add(new ScreenshotItem(item.storageType, item.videosPath()));
        }
        new RecorderTask(folders, new AdCallbackTask(this, 0)).execute(context);
    }
}
