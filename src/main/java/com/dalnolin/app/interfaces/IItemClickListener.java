package com.dalnolin.app.interfaces;

import android.view.View;

public interface IItemClickListener {
    /**
     * Receives the clicked view, its adapter position and whether the click was a long one.
     */
    void onItemClick(View view, int position, boolean isLongClick);
}
