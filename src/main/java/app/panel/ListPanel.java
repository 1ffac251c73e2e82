/*
 * Shows the screenshots of each storage volume in a grid. onCreateView builds the views, the
 * adapter and the validator, and each onResume rebuilds the folder list and submits it, so the
 * grid is reloaded whenever the tab returns. ScreenshotDeletionCallback instances link the
 * launcher, the adapter and the validator back to this fragment.
 */
package app.panel;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.adapter.ItemAdapter;
import app.drarario.tasks.MediaLoaderTask;
import app.util2.StorageLocations;
import storage.ScreenshotItem;
import validation.AsyncValidator;

/**
 * The recorder page's screenshot tab: a three-column grid of the screenshots of every storage.
 * validator rescans the folders in snapshotRequest (also when a new snapshot is announced), and
 * launcher opens the viewer, whose deletion result updates the grid.
 */
public final class ListPanel extends Fragment {
    public ItemAdapter adapter;
    public View emptyView;
    public List items = new ArrayList();
    public AsyncValidator validator;
    public ArrayList<ScreenshotItem> snapshotRequest;
    /**
     * Registered while the fragment is constructed, because AndroidX throws if
     * registerForActivityResult is called after the fragment has been created.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ScreenshotDeletionCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recorder_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rec_list);
        TextView empty = view.findViewById(R.id.rec_list_empty);
        empty.setText(R.string.rec_tab_empty_screenshots);
        this.emptyView = empty;
        Context context = requireContext();
        this.adapter = new ItemAdapter(context, new ArrayList(), new ScreenshotDeletionCallback(this), 1);
        // ScreenshotSpanSizeLookup decides how many of the three columns each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new ScreenshotSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.validator = new MediaLoaderTask(new ScreenshotDeletionCallback(this), 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // Skips the scan when the fragment is detached or when onCreateView has not yet set the
        // validator.
        if (context == null || this.validator == null) {
            return;
        }
        ArrayList<ScreenshotItem> folders = new ArrayList<>();
        // StorageVolume.getDirectory exists from API 30; older releases use the reflective listing.
        ArrayList volumes = Build.VERSION.SDK_INT >= 30 ? StorageLocations.listVolumes(context) : StorageLocations.listVolumesLegacy(context);
        for (Object volume : volumes) {
            ScreenshotItem item = (ScreenshotItem) volume;
            // Each folder keeps its volume's storage type next to the screenshots path, so a
            // result can be traced back to its storage.
            folders.add(new ScreenshotItem(item.storageType, item.screenshotsPath()));
        }
        // Kept in a field so that a later rescan reuses the same folder list without listing the
        // volumes again.
        this.snapshotRequest = folders;
        this.validator.submit(this.snapshotRequest);
    }
}
