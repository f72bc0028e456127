/*
 * Shows an untitled dialog that lists tile layer names as a single-choice list, with the current
 * layer already checked. Tapping a row passes that row's index to the host activity's
 * changeTileLayer and closes the dialog. The activity passed in must be a NotificationMapActivity,
 * because the row click handler casts it to that type. The close button, the back key and a touch
 * outside the dialog each close it without changing the layer.
 */
package com.evmeno.afaddeprem.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;

public class AddLayerDialog {

    /**
     * checkedLayer is a position in layers. It is marked as checked before the dialog appears, so
     * the user sees which layer is active.
     */
    public void showDialog(final Activity activity, String[] layers, final int checkedLayer) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.tile_layer_dialog);

        Button closeInfoBtn = (Button) dialog.findViewById(R.id.info_btn_close);
        closeInfoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ListView listView = dialog.findViewById(R.id.lwLayersMap);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter keeps the order of layers, so a clicked row position is the same index into
        // layers.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(activity,
                R.layout.simple_list_item_single_choice, layers);
        listView.setAdapter(listAdapter);
        listView.setItemChecked(checkedLayer, true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((NotificationMapActivity) activity).changeTileLayer(i);
                dialog.dismiss();
            }
        });

        dialog.show();
        // Touching outside the dialog is turned on after show(), even though setCancelable(false)
        // was set earlier.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    dialog.dismiss();
                }
                // Returning true consumes every key event, so keys other than back do nothing
                // while the dialog is open.
                return true;
            }
        });
    }
}
