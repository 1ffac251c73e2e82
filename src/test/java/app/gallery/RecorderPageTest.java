package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import app.GameModeSettings;
import app.HostStorage;
import app.R;
import app.panel.ListPanel;
import app.panel.ScreencastSettingsFragment;
import app.panel.VideoPanel;
import app.screencast.VideoViewHolder;
import app.storageoptions.FeatureDialog;
import z.activity.MainActivity;
import z.fragment.game_recorder.model.Screenshot;

/** The Recorder page of the main screen: its storage settings, video list and screenshot list. */
@RunWith(RobolectricTestRunner.class)
public class RecorderPageTest {
    private MainActivity main;

    private MainTabsFragment openRecorder() {
        this.main = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.main.findViewById(R.id.nav_recorder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return this.main.panelFragment;
    }

    /** Lets the background scans finish and their results reach the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sdCardRowCanBeChosenAndTheVideoFolderFollowsIt() {
        HostStorage.addPrimaryVolume();
        File sd = HostStorage.addVolume("sdcard", new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard"), false);
        MainTabsFragment page = openRecorder();
        page.tabLayout.getTabAt(1).view.performClick();
        ScreencastSettingsFragment settings = page.settingsFragment;
        settings.videosStorageRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (FeatureDialog) settings.getChildFragmentManager().findFragmentByTag("this");
        ViewGroup custom = dialog.requireDialog().findViewById(androidx.appcompat.R.id.custom);
        ListView rows = (ListView) custom.getChildAt(0);
        View internal = rows.getAdapter().getView(0, null, rows);
        View card = rows.getAdapter().getView(1, null, rows);
        assertEquals("Internal", ((TextView) internal.findViewById(2131362944)).getText().toString());
        assertEquals("External", ((TextView) card.findViewById(2131362944)).getText().toString());
        assertTrue(((RadioButton) internal.findViewById(2131362027)).isChecked());
        assertFalse(((RadioButton) card.findViewById(2131362027)).isChecked());

        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EXTERNAL", GameModeSettings.getInstance().prefs.getString("screencastVideosStorage", null));
        assertEquals(sd.getAbsolutePath() + "/Movies/gaming_records", settings.videosStorageText.getText().toString());
    }

    @Test
    public void moveOnAOneVolumeDeviceLeavesTheVideoWhereItIs() throws Exception {
        File folder = new File(HostStorage.addPrimaryVolume(), "Movies/gaming_records");
        folder.mkdirs();
        File clip = new File(folder, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DATE, "20240105T101500.000Z");
        VideoPanel videos = openRecorder().videoFragment;
        await(() -> videos.videos.size() == 1);

        int row = videos.adapter.items.indexOf(videos.videos.get(0));
        VideoViewHolder holder = (VideoViewHolder) ((RecyclerView) videos.requireView()
                .findViewById(R.id.rec_list)).findViewHolderForAdapterPosition(row);
        holder.moreIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) videos.getChildFragmentManager().findFragmentByTag("clip.mp4");
        options.requireView().findViewById(R.id.rec_video_move).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(clip.exists());
        assertTrue(videos.adapter.items.contains(videos.videos.get(0)));
        assertEquals("No other storage to move to", ShadowToast.getTextOfLatestToast());
    }

    /** With the native graphics the start uses, BitmapFactory reads each file's bounds. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotsInTheScreenshotFolderAreListed() throws Exception {
        File folder = new File(HostStorage.addPrimaryVolume(), "Pictures/gaming_records");
        folder.mkdirs();
        for (String name : new String[]{"shot1.png", "shot2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        openRecorder();
        // Below API 34 the Recorder page shows this list as its Screenshot tab; the host runs API
        // 35, where the page drops that tab, so the list is added to the main screen as the tab's
        // pager would add it.
        ListPanel screenshots = new ListPanel();
        this.main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screenshots).commitNow();
        await(() -> screenshots.items.size() == 2);
        assertEquals(8, ((Screenshot) screenshots.items.get(0)).width);
        assertEquals(View.GONE, screenshots.emptyView.getVisibility());
    }
}
