/*
 * One RecyclerView adapter for a single page of a HorizontalGridView, over that page's share of
 * the apps. Making and filling cells is left to the grid's adapter, so every page shares one cell
 * layout. A tap on a cell reports the app bound to that cell to the grid's click listener.
 */
package oa;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.gridview.HorizontalGridView;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * The apps of one page of a HorizontalGridView; the grid's adapter makes and fills the cells and a
 * tap goes to the grid's click listener.
 */
public final class GridPageAdapter extends RecyclerView.Adapter<GridPageAdapter.Holder> {
    public final HorizontalGridView grid;
    public final ArrayList<AppInfo> items;
    public final int page;

    public GridPageAdapter(HorizontalGridView grid, ArrayList<AppInfo> items, int page) {
        this.grid = grid;
        this.items = items;
        this.page = page;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell view comes from the grid's shared item adapter, not from a layout of this
        // class.
        return new Holder(grid.adapter.onCreateItemView(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfo app = items.get(position);
        grid.adapter.onBindItemView(holder.itemView, app);
        // The click handler captures the app of this bind. It reads grid.clickListener only at tap
        // time, so a listener set or cleared after binding still applies, and a null listener
        // ignores taps.
        holder.itemView.setOnClickListener(v -> {
            OnClickItemListener listener = grid.clickListener;
            if (listener != null) {
                listener.onClickItem(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the list handed to the constructor, which is kept as passed.
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
