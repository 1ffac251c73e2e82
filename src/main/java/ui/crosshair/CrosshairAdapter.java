package ui.crosshair;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import screencast.dialog.OptionClickListener;

/**
 * Horizontal list of the crosshair shapes. A tap (OptionClickListener mode 1) selects the row,
 * stores its position and hands the shape's drawable to the listener. While selection is
 * disabled the rows are dimmed and do not react.
 */
public final class CrosshairAdapter extends RecyclerView.Adapter<CrosshairAdapter.Holder> {
    /**
     * The shapes, in row order; a stored position indexes this array.
     */
    public static final int[] crosshairs = {
            R.drawable.gm_crosshair_dot, R.drawable.gm_crosshair_cross,
            R.drawable.gm_crosshair_circle, R.drawable.gm_crosshair_square
    };

    public final Context context;
    public final SelectionListener listener;
    public int selectedPosition;
    public boolean selectionEnabled;

    public CrosshairAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedPosition = app.GameModeSettings.getInstance().prefs.getInt("selectedCrosshairPosition", 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        image.setLayoutParams(params);
        image.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(crosshairs[position]);
        image.setBackgroundColor(position == selectedPosition ? Color.argb(90, 147, 181, 249) : Color.TRANSPARENT);
        image.setAlpha(selectionEnabled ? 1f : 0.4f);
        image.setEnabled(selectionEnabled);
        image.setOnClickListener(selectionEnabled ? new OptionClickListener(position, 1, this) : null);
    }

    @Override
    public int getItemCount() {
        return crosshairs.length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
