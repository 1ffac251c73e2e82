/*
 * Drives the Recorder page of MainActivity under Robolectric. The helpers open the page or its
 * settings tab and wait for background scans by polling with main-looper idles. They also supply
 * what the host lacks: the screen-capture consent result, a running-service entry, encoder input
 * frames, and storage volumes with files in them. The screen and main fields are set by
 * openRecorder and read by the later helpers. Settings are checked through the GameModeSettings
 * prefs instance that the app itself reads.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.GameModeSettings;
import app.HostStorage;
import app.R;
import app.mediaoptions.FeatureDialogLauncher;
import app.panel.ListPanel;
import app.panel.ScreencastSettingsFragment;
import app.panel.VideoPanel;
import app.screencast.VideoViewHolder;
import app.storageoptions.FeatureDialog;
import dialogs.OptionPickerDialog;
import overlay.PanelOverlayState;
import screencast.dialog.ScreencastQualityDialog;
import z.activity.MainActivity;
import z.fragment.game_recorder.activity.ScreenshotViewActivity;
import z.fragment.game_recorder.model.Screenshot;
import z.fragment.game_recorder.model.Video;
import z.service.screencast.ScreencastService;

/**
 * The Recorder page of the main screen: recording through ScreencastService, its settings, the
 * video list and the screenshot list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderPageTest {
    /**
     * Set by openRecorder; recreate swaps the activity inside this controller, so after a recreate
     * screen.get() and not main is the live screen.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    /**
     * Adds no storage volume itself; tests that need the video folder scanned add one before
     * calling.
     */
    private MainTabsFragment openRecorder() {
        this.screen = Robolectric.buildActivity(MainActivity.class).setup();
        this.main = this.screen.get();
        this.main.findViewById(R.id.nav_recorder).performClick();
        // Idles so the Recorder fragment transaction has run before panelFragment is read.
        idle();
        return this.main.panelFragment;
    }

    private ScreencastSettingsFragment openSettings() {
        HostStorage.addPrimaryVolume();
        MainTabsFragment page = openRecorder();
        // Tab index 1 opens the page's settings fragment, which is returned once the tab switch
        // has been idled through.
        page.tabLayout.getTabAt(1).view.performClick();
        idle();
        return page.settingsFragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background scans finish and their results reach the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about 5 s in all, idling each round so
        // results posted to the main looper get delivered.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more after the loop, so a condition that never held fails the test here
        // instead of in a later, less clear assertion.
        assertTrue(done.getAsBoolean());
    }

    /** The stored settings, as the screens read them. */
    private static SharedPreferences prefs() {
        // The same SharedPreferences the screens use, so values written by the dialogs are visible
        // without reloading.
        return GameModeSettings.getInstance().prefs;
    }

    /** A short video file with the recording date its metadata gives. */
    private static File video(File folder, String name) throws IOException {
        folder.mkdirs();
        File clip = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // Four bytes are enough because nothing decodes the file.
            out.write(new byte[]{0, 0, 0, 24});
        }
        // Metadata is keyed by absolute path, which must match the path the app reads.
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DATE, "20240105T101500.000Z");
        return clip;
    }

    private static VideoViewHolder firstVideoRow(VideoPanel videos) {
        // Positions in the adapter can differ from indices in the videos list, so the row is found
        // by looking the video up among the adapter's items.
        int row = videos.adapter.items.indexOf(videos.videos.get(0));
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; the first
        // video's row is on screen in these tests.
        return (VideoViewHolder) ((RecyclerView) videos.requireView().findViewById(R.id.rec_list))
                .findViewHolderForAdapterPosition(row);
    }

    /** Opens the options of the first listed video and taps one of them. */
    private static void tapVideoOption(VideoPanel videos, int option) {
        firstVideoRow(videos).moreIcon.performClick();
        idle();
        // The options dialog is added under the video's name as its fragment tag, which also lets
        // a test find it again after recreation.
        DialogFragment options = (DialogFragment) videos.getChildFragmentManager()
                .findFragmentByTag(((Video) videos.videos.get(0)).name);
        options.requireView().findViewById(option).performClick();
        idle();
    }

    /**
     * What the system's screen-capture consent screen returns: the projection token it grants,
     * here one that accepts every call, as Robolectric has no projection service.
     */
    private static Intent systemConsent() {
        Binder token = new Binder();
        // With the interface attached, queryLocalInterface returns IMediaProjection.Default, whose
        // methods just return defaults, so projection calls made through the token succeed without
        // a system service.
        token.attachInterface(new IMediaProjection.Default(), IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // The key under which the platform reads the projection binder out of a consent result.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    /**
     * Taps Start recording with "display over other apps" allowed and answers the consent request;
     * returns the service start that the page asked for.
     */
    private Intent recordWithConsent(MainTabsFragment page, Intent consent) {
        // With overlays allowed, the tap goes on to ask for capture consent.
        ShadowSettings.setCanDrawOverlays(true);
        page.fab.performClick();
        // The request is started for a result; the package check shows it targets the system UI's
        // consent screen and not one of the app's own screens.
        Intent request = shadowOf(this.main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.systemui", request.getComponent().getPackageName());
        // Hands the consent back through the activity's result path, as the system does once the
        // user accepts.
        shadowOf(this.main).receiveResult(request, Activity.RESULT_OK, consent);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    private static ScreencastService run(Intent start) {
        // The service is only recorded as started, so it is built by hand; startCommand(0, 1) runs
        // onStartCommand with flags 0 and start id 1 on the captured intent.
        ScreencastService service = Robolectric.buildService(ScreencastService.class, start).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    /**
     * Stands in for the screen: under Robolectric the virtual display draws nothing into the
     * encoder's surface, so one frame is queued at the encoder's input instead.
     */
    private static void screenDrawsAFrame(MediaCodec encoder) {
        // Fills input buffer 0 and queues 4 bytes at presentation time 0; the byte count matches
        // the file length asserted after the stop.
        encoder.getInputBuffer(0).put(new byte[]{0, 0, 0, 1});
        encoder.queueInputBuffer(0, 0, 4, 0, 0);
        idle();
    }

    @Test
    public void recordButtonStartsScreencastServiceWithTheConsentAndStopsIt() {
        HostStorage.addPrimaryVolume();
        MainTabsFragment page = openRecorder();
        Intent consent = systemConsent();
        Intent start = recordWithConsent(page, consent);
        assertEquals(new ComponentName(this.main, ScreencastService.class), start.getComponent());
        // assertSame checks the very consent intent object is passed on under "data", not a copy.
        assertSame(consent, start.getParcelableExtra("data"));

        ScreencastService service = run(start);
        // State 1 goes with "Stop recording" on the button and 0 with "Start recording", as the
        // assertions pair them.
        assertEquals(1, ScreencastService.state);
        assertEquals("Screen recorder", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        assertEquals("Stop recording", page.fab.getText().toString());

        // The system lists the app's own running service, which Robolectric leaves to the host.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = start.getComponent();
        // Registered before the second tap, so the app's query of running services finds
        // ScreencastService.
        shadowOf(this.main.getSystemService(ActivityManager.class)).setServices(List.of(running));
        page.fab.performClick();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, ScreencastService.state);
        assertEquals("Start recording", page.fab.getText().toString());
    }

    @Test
    public void recordingControlsPauseResumeAndStopAndTheSavedVideoIsListed() throws Exception {
        HostStorage.addPrimaryVolume();
        MainTabsFragment page = openRecorder();
        ScreencastService service = run(recordWithConsent(page, systemConsent()));
        // Overlay controls, encoder and output path are taken from the live service's fields to
        // drive the recording and observe it.
        PanelOverlayState controls = service.overlay;
        MediaCodec encoder = service.muxer.videoEncoder.codec;
        String path = service.recordingPath;
        assertEquals("Recording", controls.statusText.getText().toString());

        controls.toggleButton.performClick();
        assertEquals("Paused", controls.statusText.getText().toString());
        screenDrawsAFrame(encoder);
        // A frame queued while paused must not reach the file, so its length is still 0.
        assertEquals(0, new File(path).length());

        controls.toggleButton.performClick();
        assertEquals("Recording", controls.statusText.getText().toString());
        screenDrawsAFrame(encoder);
        // Registered before the stop so the scan that follows the save reads a date and frame rate
        // for the new file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DATE, "20240105T101500.000Z");
        // Capture frame rates are stored as decimals.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, "30.0");
        controls.stopButton.performClick();
        idle();
        assertEquals("Ready", controls.statusText.getText().toString());
        assertEquals(0, ScreencastService.state);
        // Only the 4 bytes of the frame queued while recording reach the file.
        assertEquals(4, new File(path).length());
        // The adapter can hold non-Video items, so the saved file is matched by type and then by
        // path.
        await(() -> page.videoFragment.adapter.items.stream()
                .anyMatch(item -> item instanceof Video && ((Video) item).path.equals(path)));

        // Close is a separate control from stop; only close makes the service stop itself.
        controls.closeButton.performClick();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void mediaDialogStoresTheChosenRowAndShowsIt() {
        ScreencastSettingsFragment settings = openSettings();
        settings.mediaRow.performClick();
        idle();
        // The settings fragment shows each of its dialogs under the tag "this" in its child
        // fragment manager.
        FeatureDialogLauncher dialog = (FeatureDialogLauncher) settings.getChildFragmentManager().findFragmentByTag("this");
        // performItemClick with no row view picks position 1 with id 1; the pref stores the
        // position and the row shows its label.
        dialog.listView.performItemClick(null, 1, 1);
        idle();
        assertEquals(1, prefs().getInt("screencastRecordingMedia", -1));
        assertEquals("Video only", settings.mediaText.getText().toString());
    }

    @Test
    public void qualityDialogStoresTheChosenResolutionAndShowsIt() {
        ScreencastSettingsFragment settings = openSettings();
        settings.resolutionRow.performClick();
        idle();
        ListView rows = ((ScreencastQualityDialog) settings.getChildFragmentManager().findFragmentByTag("this")).listView;
        // getView builds the row for position 4 straight from the adapter, so the row's own click
        // listener runs without the list being laid out.
        View row = rows.getAdapter().getView(4, null, rows);
        assertEquals("480p SD", ((TextView) row.findViewById(R.id.text)).getText().toString());
        row.performClick();
        idle();
        assertEquals("480p", prefs().getString("screencastVideoResolution", null));
        assertEquals("480p", settings.resolutionText.getText().toString());
    }

    @Test
    public void settingsDialogsStillStoreTheirChoiceAfterTheScreenIsRecreated() {
        // Three dialogs are left open across the recreate; the fragment manager restores them, and
        // each restored one must still write its choice.
        openSettings().mediaRow.performClick();
        main.panelFragment.settingsFragment.resolutionRow.performClick();
        main.panelFragment.settingsFragment.videosStorageRow.performClick();
        idle();
        screen.recreate();
        idle();
        // After recreate, the controller holds a new activity and fragments, so the settings
        // fragment is looked up again.
        ScreencastSettingsFragment settings = screen.get().panelFragment.settingsFragment;
        for (Fragment dialog : settings.getChildFragmentManager().getFragments()) {
            // Restored dialogs are told apart by type; any other one is the storage dialog, whose
            // list is the first child of the alert dialog's custom frame.
            if (dialog instanceof FeatureDialogLauncher media) {
                media.listView.performItemClick(null, 1, 1);
            } else if (dialog instanceof ScreencastQualityDialog quality) {
                quality.listView.getAdapter().getView(4, null, quality.listView).performClick();
            } else {
                ListView rows = (ListView) ((ViewGroup) ((DialogFragment) dialog).requireDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
                rows.getAdapter().getView(0, null, rows).performClick();
            }
            idle();
        }
        assertEquals("Video only", settings.mediaText.getText().toString());
        assertEquals("480p", settings.resolutionText.getText().toString());
        // Storage row 0 is stored as "INTERNAL".
        assertEquals("INTERNAL", prefs().getString("screencastVideosStorage", null));
    }

    @Test
    public void audioDialogStoresTheBitrateTextAndTheChannelMask() {
        ScreencastSettingsFragment settings = openSettings();
        settings.audioBitrateRow.performClick();
        idle();
        ((OptionPickerDialog) settings.getChildFragmentManager().findFragmentByTag("this")).listView.performItemClick(null, 3, 3);
        idle();
        settings.audioChannelRow.performClick();
        idle();
        ((OptionPickerDialog) settings.getChildFragmentManager().findFragmentByTag("this")).listView.performItemClick(null, 1, 1);
        idle();
        assertEquals("192 kbps", prefs().getString("screencastAudioBitrate", null));
        assertEquals("192 kbps", settings.audioBitrateText.getText().toString());
        // The channel pref holds a numeric mask while the row shows its label, so both are
        // checked.
        assertEquals(12, prefs().getInt("screencastAudioChannel", -1));
        assertEquals("Double", settings.audioChannelText.getText().toString());
    }

    @Test
    public void sdCardRowCanBeChosenAndTheVideoFolderFollowsIt() {
        HostStorage.addPrimaryVolume();
        // The app's cache folder serves as the card's root; addVolume lists it as removable and
        // not primary.
        File sd = HostStorage.addVolume("sdcard", new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard"), false);
        ScreencastSettingsFragment settings = openSettings();
        settings.videosStorageRow.performClick();
        idle();

        DialogFragment dialog = (FeatureDialog) settings.getChildFragmentManager().findFragmentByTag("this");
        ViewGroup custom = dialog.requireDialog().findViewById(androidx.appcompat.R.id.custom);
        ListView rows = (ListView) custom.getChildAt(0);
        View internal = rows.getAdapter().getView(0, null, rows);
        View card = rows.getAdapter().getView(1, null, rows);
        // Rows are read through numeric view ids: row 0 is the internal storage and starts
        // checked, row 1 is the card.
        assertEquals("Internal", ((TextView) internal.findViewById(2131362944)).getText().toString());
        assertEquals("External", ((TextView) card.findViewById(2131362944)).getText().toString());
        assertTrue(((RadioButton) internal.findViewById(2131362027)).isChecked());
        assertFalse(((RadioButton) card.findViewById(2131362027)).isChecked());

        card.performClick();
        idle();
        assertEquals("EXTERNAL", prefs().getString("screencastVideosStorage", null));
        // Once the card is chosen, the shown folder is the card's root plus Movies/gaming_records.
        assertEquals(sd.getAbsolutePath() + "/Movies/gaming_records", settings.videosStorageText.getText().toString());
    }

    /** A video with a decimal capture frame rate and no recording date is listed by its file's date. */
    @Test
    public void aVideoWithoutADateIsListedWithItsFileDate() throws Exception {
        // The folder on the primary volume that the page scans for videos.
        File folder = new File(HostStorage.addPrimaryVolume(), "Movies/gaming_records");
        folder.mkdirs();
        File clip = new File(folder, "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        // Calendar months are zero-based, so Calendar.MARCH with 2, 9, 30 gives 2 March 2024 09:30
        // in the default time zone.
        clip.setLastModified(new GregorianCalendar(2024, Calendar.MARCH, 2, 9, 30).getTimeInMillis());
        // With no date key and only a frame rate that is not whole, the listed date must come from
        // the file's last-modified time.
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, "29.97");
        VideoPanel videos = openRecorder().videoFragment;
        await(() -> videos.videos.size() == 1);
        assertEquals("02 Mar 2024 09:30", ((Video) videos.videos.get(0)).date);
    }

    @Test
    public void videosInTheVideoFolderAreListedAndTheEmptyTextShowsWhenNoneIsLeft() throws Exception {
        File clip = video(new File(HostStorage.addPrimaryVolume(), "Movies/gaming_records"), "clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        VideoPanel videos = openRecorder().videoFragment;
        await(() -> videos.videos.size() == 1);
        // The subtitle shows the file name and the title shows a quality label; a width of 1280
        // gives "HD".
        assertEquals("clip.mp4", firstVideoRow(videos).subtitleView.getText().toString());
        assertEquals("HD", firstVideoRow(videos).titleView.getText().toString());
        assertEquals(View.GONE, videos.emptyView.getVisibility());

        // The user leaves the app, deletes the video elsewhere and comes back: the folder is
        // scanned again.
        this.screen.pause().stop();
        // Deleted while the activity is stopped, so only a scan on the way back can notice it.
        assertTrue(clip.delete());
        // The rescan runs in the background, so the empty list is awaited rather than checked
        // right after resume.
        this.screen.restart().start().resume();
        await(() -> videos.videos.isEmpty());
        assertEquals(View.VISIBLE, videos.emptyView.getVisibility());
        assertEquals("No videos yet. Tap Start recording to record your screen.", ((TextView) videos.emptyView).getText().toString());
    }

    @Test
    @Config(shadows = HostMediaScanner.class)
    public void shareOfAVideoHandsItsMediaUriToTheChooser() throws Exception {
        // The HostMediaScanner shadow answers each scan with a media store URI and records it in
        // uris under the file's path.
        File clip = video(new File(HostStorage.addPrimaryVolume(), "Movies/gaming_records"), "clip.mp4");
        VideoPanel videos = openRecorder().videoFragment;
        await(() -> videos.videos.size() == 1);
        tapVideoOption(videos, R.id.rec_video_share);

        Intent chooser = shadowOf(this.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be exactly the URI the scanner gave for this file.
        assertEquals(HostMediaScanner.uris.get(clip.getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The options, open when Android re-creates the screen, still share the video.
        firstVideoRow(videos).moreIcon.performClick();
        idle();
        this.screen.recreate();
        idle();
        // The restored options dialog is found by the same name tag, in the recreated screen's
        // video panel.
        this.screen.get().panelFragment.videoFragment.getChildFragmentManager().findFragmentByTag("clip.mp4")
                .requireView().findViewById(R.id.rec_video_share).performClick();
        // The new activity is asked here because the share started from the recreated screen.
        Intent again = shadowOf(this.screen.get()).getNextStartedActivity();
        assertEquals(HostMediaScanner.uris.get(clip.getAbsolutePath()), ((Intent) again.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moveTakesTheVideoToTheSdCardAndOffTheList() throws Exception {
        File clip = video(new File(HostStorage.addPrimaryVolume(), "Movies/gaming_records"), "clip.mp4");
        File sd = HostStorage.addVolume("sdcard", new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard"), false);
        // The SD card is the chosen storage: the video recorded earlier on the primary one still
        // moves to the other storage, the SD card.
        prefs().edit().putString("screencastVideosStorage", "EXTERNAL").apply();
        VideoPanel videos = openRecorder().videoFragment;
        await(() -> videos.videos.size() == 1);
        Object row = videos.videos.get(0);
        tapVideoOption(videos, R.id.rec_video_move);

        // The move runs in the background, and its toast marks that the move has finished.
        await(() -> "Video moved".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(clip.exists());
        assertTrue(new File(sd, "Movies/gaming_records/clip.mp4").exists());
        // The row object kept before the move must be gone from the adapter.
        assertFalse(videos.adapter.items.contains(row));
    }

    @Test
    public void moveOnAOneVolumeDeviceLeavesTheVideoWhereItIs() throws Exception {
        File clip = video(new File(HostStorage.addPrimaryVolume(), "Movies/gaming_records"), "clip.mp4");
        VideoPanel videos = openRecorder().videoFragment;
        await(() -> videos.videos.size() == 1);
        tapVideoOption(videos, R.id.rec_video_move);

        assertTrue(clip.exists());
        // On a one-volume device the file stays and its row stays listed.
        assertTrue(videos.adapter.items.contains(videos.videos.get(0)));
        assertEquals("No other storage to move to", ShadowToast.getTextOfLatestToast());
    }

    /** Screenshots as PNGs in the primary volume's screenshot folder. */
    private static File screenshots(String... names) throws IOException {
        File folder = new File(HostStorage.addPrimaryVolume(), "Pictures/gaming_records");
        folder.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Each screenshot is a real 8 by 6 PNG, so reading its bounds gives a width of 8.
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return folder;
    }

    /**
     * Below API 34 the Recorder page shows the screenshot list as its Screenshot tab; the host runs
     * API 35, where the page drops that tab, so the list is added to the main screen as the tab's
     * pager would add it.
     */
    private ListPanel showScreenshotList() {
        openRecorder();
        // Added straight into the activity's content frame; commitNow creates its view before it
        // is returned.
        ListPanel screenshots = new ListPanel();
        this.main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screenshots).commitNow();
        return screenshots;
    }

    /** With the native graphics the start uses, BitmapFactory reads each file's bounds. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotsInTheScreenshotFolderAreListed() throws Exception {
        screenshots("shot1.png", "shot2.png");
        ListPanel screenshots = showScreenshotList();
        // Both files have to be found by the background scan before the list can be checked.
        await(() -> screenshots.items.size() == 2);
        assertEquals(8, ((Screenshot) screenshots.items.get(0)).width);
        assertEquals(View.GONE, screenshots.emptyView.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = HostMediaScanner.class)
    public void screenshotViewerSharesTheScreenshotAndDeletesItFromTheList() throws Exception {
        File shot = new File(screenshots("shot1.png"), "shot1.png");
        ListPanel screenshots = showScreenshotList();
        await(() -> screenshots.items.size() == 1);
        Object item = screenshots.items.get(0);
        ((RecyclerView) screenshots.requireView().findViewById(R.id.rec_list))
                .findViewHolderForAdapterPosition(screenshots.adapter.items.indexOf(item)).itemView.performClick();
        // A tap on the row opens the viewer for a result; the test takes that intent and builds
        // the viewer itself.
        Intent open = shadowOf(this.main).getNextStartedActivityForResult().intent;
        ScreenshotViewActivity viewer = Robolectric.buildActivity(ScreenshotViewActivity.class, open).setup().get();

        viewer.findViewById(R.id.rec_viewer_share).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HostMediaScanner.uris.get(shot.getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.rec_viewer_delete).performClick();
        // The delete finishes the viewer after its work, so the test waits for isFinishing.
        await(viewer::isFinishing);
        assertFalse(shot.exists());
        // The viewer ran in its own controller, so its result code and intent are handed back to
        // the main screen by hand; the list drops the item on that result.
        shadowOf(this.main).receiveResult(open, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertFalse(screenshots.adapter.items.contains(item));
        assertEquals(View.VISIBLE, screenshots.emptyView.getVisibility());
    }
}
