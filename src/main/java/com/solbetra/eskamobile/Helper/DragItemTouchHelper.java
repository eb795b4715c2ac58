package com.solbetra.eskamobile.Helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of a list be moved up and down by dragging. The drag starts from the adapter's
 * handle (ItemTouchHelper.startDrag), not by a long press; rows are not swiped.
 */
public class DragItemTouchHelper extends ItemTouchHelper.Callback {

    private final MoveHelperAdapter moveHelperAdapter;

    public DragItemTouchHelper(MoveHelperAdapter moveHelperAdapter) {
        this.moveHelperAdapter = moveHelperAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return moveHelperAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof TouchViewHolder) {
            ((TouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof TouchViewHolder) {
            ((TouchViewHolder) viewHolder).onItemClear();
        }
    }

    /** The adapter moves its row from one position to another. */
    public interface MoveHelperAdapter {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    /** A row that shows when it is being dragged and when it is let go. */
    public interface TouchViewHolder {
        void onItemSelected();

        void onItemClear();
    }
}
