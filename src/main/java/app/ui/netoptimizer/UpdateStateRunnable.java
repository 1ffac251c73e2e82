/*
 * Resets the network optimizer page from a posted task, with mode selecting the end state. Mode 0
 * restores the idle look with the loading text; any other mode shows a red warning state. Both
 * modes cast holder.host to NetOptimizerFragment, clear its optimizerController, hide the checking
 * bar, reset both background views and hide the shield icon.
 */
package app.ui.netoptimizer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.android.material.textfield.h;

import app.R;
import app.overlay3.PanelCallbacks;
import app.ui.netoptimizer2.SegmentCircleView;

public final class UpdateStateRunnable implements Runnable {
  public final int mode;
  public final PanelCallbacks holder;
    
	public UpdateStateRunnable(final PanelCallbacks holder, final int mode) {
		this.mode = mode;
		this.holder = holder;
	}
    
	@Override
	public void run() {
	  switch (mode) {
	    case 0: {
  	    final NetOptimizerFragment control = (NetOptimizerFragment) holder.host;
      	control.optimizerController = null;
      
      	control.checkingBar.setVisibility(View.INVISIBLE);
      	control.segmentView.setVisibility(View.GONE);
      	control.timeLeftText.setText(R.string.loading);
      	control.detailText.setText("");
      	// Only mode 0 clears the detail text, the icon tint and the card stroke; the warning
      	// branch leaves them as they were.
      	control.signalIcon.clearColorFilter();
      	control.resultCard.setStrokeColor(Color.TRANSPARENT);
      
      	control.ringView.setBackgroundColor(control.mainActivity.getColor(R.color.netopt_material_bg));
      	control.pulseView.setBackgroundColor(control.mainActivity.getColor(R.color.netopt_material_bg));
      	control.shieldIcon.setVisibility(View.GONE);
      	break;
      }
      default: {
        final NetOptimizerFragment control = (NetOptimizerFragment) holder.host;
      	control.optimizerController = null;
      
      	control.checkingBar.setVisibility(View.INVISIBLE);
      	control.segmentView.setVisibility(View.VISIBLE);
      	control.timeLeftText.setText(R.string.change);
      	control.signalIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
      
      	control.ringView.setBackgroundColor(control.mainActivity.getColor(R.color.netopt_material_bg));
      	control.pulseView.setBackgroundColor(control.mainActivity.getColor(R.color.netopt_material_bg));
      
      	// Blink the segment view in red
      	SegmentCircleView segmentView = control.segmentView;
      	// The segment view blinks by fading alpha from 0 to 1 over 500 ms and reversing without
      	// end, so one full blink takes 1 second.
      	segmentView.visible = true;
      	segmentView.circleColor = Color.RED;
      	segmentView.fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
      	segmentView.fadeAnimation.setStartOffset(0L);
      	segmentView.fadeAnimation.setDuration(500L);
      	segmentView.fadeAnimation.setRepeatMode(Animation.REVERSE);
      	segmentView.fadeAnimation.setRepeatCount(Animation.INFINITE);
      	segmentView.startAnimation(segmentView.fadeAnimation);
      	// The task posted here runs on the segment view after 3000 ms, once about three blinks
      	// have finished. new Handler() binds to the current thread's Looper, so run must execute
      	// on a thread that has one.
      	new Handler().postDelayed(new h(segmentView, 21), 3000L);
      	control.shieldIcon.setVisibility(View.GONE);
      	break;
      }
    }
	}
}
