package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import mediator.TabMediator;

/**
 * Adapter observer of the recorder page's tabs: kind 1 rebuilds the tabs of the TabMediator
 * target whenever the pager adapter's pages change.
 */
public final class b_2 extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private void refresh() {
        if (this.kind == 1) {
            ((TabMediator) this.target).populateTabs();
        }
    }

    @Override
    public void onChanged() {
        refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        refresh();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        refresh();
    }
}
