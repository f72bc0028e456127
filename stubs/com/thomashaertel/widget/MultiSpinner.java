// Stand-in for com.thomashaertel.widget.MultiSpinner of the MultiSpinner library, which no
// registry serves: only the calls the app makes (setAdapter, setSelected and the listener).
package com.thomashaertel.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A spinner-like text that shows the chosen items of its adapter. A click opens a multi-choice
 * list of all items; OK hands the choices, one flag per adapter position, to the listener, Cancel
 * restores the earlier ones.
 */
public class MultiSpinner extends TextView implements View.OnClickListener {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private SpinnerAdapter adapter;
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAdapter(SpinnerAdapter adapter, boolean allSelected, MultiSpinnerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        selected = new boolean[adapter.getCount()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = allSelected;
        }
        refreshText();
    }

    /**
     * Takes the flags position by position; positions beyond either array keep their state.
     */
    public void setSelected(boolean[] selected) {
        System.arraycopy(selected, 0, this.selected, 0, Math.min(selected.length, this.selected.length));
        refreshText();
    }

    @Override
    public void onClick(View view) {
        if (adapter == null) {
            return;
        }
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(adapter.getItem(i));
        }
        final boolean[] choices = selected.clone();
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, choices, (dialog, which, isChecked) -> choices[which] = isChecked)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selected = choices;
                    refreshText();
                    if (listener != null) {
                        listener.onItemsSelected(selected.clone());
                    }
                })
                .show();
    }

    private void refreshText() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                names.add(String.valueOf(adapter.getItem(i)));
            }
        }
        setText(TextUtils.join(", ", names));
    }
}
