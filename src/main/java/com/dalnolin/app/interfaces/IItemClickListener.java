package com.dalnolin.app.interfaces;

import android.view.View;

public interface IItemClickListener {
    /**
     * Receives the clicked view itself, so implementers tell clicks apart from it.
     */
    void onClick(View itemView);
}
