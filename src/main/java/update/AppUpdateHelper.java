package update;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.dispatch.InstallButtonState;
import app.ui.netoptimizer.UpdateDialogController;
import z.activity.MainActivity;

/**
 * Play's in-app update for the launcher page: asks the store whether a newer version exists and
 * then shows the update sheet (listener); "continue" downloads it in the background (flexible
 * update), "install" installs it. With autoInstall the download is installed as soon as it is
 * complete.
 */
public final class AppUpdateHelper implements InstallStateUpdatedListener {
    public final MainActivity activity;
    public final UpdateDialogController listener;
    public final AppUpdateManager manager;
    public boolean autoInstall = true;
    /** True from the start of a download until it is installed or cancelled. */
    public boolean running = false;
    public AppUpdateInfo info;
    private int updateType = AppUpdateType.FLEXIBLE;

    public AppUpdateHelper(MainActivity activity, UpdateDialogController listener) {
        this.activity = activity;
        this.listener = listener;
        this.manager = AppUpdateManagerFactory.create(activity);
    }

    /**
     * Asks the store for a newer version; the sheet opens when one may be downloaded, or at once
     * in its finished state when a download is already complete. immediate asks for the
     * full-screen update type instead of the flexible one.
     */
    public void checkForUpdate(boolean immediate) {
        int type = immediate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        manager.getAppUpdateInfo().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null) {
                return;
            }
            AppUpdateInfo result = task.getResult();
            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                info = result;
                listener.showUpdatePrompt(result);
                listener.showDownloadCompleted();
            } else if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result.isUpdateTypeAllowed(type)) {
                info = result;
                updateType = type;
                listener.showUpdatePrompt(result);
            }
        });
    }

    /** The sheet's "continue": starts the download through the page's intent-sender launcher. */
    public void startUpdate() {
        if (info == null || running) {
            return;
        }
        running = true;
        manager.registerListener(this);
        boolean started = manager.startUpdateFlowForResult(info, listener.fragment.updateLauncher,
                AppUpdateOptions.defaultOptions(updateType));
        if (!started) {
            running = false;
            manager.unregisterListener(this);
            Toast.makeText(activity, "Update could not be started", Toast.LENGTH_SHORT).show();
            return;
        }
        InstallButtonState views = listener.views;
        if (views.shown) {
            ((TextView) views.titleText).setText("Downloading...");
            ((MaterialButton) views.actionButton).setVisibility(View.GONE);
            LinearProgressIndicator progress = (LinearProgressIndicator) views.progressBar;
            progress.setIndeterminate(true);
            progress.show();
        }
    }

    /** The sheet's "install": installs the downloaded update (the app restarts). */
    public void completeUpdate() {
        running = false;
        manager.unregisterListener(this);
        manager.completeUpdate();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        InstallButtonState views = listener.views;
        int status = state.installStatus();
        if (status == InstallStatus.DOWNLOADING) {
            long total = state.totalBytesToDownload();
            if (views.shown && total > 0) {
                LinearProgressIndicator progress = (LinearProgressIndicator) views.progressBar;
                progress.setIndeterminate(false);
                progress.setProgressCompat((int) (state.bytesDownloaded() * 100 / total), true);
            }
        } else if (status == InstallStatus.DOWNLOADED) {
            listener.showDownloadCompleted();
            if (autoInstall) {
                completeUpdate();
            }
        } else if (status == InstallStatus.FAILED || status == InstallStatus.CANCELED) {
            running = false;
            manager.unregisterListener(this);
        }
    }
}
