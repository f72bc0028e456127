/*
 * Shows a settings dialog where the user picks cities in a multi-select spinner and toggles an
 * intensity-threshold checkbox. When the spinner reports a selection, the flags are stored on the
 * app's shared city object. setSelectCity then maps them to city ids, saves the whole object as
 * Gson JSON in the default SharedPreferences, and asks the host activity to call checkUserDevice.
 * The checkbox writes its state straight to the same preferences. showDialog must run first,
 * because it sets app, activity, gson and editor, and both listeners use them.
 */
package com.evmeno.afaddeprem.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.google.gson.Gson;
import com.thomashaertel.widget.MultiSpinner;

import java.util.ArrayList;

public class SettingsDialog {
    private boolean[] selectedItems;
    private MultiSpinner spinner;
    private MobileAplication app;
    private Activity activity;
    private ArrayAdapter<String> adapter;
    private SharedPreferences sharedPrefs;
    private Gson gson;
    private SharedPreferences.Editor editor;
    private CheckBox chk_threshold;

    /**
     * Runs when the spinner reports a selection. It stores the per-row flags first, because
     * setSelectCity reads them back from the shared object.
     */
    private MultiSpinner.MultiSpinnerListener onSelectedListener = new MultiSpinner.MultiSpinnerListener() {
        public void onItemsSelected(boolean[] selected) {
            app.getCityListFullobject().SelectedItems = selected;
            setSelectCity();
        }
    };

    /**
     * activity must be a NotificationMapActivity, because setSelectCity casts it to that type.
     */
    public void showDialog(final Activity activity, MobileAplication app) {
        final Dialog dialog = new Dialog(activity);
        this.activity = activity;
        this.app = app;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.settings_dialog);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        editor = sharedPrefs.edit();
        gson = new Gson();
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);

        // Spinner rows follow CityNames order, and setSelectCity relies on that to treat row index
        // i as index i in CityObjects.
        if (app.getCityListFullobject().CityNames.size() > 0) {
            adapter.addAll(app.getCityListFullobject().CityNames);
        }

        spinner = (MultiSpinner) dialog.findViewById(R.id.spinnerMulti);
        chk_threshold = (CheckBox) dialog.findViewById(R.id.chk_threshold);
        spinner.setAdapter(adapter, false, onSelectedListener);
        // Restores an earlier selection, which is present only after a previous save or after
        // loading one.
        if (app.getCityListFullobject().SelectedItems != null) {
            spinner.setSelected(app.getCityListFullobject().SelectedItems);
        }
        ImageButton closeInfoBtn = (ImageButton) dialog.findViewById(R.id.info_btn_close);
        closeInfoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Integer division rounds the width down to a multiple of 9. For example, 1085 becomes 120
        // * 9 = 1080. The height is about 40 percent of the screen: 1920 gives 192 * 4 = 768.
        int width = (screenWidth / 9) * 9;
        int height = (screenHeight / 10) * 4;
        dialog.getWindow().setLayout(width, height);
        dialog.show();

        chk_threshold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(BaseSettings.INTENSITY_THRESHOLD, isChecked);
                // commit() writes synchronously, so the flag is saved before the listener returns.
                editor.commit();
            }
        });
    }

    /**
     * Walks SelectedItems and collects the Id of the CityObjects entry at each true index. For
     * example, flags [true, false, true] over ids 6, 34 and 35 give SelectedCity [6, 35].
     * SelectedItems must not be longer than CityObjects, or get(i) fails.
     */
    private void setSelectCity() {
        ArrayList<Integer> selectedCities = new ArrayList<>();
        for (int i = 0; i < app.getCityListFullobject().SelectedItems.length; i++) {
            if (app.getCityListFullobject().SelectedItems[i]) {
                selectedCities.add(app.getCityListFullobject().CityObjects.get(i).Id);
            }
        }

        app.getCityListFullobject().SelectedCity = selectedCities;
        // The whole city object, including names and flags, is serialized so that a later load can
        // restore both the list and the selection.
        String json = gson.toJson(app.getCityListFullobject());
        editor.putString(BaseSettings.CITY_OBJECT_SHARED_KEY, json);
        editor.commit();

        ((NotificationMapActivity) activity).checkUserDevice();
    }

}
