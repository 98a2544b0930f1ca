// Stand-in for mancj's MaterialSearchBar: a one-line search field; its search key confirms the search.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MaterialSearchBar extends LinearLayout {
    private final EditText searchEdit;
    private OnSearchActionListener listener;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (listener != null) listener.onSearchConfirmed(searchEdit.getText());
            return true;
        });
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only onSearchConfirmed is ever called here; the library also reports the search opening and
     * closing through onSearchStateChanged, and button taps through onButtonClicked.
     */
    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    public void setText(String text) {
        searchEdit.setText(text);
    }

    public EditText getSearchEditText() {
        return searchEdit;
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }
}
