/*
 * Handles the outcome of the in-app update activity and, as an item-click listener, launches
 * tapped games. On cancel it stops the fragment's update helper, reuses the
 * UpdateDialogController's shared views to show a cancelled state, and shows a toast. Success and
 * any other result code are only logged.
 */
package app.ui.netoptimizer;

import app.dispatch.InstallButtonState;
import oa.OnClickItemListener;
import update.AppUpdateHelper;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/** Reacts to the result of the in-app update flow. */
public final class UpdateResultListener
  implements androidx.activity.result.ActivityResultCallback, OnClickItemListener {

  public final NetOptimizerFragment fragment;

  public UpdateResultListener(NetOptimizerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActivityResult(Object o) {
    // The callback is untyped, so the result is cast; any other object type throws
    // ClassCastException.
    androidx.activity.result.ActivityResult result =
      (androidx.activity.result.ActivityResult) o;

    NetOptimizerFragment f = fragment;
    if (result.getResultCode() == android.app.Activity.RESULT_OK) {
      android.util.Log.d("MyFragment", "Update flow completed successfully.");
    }

    else if (result.getResultCode() == android.app.Activity.RESULT_CANCELED) {
      android.util.Log.d("MyFragment", "Update flow was canceled by the user.");
      AppUpdateHelper helper = f.updateHelper;
      if (helper != null) {
        // running is cleared before any UI work, so the flag reflects the cancel even when the
        // sheet was never shown.
        helper.running = false;
        // helper.listener must be an UpdateDialogController, or this cast throws.
        InstallButtonState views = ((UpdateDialogController) helper.listener).views;
        // The views are touched only when the sheet was shown, since showUpdatePrompt fills them.
        // The toast below appears either way.
        if (views.shown) {
          ((android.widget.TextView) views.titleText).setText("Update Cancelled");
          ((com.google.android.material.button.MaterialButton) views.actionButton)
            .setVisibility(android.view.View.VISIBLE);
          ((com.google.android.material.progressindicator.LinearProgressIndicator) views.progressBar)
            .setIndeterminate(false);
          ((com.google.android.material.progressindicator.LinearProgressIndicator) views.progressBar).hide();
          ((com.google.android.material.progressindicator.LinearProgressIndicator) views.progressBar)
            .setVisibility(android.view.View.GONE);
        }
        android.widget.Toast.makeText(
          f.mainActivity, "Update Cancelled", android.widget.Toast.LENGTH_LONG).show();
      }
    }

    else {
      // The update flow failed for some other reason
      android.util.Log.d("MyFragment", "Update flow failed! Result code: " + result.getResultCode());
    }
  }

  /** A game in the page's grid was tapped: it is launched through the page's game launcher. */
  @Override
  public void onClickItem(AppInfo app) {
    // Tapping a game does nothing while the fragment has no connection helper.
    if (fragment.connectionHelper != null) {
      fragment.connectionHelper.launchGame(app.getPackageName());
    }
  }
}
