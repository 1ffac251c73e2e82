package videotask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.adapter.ItemAdapter;
import app.panel.TaggedHolder;
import app.panel.VideoPanel;
import app.util2.StorageLocations;
import panel.VideoMenu;
import storage.ScreenshotItem;
import work.WorkManagerLock;
import z.fragment.game_recorder.model.Video;

/**
 * Moves a recorded video to the other storage (internal and external swap) on a worker thread.
 * The action holds the options menu of the video: once the file has moved, the row leaves the
 * video list.
 */
public final class VideoMoveTask {
    public final Video video;
    public final TaggedHolder action;

    public VideoMoveTask(Video video, TaggedHolder action) {
        this.video = video;
        this.action = action;
    }

    /** Starts the move of the video shown at this list position. */
    public void start(int position) {
        VideoMenu menu = (VideoMenu) action.target;
        VideoPanel panel = (VideoPanel) ((WorkManagerLock) menu.binding).host;
        Context context = panel.requireContext().getApplicationContext();
        // The target is the other storage from the one that holds the video, whichever is chosen.
        ScreenshotItem primary = StorageLocations.getVolume(1, context);
        boolean onPrimary = primary != null && video.path.startsWith(primary.videosPath() + File.separator);
        ScreenshotItem target = StorageLocations.getVolume(onPrimary ? 2 : 1, context);
        Handler main = new Handler(Looper.getMainLooper());
        if (target == null) {
            Toast.makeText(context, "No other storage to move to", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(() -> {
            boolean moved = move(new File(video.path), new File(target.videosPath(), new File(video.path).getName()));
            main.post(() -> {
                if (!moved) {
                    Toast.makeText(context, "Could not move the video", Toast.LENGTH_SHORT).show();
                    return;
                }
                ItemAdapter adapter = panel.adapter;
                if (adapter != null && position >= 0 && position < adapter.items.size()) {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                Toast.makeText(context, "Video moved", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    /** Copies the file to its new place and deletes the original; false when either step fails. */
    private static boolean move(File from, File to) {
        File dir = to.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            to.delete();
            return false;
        }
        return from.delete();
    }
}
