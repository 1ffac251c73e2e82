package callbacks;


import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

import app.rewards.CountdownListener;
import app.rewards.RewardPlanAdapter;
import app.rewards.TimerViewHolder;

/**
 * Countdown updates of a screen row. Kind 10 is a row of the unlocked plans: each tick shows the
 * time left and its share of the reward period, and at the end the plan leaves the list (the
 * empty-state text shows once none is left).
 */
public final class MultiCallback implements CountdownListener {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgress(int percent, String formattedTime) {
        if (kind == 10) {
            TimerViewHolder holder = (TimerViewHolder) target;
            holder.timeView.setText(formattedTime);
            holder.progressBar.setProgress(percent);
        }
    }

    @Override
    public void onFinished() {
        if (kind == 10) {
            TimerViewHolder holder = (TimerViewHolder) target;
            RewardPlanAdapter adapter = holder.adapter;
            Set items = (Set) adapter.items;
            if (items == null) {
                return;
            }
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < items.size()) {
                items.remove(items.toArray()[position]);
                adapter.notifyItemRemoved(position);
            }
            if (items.isEmpty() && adapter.labelLoader != null) {
                ((Runnable) adapter.labelLoader).run();
            }
        }
    }
}
