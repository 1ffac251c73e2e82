package app.ui.netoptimizer;

import app.dispatch.InstallButtonState;
import results.ResultCallback;
import update.UpdateFlowHelper;

/** Reacts to the result of the in-app update flow. */
public final class UpdateResultListener
  implements androidx.activity.result.a_2, ResultCallback {

  public final NetOptimizerFragment fragment;

  public UpdateResultListener(NetOptimizerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void f(Object o) {
    androidx.activity.result.ActivityResult result =
      (androidx.activity.result.ActivityResult) o;

    NetOptimizerFragment f = fragment;
    if (result.b == android.app.Activity.RESULT_OK) {
      android.util.Log.d("MyFragment", "Update flow completed successfully.");
    }

    else if (result.b == android.app.Activity.RESULT_CANCELED) {
      android.util.Log.d("MyFragment", "Update flow was canceled by the user.");
      UpdateFlowHelper helper = f.updateHelper;
      // Without a helper a cancel is only logged, and no toast appears.
      if (helper != null) {
        // running is cleared even when the sheet is not shown.
        helper.running = false;
        InstallButtonState views = ((UpdateDialogController) helper.listener).views;
        // The sheet views are touched only while shown, because they are assigned when the prompt
        // is inflated; helper.listener must be an UpdateDialogController or the cast fails.
        if (views.shown) {
          ((android.widget.TextView) views.titleText).setText("Update Cancelled");
          ((com.google.android.material.button.MaterialButton) views.actionButton)
            .setVisibility(android.view.View.VISIBLE);
          ((com.google.android.material.progressindicator.LinearProgressIndicator) views.progressBar)
            .setIndeterminate(false);
          ((com.google.android.material.progressindicator.LinearProgressIndicator) views.progressBar).b();
          ((com.google.android.material.progressindicator.LinearProgressIndicator) views.progressBar)
            .setVisibility(android.view.View.GONE);
        }
        // The toast appears on every cancel that has a helper, even when the sheet is hidden.
        android.widget.Toast.makeText(
          f.mainActivity, "Update Cancelled", android.widget.Toast.LENGTH_LONG).show();
      }
    }

    else {
      // The update flow failed for some other reason
      android.util.Log.d("MyFragment", "Update flow failed! Result code: " + result.b);
    }
  }
}
