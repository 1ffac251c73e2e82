/*
 * Runs one of four jobs chosen by the constructor used: transform produces a value and onResult
 * applies it to the screen that started the job. Mode 0 scans screenshot folders for video files
 * and builds Video records from their media metadata for a VideoPanel. Mode 1 deletes one
 * screenshot file and finishes its viewer activity. Mode 2 drops apps that are no longer installed
 * and saves the rest as JSON, and mode 3 pings each server through Pinger while
 * ServerListActivity's progress indicator tracks it. The mode field is final, so each instance
 * serves one job, and source and target hold mode-specific objects that each branch casts back.
 */
package app.drarario.tasks;

import app.panel.AdCallbackTask;

import support.SortComparator;

import content.ContentInfoBuilderApi31;

import app.ping.Pinger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.media.MediaMetadataRetriever;
import android.net.ParseException;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collect.ListConverter;

import app.panel.VideoPanel;

import storage.ScreenshotItem;

import serverping.ServerPingCallback;

import validation.AsyncValidator;

import app.ui.netoptimizer.NetOptimizerFragment;
import app.ui.netoptimizer.UpdateResultListener;

import ui.adapter.AdapterBase;

import app.GameModeSettings;

import app.adapter.ItemAdapter;

import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;
import z.fragment.game_launcher.netoptimizer.ServerListActivity;
import z.fragment.game_recorder.activity.ScreenshotViewActivity;
import z.fragment.game_recorder.model.Screenshot;
import z.fragment.game_recorder.model.Video;
import z.service.netoptimizer.model.Server;

public final class RecorderTask extends AsyncValidator {
    /**
     * Selects the branch in transform, onResult, beforeRun and onProgress; only the constructors
     * set it, to 0, 1, 2 or 3, and 3 is handled by the default branches of transform and onResult.
     */
    public final int mode;
    /**
     * Per mode this is the folder list, the Screenshot, the NetOptimizerFragment or the
     * ServerListActivity; each branch casts it to that type, so a mismatch fails with
     * ClassCastException.
     */
    public final Object source;
    /**
     * Per mode this is the AdCallbackTask whose target is the VideoPanel, the
     * ContentInfoBuilderApi31 callback, the UpdateResultListener, or a new Pinger for mode 3.
     */
    public final Object target;

    /**
     * Mode 0: transform expects a Context and scans each folder in paths, and onResult pushes the
     * videos into the panel reached through adCallbackTask.
     */
    public RecorderTask(ArrayList<ScreenshotItem> paths, AdCallbackTask adCallbackTask) {
        super();
        mode = 0;
        source = paths;
        target = adCallbackTask;
    }

    /**
     * Mode 1: transform expects an Integer and deletes the screenshot's file, and onResult
     * finishes the viewer activity held by the callback.
     */
    public RecorderTask(Screenshot screenshot, ContentInfoBuilderApi31 contentInfoBuilderApi31) {
        super();
        mode = 1;
        source = screenshot;
        target = contentInfoBuilderApi31;
        new ArrayList();
    }

    /**
     * Locale.US keeps month abbreviations in English whatever the device locale; the output has no
     * seconds or time zone.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(date);
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, so the caller
     * falls back to the file's last-modified time.
     */
    public static Date parseDate(final String s) {
        try {
            return new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ").parse(s);
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object transform(Object object) {
        switch (mode) {
            case 0:
                Context context = (Context) object;
                ArrayList arrayList = new ArrayList();
                // Folders that are missing, are not directories or cannot be listed (listFiles
                // returns null) add nothing, so a bad or empty list yields an empty result instead
                // of an error.
                for (ScreenshotItem folder : (ArrayList<ScreenshotItem>) source) {
                    File file = new File(folder.getPath());
                    if (file.exists() && file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            // Sorting before the loop fixes the order in which videos appear in
                            // the result list and therefore in the panel.
                            Arrays.sort(files, new SortComparator(10));
                            for (File child : files) {
                                if (child.isFile()) {
                                    String name = child.getName();
                                    // Only the extension is checked, and case-sensitively, so
                                    // "clip.MP4" is skipped along with every non-video file.
                                    if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".avi")) {
                                        String absolutePath = child.getAbsolutePath();
                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                        Video video = null;
                                        try {
                                            File videoFile = new File(absolutePath);
                                            // Zero-length files are skipped before setDataSource
                                            // is called, so video stays null and nothing is added
                                            // for them.
                                            if (videoFile.exists() && videoFile.length() != 0) {
                                                retriever.setDataSource(absolutePath);
                                                String fileName = new File(absolutePath).getName();
                                                String mimeType = retriever.extractMetadata(12);
                                                String frameRateText = retriever.extractMetadata(25);
                                                int rotation = 0;
                                                // The frame-rate text may hold a fraction, which is
                                                // truncated: "29.97" becomes 29. Missing or empty
                                                // text gives 0.
                                                int frameRate = (frameRateText == null || frameRateText.isEmpty()) ? 0 : (int) Float.parseFloat(frameRateText);
                                                String widthText = retriever.extractMetadata(18);
                                                String heightText = retriever.extractMetadata(19);
                                                int width = widthText != null ? Integer.parseInt(widthText) : 0;
                                                int height = heightText != null ? Integer.parseInt(heightText) : 0;
                                                String rotationText = retriever.extractMetadata(24);
                                                // Only quarter turns of 90 or 270 degrees set
                                                // rotation to 90; 0 or 180 keep 0, so rotation only
                                                // tells whether width and height swap on display.
                                                if (rotationText != null) {
                                                    int degrees = Integer.parseInt(rotationText);
                                                    if (degrees == 90 || degrees == 270) {
                                                        rotation = 90;
                                                    }
                                                }
                                                String bitrateText = retriever.extractMetadata(20);
                                                int bitrate = bitrateText != null ? Integer.parseInt(bitrateText) : 0;
                                                // Uses the stored width without regard to rotation,
                                                // so 1280x720 counts as HD and 480x854 does not.
                                                boolean isHd = width >= 720;
                                                String duration = retriever.extractMetadata(9);
                                                if (duration != null) {
                                                    // The duration text is in milliseconds: "125400"
                                                    // gives 125 seconds, 2 minutes and "02:05", dropping
                                                    // the fraction. Minutes are never wrapped into
                                                    // hours, so "3725000" gives "62:05".
                                                    long totalSeconds = Long.parseLong(duration) / 1000;
                                                    long minutes = totalSeconds / 60;
                                                    duration = String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(totalSeconds % 60));
                                                } else {
                                                    duration = "00:00";
                                                }
                                                String dateText = retriever.extractMetadata(5);
                                                Date date = dateText != null ? parseDate(dateText) : null;
                                                // The resolution is stored as text such as
                                                // "1280x720", and the date falls back to the file's
                                                // last-modified time when the metadata date is
                                                // absent or cannot be parsed.
                                                video = new Video(absolutePath, fileName, mimeType, frameRate, bitrate, isHd, duration, width + "x" + height, formatDate(date != null ? date : new Date(videoFile.lastModified())), videoFile.length(), rotation);
                                            }
                                        } catch (NullPointerException e) {
                                            // Videos with missing metadata are skipped silently
                                        } catch (Exception e) {
                                            // Any other failure, such as a non-numeric width or
                                            // bitrate, is printed and the file is skipped, since
                                            // video stays null.
                                            e.printStackTrace();
                                        } finally {
                                            // release runs for every retriever, including those of
                                            // skipped files; a failure there is rethrown unchecked
                                            // and ends the whole scan.
                                            try {
                                                retriever.release();
                                            } catch (IOException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                        if (video != null) {
                                            arrayList.add(video);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return arrayList;
            // Mode 1 expects an Integer, and -1 returns FALSE without touching the file.
            case 1:
                Boolean notDeleted = Boolean.FALSE;
                if (((Integer) object).intValue() == -1) {
                    return notDeleted;
                }
                Boolean result = Boolean.FALSE;
                File screenshotFile = new File(((Screenshot) source).path);
                // A file that is already gone gives FALSE, and so does a failed delete.
                if (screenshotFile.exists()) {
                    boolean deleted = screenshotFile.delete();
                    result = Boolean.valueOf(deleted);
                }
                return result;
            case 2:
                ArrayList list = (ArrayList) object;
                // The loop walks the original list while removing from this copy, which avoids
                // ConcurrentModificationException; the remaining apps keep their original order.
                ArrayList installedApps = new ArrayList(list);
                for (AppInfo appInfo : (ArrayList<AppInfo>) list) {
                    String packageName = appInfo.getPackageName();
                    PackageManager packageManager = ((NetOptimizerFragment) this.source).mainActivity.getPackageManager();
                    try {
                        // A found package skips the removal, while a NameNotFoundException or a
                        // null result falls through to the remove below.
                        if (packageManager.getPackageInfo(packageName, 0) != null) {
                            continue;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed, removed below
                    }
                    // ArrayList.remove drops the first equal element, so each duplicate entry of
                    // an uninstalled app is removed on its own pass.
                    installedApps.remove(appInfo);
                }
                return installedApps;
            default:
                List servers = (List) object;
                // Each ping runs on its own thread with two probes and is waited for, so the
                // servers are pinged in list order. The index and list go to the callback, which
                // handles the result, so transform itself returns null.
                for (int i = 0; i < servers.size(); i++) {
                    Server server = (Server) servers.get(i);
                    // The server's fields are read out here and handed to ServerPingCallback
                    // together with index i and the whole list.
                    String serverName = server.getName();
                    int flag = server.getFlag();
                    boolean active = server.isActive();
                    String host = server.getHost();
                    String country = server.getCountry();
                    String city = server.getCity();
                    String region = server.getRegion();
                    String provider = server.getProvider();
                    String description = server.getDescription();
                    Pinger pinger = new Pinger();
                    pinger.host = host;
                    pinger.pingCount = 2;
                    pinger.waitForCompletion = true;
                    pinger.startPing(new ServerPingCallback(this, i, servers, serverName, flag, active, host, country, city, region, provider, description));
                }
                return null;
        }
    }

    @Override
    public final void onResult(Object object) {
        switch (mode) {
            case 0:
                // Mode 0: the list from transform replaces the panel's videos, the adapter gets a
                // converted copy from ListConverter and is refreshed, and the empty view is shown
                // (0, VISIBLE) only when no video was found and hidden (8, GONE) otherwise.
                ArrayList arrayList = (ArrayList) object;
                VideoPanel videoPanel = (VideoPanel) ((AdCallbackTask) target).target;
                videoPanel.videos = arrayList;
                ItemAdapter itemAdapter = videoPanel.adapter;
                itemAdapter.items = ListConverter.convert(arrayList);
                itemAdapter.notifyDataSetChanged();
                videoPanel.emptyView.setVisibility(videoPanel.videos.isEmpty() ? 0 : 8);
                break;
            case 1:
                Boolean bool = (Boolean) object;
                ContentInfoBuilderApi31 callback = (ContentInfoBuilderApi31) target;
                // The viewer finishes with result code 101 and the screenshot's position whether
                // or not the delete succeeded; with a null callback nothing happens.
                if (callback != null) {
                    bool.booleanValue();
                    Intent intent = new Intent();
                    ScreenshotViewActivity screenshotViewActivity = (ScreenshotViewActivity) callback.activity;
                    screenshotViewActivity.setResult(101, intent.putExtra("position", screenshotViewActivity.position));
                    screenshotViewActivity.finish();
                    break;
                }
                break;
            case 2:
                ArrayList apps = (ArrayList) object;
                NetOptimizerFragment netOptimizerFragment = ((UpdateResultListener) target).fragment;
                // A null list skips every step below, including hiding the progress indicator.
                if (apps != null) {
                    netOptimizerFragment.serverGrid.setAdapter(new AdapterBase(apps, netOptimizerFragment.mainActivity));
                    netOptimizerFragment.serverList = apps;
                    GameModeSettings gameModeSettings = netOptimizerFragment.settings;
                    // The filtered list is saved as JSON under "selectedApps" with apply, which
                    // writes asynchronously, so the saved set matches what the grid now shows.
                    String json = new Gson().toJson(apps);
                    SharedPreferences.Editor editor = gameModeSettings.editor;
                    editor.putString("selectedApps", json).apply();
                    netOptimizerFragment.progressIndicator.hide();
                }
                break;
            default:
                // Mode 3 hides the server list's progress indicator once transform has returned.
                Integer count = (Integer) object;
                ((ServerListActivity) this.source).progressIndicator.hide();
                break;
        }
    }

    @Override
    public void beforeRun() {
        // Only mode 3 reacts here, resetting the progress indicator to 0 with animation.
        switch (mode) {
            case 3:
                ((ServerListActivity) this.source).progressIndicator.setProgressCompat(0, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(Integer num) {
        // Only mode 3 reacts, setting the indicator straight to the reported value; the other
        // modes ignore progress.
        switch (mode) {
            case 3:
                ((ServerListActivity) this.source).progressIndicator.setProgress(num.intValue());
                break;
            default:
                break;
        }
    }

    /**
     * Mode 2: transform expects the list of AppInfo to check, and the fragment's activity supplies
     * the PackageManager.
     */
    public RecorderTask(NetOptimizerFragment netOptimizerFragment, UpdateResultListener updateResultListener) {
        super();
        mode = 2;
        source = netOptimizerFragment;
        target = updateResultListener;
    }

    /**
     * Mode 3: transform expects the List of Server objects, and the activity's progress indicator
     * shows the progress.
     */
    public RecorderTask(ServerListActivity serverListActivity) {
        super();
        mode = 3;
        source = serverListActivity;
        this.target = new Pinger();
    }
}
