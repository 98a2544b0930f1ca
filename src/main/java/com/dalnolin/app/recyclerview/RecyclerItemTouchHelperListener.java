/*
 * Callback through which a swipe reports its holder, direction and adapter position.
 */
package com.dalnolin.app.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemTouchHelperListener {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
}
