/*
 * Holds the views of one reward-plan row, plus the countdown that RewardPlanAdapter starts while
 * binding it. The countdown's listener updates the row.
 */
package app.rewards;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class TimerViewHolder extends RecyclerView.ViewHolder {
	public final RewardPlanAdapter adapter;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView timeView;
	public final LinearProgressIndicator progressBar;
	/**
	 * Assigned in onBindViewHolder from the Delegate's startCountdown result.
	 */
	public CountDownTimer timer;
	
	public TimerViewHolder(RewardPlanAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		// findViewById returns null when an id is missing from the layout. Unlike the app rows, no
		// exception is thrown here.
		titleView = (TextView) itemView.findViewById(2131362622);
		subtitleView = (TextView) itemView.findViewById(2131362124);
		timeView = (TextView) itemView.findViewById(2131362268);
		progressBar = (LinearProgressIndicator) itemView.findViewById(2131363020);
	}
}
