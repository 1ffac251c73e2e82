/*
 * Loads media and app data for several screens, with the int type choosing what transform,
 * beforeRun and onResult each do: 0 scans screenshot folders, 1 reads one video's metadata, 2
 * lists installed apps, and any other value extracts a video thumbnail. transform builds its
 * result from its argument using only files, the media retriever and the package manager.
 * beforeRun and onResult work on the UI objects held in taskData. The casts in onResult expect the
 * result shape that transform produced for the same type. Only type 2 has a beforeRun step, and
 * its onResult undoes the loading state set there.
 */
package app.drarario.tasks;

import app.panel.ListPanel;
import app.panel.ScreenshotDeletionCallback;
import app.panel.TaggedHolder;
import app.panel.VideoPanel;

import app.adapter.ItemAdapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.text.SimpleDateFormat;
import android.media.MediaMetadataRetriever;
import android.net.ParseException;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui.listeners.DispatchingCallback;

import app.collect.ListConverter;

import app.dialog.AppPickerDialogFragment;
import app.gallery.MainTabsFragment;
import app.screencast.VideoViewHolder;

import validation.AsyncValidator;

import app.model.DateHeader;
import storage.ScreenshotItem;

import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;
import z.fragment.game_recorder.model.Screenshot;
import z.fragment.game_recorder.model.Video;

public final class MediaLoaderTask extends AsyncValidator {
    /**
     * Selects the branch in all three overrides; values other than 0, 1 and 2 fall to the
     * thumbnail branch.
     */
    public final int type;
    /**
     * Receiver of the result, cast per type in onResult: a ScreenshotDeletionCallback for 0, a
     * DispatchingCallback wrapping a TaggedHolder for 1, an AppPickerDialogFragment for 2, and
     * otherwise a DispatchingCallback whose target is a VideoViewHolder.
     */
    public final Object taskData;

    public MediaLoaderTask(Object data, int type) {
        this.type = type;
        this.taskData = data;
    }

    /**
     * Shortcut for the app-list task; beforeRun and onResult both read the dialog back from
     * taskData.
     */
    public MediaLoaderTask(AppPickerDialogFragment context) {
        this.type = 2;
        this.taskData = context;
    }

    /**
     * Uses a fixed US locale so the month abbreviation stays English on any device; the pattern
     * gives day, short month, year and 24-hour time.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(date);
    }

    public static Screenshot mapCursorToScreenshot(File file) {
        // Only the image bounds are decoded, not the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // If the file can't be decoded as an image, BitmapFactory leaves outWidth and outHeight at
        // -1, so such a file still yields a Screenshot with width and height of -1.
        int width = options.outWidth;
        int height = options.outHeight;

        Screenshot screenshot = new Screenshot();
        screenshot.path = file.getPath();
        screenshot.name = file.getName();
        screenshot.width = width;
        screenshot.height = height;
        file.lastModified();
        return screenshot;
    }

    /**
     * Parses the compact metadata date form (date, a literal T, time with milliseconds, then a
     * zone offset) and returns null on failure, which makes the video branch fall back to the
     * file's modification time.
     */
    public static Date parseDate(String dateString) {
        try {
            return new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ").parse(dateString);
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object transform(Object o) {
        switch (this.type) {
            case 0: {
                List<ScreenshotItem> folders = (List<ScreenshotItem>) o;
                ArrayList<Screenshot> screenshots = new ArrayList<>();
                try {
                    // One try wraps the whole scan, so an exception on any file stops the walk and
                    // returns the screenshots gathered up to that point.
                    for (ScreenshotItem folder : folders) {
                        File dir = new File(folder.getPath());
                        // Missing paths and plain files are skipped; listFiles can still return
                        // null on an I/O error, hence the second check.
                        if (!dir.exists() || !dir.isDirectory()) continue;

                        File[] files = dir.listFiles();
                        if (files == null) continue;

                        for (File file : files) {
                            if (!file.isFile()) continue;

                            String name = file.getName();
                            // The extension test is case-sensitive, so a name such as IMG.JPG is
                            // left out.
                            if (!name.endsWith(".jpg") && !name.endsWith(".png") && !name.endsWith(".jpeg")) continue;

                            screenshots.add(mapCursorToScreenshot(file));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return screenshots;
            }
            case 1: {
                String str = (String) o;
                Video rawVideo;

                File file = new File(str);
                // A missing path or a directory skips the retriever entirely and returns null
                // below.
                if (file.exists() && file.isFile()) {
                    String path = file.getAbsolutePath();

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    Video video = null;
                    try {
                        File file2 = new File(path);
                        // A zero-length file is never handed to the retriever; video stays null
                        // and is returned as is.
                        if (file2.exists() && file2.length() != 0) {
                            retriever.setDataSource(path);

                            String fileName = new File(path).getName();

                            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                            String frameRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                            // The capture rate may be fractional and is truncated, so 29.97
                            // becomes 29; an absent or empty value gives 0.
                            int frameRate = (frameRateStr == null || frameRateStr.isEmpty()) ? 0 : (int) Float.parseFloat(frameRateStr);

                            String widthStr2 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                            int width = (widthStr2 != null) ? Integer.parseInt(widthStr2) : 0;
                            int height = (heightStr != null) ? Integer.parseInt(heightStr) : 0;

                            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            int rotation = 0;
                            if (rotationStr != null) {
                                int rot = Integer.parseInt(rotationStr);
                                // Only quarter turns matter here: 90 and 270 both map to 90, while
                                // 0, 180 or any other value map to 0.
                                rotation = (rot == 90 || rot == 270) ? 90 : 0;
                            }

                            String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                            int bitrate = bitrateStr != null ? Integer.parseInt(bitrateStr) : 0;
                            // Width alone decides, so a portrait 720x1280 clip and a landscape
                            // 1280x720 clip both count as HD.
                            boolean hd = width >= 720;

                            long l2 = 0;
                            String durationString = "00:00";
                            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            if (durationMs != null) {
                                // Duration arrives in milliseconds and is floored to whole
                                // seconds: 125000 ms gives 125 s, shown as 02:05. Minutes are not
                                // folded into hours, so 3725 s shows as 62:05.
                                l2 = Long.parseLong(durationMs) / 1000;
                                durationString = String.format("%02d:%02d", l2 / 60, l2 % 60);
                            }
                            String resolutionString = width + "x" + height;
                            String dateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                            Date date = dateStr != null ? parseDate(dateStr) : null;
                            // Prefers the container's recorded date and uses the file's
                            // last-modified time when that key is absent or unparseable.
                            String formatted = formatDate(date != null ? date : new Date(file2.lastModified()));

                            long length = file2.length();
                            video = new Video(path, fileName, mimeType, frameRate, bitrate, hd, durationString, resolutionString, formatted, length, rotation);

                        }

                        return video;

                    } catch (NullPointerException e) {
                        // video is assigned only as the last step of the try, so it is still null
                        // in both handlers and the caller receives null on any failure.
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return video;
                    } finally {
                        try {
                            // The finally runs on every exit from the try, including the returns,
                            // so the retriever is always released; a failing release surfaces as
                            // an unchecked exception.
                            retriever.release();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }

                    }

                }

                rawVideo = null;
                return rawVideo;
            }
            case 2: {
                // Games are listed first, then the other user-installed apps.
                Context context = (Context) o;
                // systemApps collects games and userApps the remaining apps; system-flagged
                // packages never reach either list.
                ArrayList<AppInfo> systemApps = new ArrayList<>();
                ArrayList<AppInfo> userApps = new ArrayList<>();
                PackageManager pm = context.getPackageManager();
                String currentPackageName = context.getPackageName();

                for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
                    boolean isSystemApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                    // Keeps only non-system apps other than this app itself, and skips any package
                    // whose name contains com.google.testing.
                    if (!isSystemApp && currentPackageName != null && !currentPackageName.equals(info.packageName)) {
                        if (!info.packageName.contains("com.google.testing")) {
                            String appName = info.loadLabel(pm).toString();
                            String packageName = info.packageName;

                            boolean isGame = false;
                            try {
                                // A second lookup reads the manifest category; if the package is
                                // gone since the list was taken, the error is logged and the app
                                // counts as a non-game.
                                ApplicationInfo packageInfo = context.getPackageManager()
                                        .getApplicationInfo(packageName, 0);
                                isGame = (packageInfo.category == ApplicationInfo.CATEGORY_GAME);
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("Util", "Package info not found for name: " + packageName, e);
                                isGame = false;
                            }

                            AppInfo appInfo = new AppInfo(appName, packageName, isGame);

                            if (isGame) {
                                systemApps.add(appInfo);
                            } else {
                                userApps.add(appInfo);
                            }
                        }
                    }
                }

                // No sort is applied, so order within each group follows the package manager's
                // listing.
                ArrayList<AppInfo> sortedApps = new ArrayList<>();
                sortedApps.addAll(systemApps);
                sortedApps.addAll(userApps);
                return sortedApps;
            }
            default: {
                // A null path or any retriever error yields a null bitmap, which onResult ignores.
                Bitmap result = null;
                String filePath = (String) o;

                if (filePath != null) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                    try {
                        retriever.setDataSource(filePath);
                        // With no time argument the retriever picks a representative frame itself.
                        result = retriever.getFrameAtTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // Errors from release are swallowed so that a frame already extracted
                            // is still returned.
                            retriever.release();
                        } catch (RuntimeException | IOException runtimeException) {
                        }
                    }
                }

                return result;
            }
        }
    }

    @Override
    public void beforeRun() {
        // Only the app picker needs a loading state; selectionChanged is cleared here and set
        // again only after a non-empty result is applied.
        switch (this.type) {
            case 2: {
                AppPickerDialogFragment fragment = (AppPickerDialogFragment) this.taskData;
                fragment.selectionChanged = false;
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.titleView.setText("Loading...");
                fragment.progressIndicator.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onResult(Object o) {
        switch (this.type) {
            case 0: {
                List screenshots = (List) o;
                ListPanel context = ((ScreenshotDeletionCallback) taskData).fragment;
                // Both the fragment and its adapter receive the list, the adapter through
                // ListConverter.toArrayList.
                context.items = screenshots;
                ItemAdapter adapter = context.adapter;
                adapter.items = ListConverter.toArrayList(screenshots);
                adapter.notifyDataSetChanged();
                // The empty view mirrors the result: hidden when any screenshot was found, shown
                // otherwise.
                if (!screenshots.isEmpty()) {
                    context.emptyView.setVisibility(View.GONE);
                    return;
                } else {
                    context.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            case 1: {
                Video video = (Video) o;
                // Walks two wrapper levels to the tabs fragment; when its video tab, the video or
                // the adapter is null, nothing is inserted.
                VideoPanel fragment = ((MainTabsFragment) ((TaggedHolder) ((DispatchingCallback) taskData).target).target).videoFragment;
                if (fragment != null && video != null) {
                    ItemAdapter adapter = fragment.adapter;
                    if (adapter == null) return;

                    // The title uses the full month name in the device locale, and the lookup
                    // below is an exact string match against DateHeader titles.
                    String formattedDate = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                            .format(new Date(video.timestamp));

                    // Insert under the existing header for that day, or add a new header on top.
                    int dateIndex = -1;
                    boolean headerExists = false;
                    // Stops at the first matching header; the video goes directly beneath it,
                    // ahead of entries already under that header.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        Object item = adapter.items.get(i);
                        if (item instanceof DateHeader && ((DateHeader) item).title.equals(formattedDate)) {
                            dateIndex = i;
                            headerExists = true;
                            break;
                        }
                    }

                    if (headerExists) {
                        adapter.items.add(dateIndex + 1, video);
                        adapter.notifyItemInserted(dateIndex + 1);
                    } else {
                        // An unmatched day gets a new header at position 0 with the video at 1,
                        // announced as one two-item insert.
                        adapter.items.add(0, new DateHeader(formattedDate, new ArrayList()));
                        adapter.items.add(1, video);
                        adapter.notifyItemRangeInserted(0, 2);
                    }

                    int itemCount = adapter.items.size();
                    // At least one item was just inserted, so this line always hides the empty
                    // view.
                    fragment.emptyView.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
                    return;
                }
                return;
            }
            case 2: {
                ArrayList sortedApps = (ArrayList) o;
                AppPickerDialogFragment context = (AppPickerDialogFragment) taskData;
                context.titleView.setText("Select Apps");
                context.progressIndicator.setVisibility(View.GONE);
                context.recyclerView.setVisibility(View.VISIBLE);
                // On an empty result the picker shows its empty layout and returns early, leaving
                // selectedApps untouched and selectionChanged false.
                if (sortedApps == null || sortedApps.isEmpty()) {
                    context.emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // selectedApps is replaced by the full list, and the same list becomes the
                // adapter's data.
                context.selectedApps.clear();
                context.selectedApps.addAll(sortedApps);
                context.adapter.extra = sortedApps;
                context.adapter.notifyDataSetChanged();
                // Mark the previously chosen apps as selected in the new list.
                if (context.filteredApps != null && !context.filteredApps.isEmpty()) {
                    // For each app in filteredApps a linear scan finds the first entry with the
                    // same package name and flags it; apps not in the new list find no match and
                    // are skipped. Cost grows as filteredApps size times list size.
                    Iterator it = context.filteredApps.iterator();
                    while (it.hasNext()) {
                        AppInfo selectedApp = (AppInfo) it.next();
                        String packageName = selectedApp.getPackageName();
                        int i2 = -1;
                        int i3 = 0;
                        while (true) {
                            if (i3 >= ((ArrayList) context.adapter.extra).size()) {
                                break;
                            } else if (((AppInfo) ((ArrayList) context.adapter.extra).get(i3)).getPackageName().equals(packageName)) {
                                i2 = i3;
                                break;
                            } else {
                                i3++;
                            }
                        }
                        if (i2 != -1 && i2 < ((ArrayList) context.adapter.extra).size()) {
                            ((AppInfo) ((ArrayList) context.adapter.extra).get(i2)).setSelected(true);
                            context.adapter.notifyItemChanged(i2);
                        }
                    }
                }
                // Set only after the earlier selections have been restored.
                context.selectionChanged = true;
                return;
            }
            default:
                Bitmap bitmap = (Bitmap) o;
                DispatchingCallback context2 = (DispatchingCallback) this.taskData;
                // A null holder or a null bitmap leaves the thumbnail view unchanged.
                if (context2 == null) {
                    return;
                }
                VideoViewHolder holder = (VideoViewHolder) context2.target;
                if (bitmap != null) {
                    holder.thumbnailView.setImageBitmap(bitmap);
                }
        }
    }
}
