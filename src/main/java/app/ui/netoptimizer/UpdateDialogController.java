/*
 * Builds the in-app update sheet inside the fragment's content layout and later switches it to a
 * finished-download state. showUpdatePrompt must run first. It stores the update info on the
 * fragment and inflates the layout. It keeps the title, version, progress and button views in the
 * shared InstallButtonState and sets shown. showDownloadCompleted checks shown before touching
 * those views.
 */
package app.ui.netoptimizer;

import app.ui.click.ClickDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.p_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.GameModeSettings;
import app.R;
import z.activity.MainActivity;
import app.dispatch.InstallButtonState;
import toggles.FloatingPointListener;

/** Shows the in-app update sheet and its download state. */
public final class UpdateDialogController extends p_2 {
	public final NetOptimizerFragment fragment;
  public final InstallButtonState views;

  public UpdateDialogController(NetOptimizerFragment fragment, InstallButtonState views) {
    this.fragment = fragment;
    this.views = views;
}

  public void showUpdatePrompt(AppUpdateInfo appUpdateManager) {
    NetOptimizerFragment frag = this.fragment;
    frag.appUpdateManager = appUpdateManager;
    InstallButtonState views = this.views;
    ViewGroup contentLayout = frag.contentLayout;
    MainActivity mainActivity = frag.mainActivity;

    views.settings = GameModeSettings.getInstance();
    View dialogView =
      LayoutInflater.from(mainActivity).inflate(R.layout.fragment_custom_dialog_sheet_content, null);

    views.titleText = dialogView.findViewById(R.id.tvSheetTitle);
    views.progressBar = dialogView.findViewById(R.id.progressBar);
    views.versionText = dialogView.findViewById(R.id.tvSheetVersion);
    MaterialCheckBox chkAutoInstall =
      dialogView.findViewById(R.id.chkAutoInstall);
    views.actionButton = dialogView.findViewById(R.id.btnSheetAction);

    ((LinearProgressIndicator) views.progressBar).hide();
    // The box is checked when the "appUpdateManagerAutoInstall" preference has never been stored.
    chkAutoInstall.setChecked(
      ((GameModeSettings) views.settings).prefs.getBoolean("appUpdateManagerAutoInstall", true));

    chkAutoInstall.setOnCheckedChangeListener(
      new FloatingPointListener(views, 7));
    ((MaterialButton) views.actionButton).setOnClickListener(
      new ClickDispatcher(views, 29));

    // shown is set before the sheet is attached, so the version check below always passes here.
    views.shown = true;
    contentLayout.addView(dialogView);

    // The label prefixes "0.1.0-rc" to the available version code, so code 42 shows as
    // "0.1.0-rc42".
    String fakeVersion = String.valueOf(appUpdateManager.availableVersionCode());
    if (views.shown) {
      ((TextView) views.versionText).setText("0.1.0-rc" + fakeVersion);
    }
  }

  public void showDownloadCompleted() {
    InstallButtonState views = this.views;
    // Does nothing before showUpdatePrompt has run, because that method is what fills the view
    // fields.
    if (views.shown) {
      ((TextView) views.titleText).setText("Download Completed");
      ((MaterialButton) views.actionButton)
        .setVisibility(View.VISIBLE);
      ((MaterialButton) views.actionButton).setText("Install");
      ((LinearProgressIndicator) views.progressBar).hide();
      ((LinearProgressIndicator) views.progressBar)
        .setVisibility(View.GONE);
    }
  }
}
