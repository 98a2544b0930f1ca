package com.dalnolin.app.recyclerview;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.i.n.i0;
import c.u.c_2;
import c.u.e.n;

import com.dalnolin.app.adapter.FavoriteAdapter;

/**
 * Drag and swipe visuals apply only to the foregroundView of FavoriteAdapter.FavoriteViewHolder.
 * Other holders do not move.
 */
public class RecyclerItemTouchHelper extends n.g_2 {
    public RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.z viewHolder, RecyclerView.z target) {
        // Every move is reported as accepted.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.z viewHolder, int direction) {
        if (listener != null) {
            // The position is read at swipe time and passed on with the holder.
            listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.z viewHolder) {
        if (viewHolder instanceof FavoriteAdapter.FavoriteViewHolder) {
            View foregroundView = ((FavoriteAdapter.FavoriteViewHolder) viewHolder).viewForeground;
            // Restore the elevation saved while the view was being dragged
            Object previousElevation = foregroundView.getTag(c_2.item_touch_helper_previous_elevation);
            if (previousElevation instanceof Float) {
                i0.a(foregroundView, ((Float) previousElevation).floatValue());
            }
            // The tag is cleared so the next drag records a fresh original elevation.
            foregroundView.setTag(c_2.item_touch_helper_previous_elevation, null);
            // Translation is reset so a recycled view starts in place.
            foregroundView.setTranslationX(0.0F);
            foregroundView.setTranslationY(0.0F);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.z viewHolder, int actionState) {
        // Selection needs no visual change on the foreground view
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.z viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Nothing is drawn over the foreground view
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.z viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof FavoriteAdapter.FavoriteViewHolder) {
            View foregroundView = ((FavoriteAdapter.FavoriteViewHolder) viewHolder).viewForeground;

            // Lift the active view above all other children, remembering its original elevation
            if (isCurrentlyActive && foregroundView.getTag(c_2.item_touch_helper_previous_elevation) == null) {
                Float originalElevation = i0.i(foregroundView);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0F;
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != foregroundView) {
                        float elevation = i0.i(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                // The view goes one above the highest sibling. Siblings at 2 and 4 give 5.
                i0.i_2.a(foregroundView, maxElevation + 1.0F);
                foregroundView.setTag(c_2.item_touch_helper_previous_elevation, originalElevation);
            }
            // Only the foreground view moves, leaving the item's background in place.
            foregroundView.setTranslationX(dX);
            foregroundView.setTranslationY(dY);
        }
    }
}
