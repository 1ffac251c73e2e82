package app.helper;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;

/**
 * Small view and sharing helpers of the settings and gallery screens.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Blinks the view three times, to point the user at it.
     */
    public static void highlight(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.animate().alpha(0.2f).setDuration(150L).withEndAction(new Runnable() {
            int blinks = 0;

            @Override
            public void run() {
                blinks++;
                boolean fadeIn = view.getAlpha() < 0.5f;
                if (blinks >= 6) {
                    view.setAlpha(1f);
                    return;
                }
                view.animate().alpha(fadeIn ? 1f : 0.2f).setDuration(150L).withEndAction(this);
            }
        });
    }

    /**
     * Shares the file at path through the system chooser, once the media store knows it.
     */
    public static void shareFile(final Activity activity, String path) {
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, (scannedPath, uri) -> {
            if (uri == null) {
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType(activity.getContentResolver().getType(uri));
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(send, "Share")));
        });
    }
}
