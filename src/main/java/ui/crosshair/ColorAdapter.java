package ui.crosshair;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.GameModeSettings;

/**
 * Horizontal list of the crosshair colours. selectionMode is the row type: 21 shows the crosshair
 * drawable crosshairRes (the first shape while it is unset) tinted in each colour, 22 a plain
 * colour dot. A tap selects the row, stores its position as selectedCrosshairColorPosition (the
 * colour the crosshair overlay draws in) and hands its colour to the listener, if one is set.
 * While selection is disabled the rows are dimmed and do not react.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public static final int[] colors = {
            Color.RED, Color.GREEN, Color.parseColor("#93b5f9"), Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.WHITE
    };

    public final Context context;
    public final SelectionListener listener;
    public boolean selectionEnabled;
    public int selectionMode = 21;
    public int crosshairRes = -1;
    public int selectedPosition;

    public ColorAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedPosition = GameModeSettings.getInstance().prefs.getInt("selectedCrosshairColorPosition", 0);
    }

    @Override
    public int getItemViewType(int position) {
        return selectionMode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        image.setLayoutParams(params);
        image.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        int color = colors[position];
        if (selectionMode == 21) {
            image.setImageResource(crosshairRes > 0 ? crosshairRes : CrosshairAdapter.crosshairs[0]);
            image.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            image.clearColorFilter();
            image.setImageDrawable(dot);
        }
        image.setBackgroundColor(position == selectedPosition ? Color.argb(90, 147, 181, 249) : Color.TRANSPARENT);
        image.setAlpha(selectionEnabled ? 1f : 0.4f);
        image.setEnabled(selectionEnabled);
        image.setOnClickListener(!selectionEnabled ? null : v -> {
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            GameModeSettings.getInstance().editor.putInt("selectedCrosshairColorPosition", selectedPosition).apply();
            if (listener != null) {
                listener.onSelected(colors[selectedPosition]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
