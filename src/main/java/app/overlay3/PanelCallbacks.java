/*
 * Handles numbered state changes and status text for one of two hosts, chosen by mode. Mode 0
 * drives an OverlayPanel: state 3 starts a 350 ms icon cycle on the mic button through a new
 * Handler, and states 6 and 0 stop it and restore the button. Any other mode drives a
 * NetOptimizerFragment's checking progress bar, result colours and texts. States that are not
 * listed are ignored.
 */
package app.overlay3;

import progress.ProgressHandler;

import dialogs.DialogHelper;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.netoptimizer2.CheckingProgressBar;
import app.ui.netoptimizer2.SegmentCircleView;

import app.ui.netoptimizer.NetOptimizerFragment;
import app.ui.netoptimizer.UpdateStateRunnable;

public final class PanelCallbacks extends DialogHelper {

    public final int mode;
    public final Object host;

    public PanelCallbacks(Object obj, int mode) {
        this.mode = mode;
        this.host = obj;
    }

    public final void onStateChanged(int i) {
        switch (this.mode) {
            case 0:
                OverlayPanel overlayPanel = (OverlayPanel) this.host;
                if (i == 3) {
                    // new Handler() binds to the calling thread's Looper. StatsUpdater mode 1
                    // keeps re-posting itself on this handler for as long as uiHandler is
                    // non-null.
                    overlayPanel.uiHandler = new Handler();
                    overlayPanel.uiHandler.postDelayed(new StatsUpdater(overlayPanel, 1), 350L);
                } else if (i != 4) {
                    if (i == 6 || i == 0) {
                        Handler handler = overlayPanel.uiHandler;
                        if (handler != null) {
                            // Clearing all callbacks cancels the pending icon step, and nulling
                            // uiHandler stops the cycle from re-posting. The button is only
                            // restored if a cycle was running.
                            handler.removeCallbacksAndMessages(null);
                            // The mic button is reached through updateRunnable's host, which is
                            // cast to OverlayPanel.
                            ImageView imageView = ((OverlayPanel) overlayPanel.updateRunnable.host).micButton;
                            if (imageView != null) {
                                imageView.setImageResource(2131231413);
                            }
                            overlayPanel.micButton.setBackgroundResource(2131230875);
                            overlayPanel.uiHandler = null;
                        }
                        // For state 0 this background is set after the one above, so it takes
                        // effect, and the screencast label is also cleared.
                        if (i == 0) {
                            overlayPanel.micButton.setBackgroundResource(2131230876);
                            overlayPanel.screencastLabel.setText("");
                        }
                    }
                }
                break;
            default:
                NetOptimizerFragment netOptimizerFragment = (NetOptimizerFragment) host;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 4) {
                            netOptimizerFragment.timeLeftText.setText(2131952116);
                        } else if (i != 6) {
                            if (i == 0) {
                                // States 0 and -1 hand their updates to UpdateStateRunnable, with
                                // modes 0 and 1, on the activity's UI thread. requireActivity
                                // throws if the fragment is not attached.
                                netOptimizerFragment.requireActivity().runOnUiThread(new UpdateStateRunnable(this, 0));
                            } else if (i == -1) {
                                netOptimizerFragment.requireActivity().runOnUiThread(new UpdateStateRunnable(this, 1));
                            }
                        } else {
                            CheckingProgressBar checkingProgressBar = netOptimizerFragment.checkingBar;
                            // Stopping clears animating, removes the pending message 0 from the
                            // progress handler and drops the handler, so state 1 can create a
                            // fresh one.
                            if (checkingProgressBar.animating) {
                                checkingProgressBar.animating = false;
                                Handler handler2 = checkingProgressBar.handler;
                                if (handler2 != null) {
                                    handler2.removeMessages(0);
                                    checkingProgressBar.handler = null;
                                }
                            }
                            // State 6 shows the finished look: the checking bar is hidden, and the
                            // segment circle, signal icon, card stroke and pulse turn green.
                            netOptimizerFragment.checkingBar.setVisibility(View.INVISIBLE);
                            SegmentCircleView segmentCircleView = netOptimizerFragment.segmentView;
                            segmentCircleView.setCircleColor(Color.GREEN);
                            segmentCircleView.visible = true;
                            netOptimizerFragment.segmentView.setVisibility(View.VISIBLE);
                            netOptimizerFragment.timeLeftText.setText(2131952117);
                            netOptimizerFragment.signalIcon.setColorFilter(Color.GREEN, android.graphics.PorterDuff.Mode.SRC_IN);
                            netOptimizerFragment.resultCard.setStrokeColor(Color.argb(120, 0, 255, 0));
                            netOptimizerFragment.ringView.setBackgroundColor(netOptimizerFragment.mainActivity.getColor(2131099708));
                            netOptimizerFragment.pulseView.setBackgroundColor(Color.GREEN);
                            netOptimizerFragment.shieldIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    netOptimizerFragment.checkingBar.setVisibility(View.VISIBLE);
                    CheckingProgressBar checkingProgressBar2 = netOptimizerFragment.checkingBar;
                    // A progress handler on the main looper is created, and its first message 0
                    // sent, only when none exists. If animating is already true, nothing restarts.
                    if (!checkingProgressBar2.animating) {
                        checkingProgressBar2.animating = true;
                        if (checkingProgressBar2.handler == null) {
                            checkingProgressBar2.handler = new ProgressHandler(checkingProgressBar2, Looper.getMainLooper(), 4);
                            checkingProgressBar2.handler.obtainMessage(0).sendToTarget();
                        }
                    }
                    netOptimizerFragment.timeLeftText.setText(2131952118);
                    netOptimizerFragment.ringView.setBackgroundColor(netOptimizerFragment.mainActivity.getColor(2131099708));
                }
                break;
        }
    }

    public final void setStatusText(String str) {
        switch (mode) {
            // Mode 0 skips a null label, while the other mode writes detailText without a null
            // check.
            case 0:
                TextView textView = ((OverlayPanel) host).screencastLabel;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                ((NetOptimizerFragment) host).detailText.setText(str);
                return;
        }
    }
}
