/*
 * Adds fixed spacing around each RecyclerView item: top space only above the first item so
 * vertical gaps are not doubled, bottom space under every item, and equal left and right margins.
 */
package com.dalnolin.app.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpaceHeight;
    public int horizontalSpaceHeight;

    public SpacesItemDecoration(int verticalHeight, int horizontalHeight) {
        this.verticalSpaceHeight = verticalHeight;
        this.horizontalSpaceHeight = horizontalHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A child being removed can report NO_POSITION (-1), which gets no top space.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) outRect.top = verticalSpaceHeight;

        outRect.bottom = verticalSpaceHeight;

        outRect.right = outRect.left = horizontalSpaceHeight;
    }
}
