/*
 * Shows one row per settlement, giving the country, city, town and village names with only their
 * first letter in upper case and the distance text unchanged. Each position is its own view type,
 * and a row is inflated only when no view is handed back for reuse.
 */
package com.evmeno.afaddeprem.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.dto.DTOSettlement;

import java.util.ArrayList;

public class DetailListEarthquakeAdapter extends BaseAdapter {
    private ArrayList<DTOSettlement> dtoSettlements = new ArrayList<>();
    private Activity activity;
    private LayoutInflater layoutInflater;

    public DetailListEarthquakeAdapter(Activity act, ArrayList<DTOSettlement> objects) {
        this.dtoSettlements = objects;
        layoutInflater = (LayoutInflater) act.getSystemService(act.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return dtoSettlements.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view != null) {
        } else {
            // The row is inflated without a parent, so the layout's root layout parameters are not
            // applied against the list.
            view = layoutInflater.inflate(R.layout.listitem_detay_list, null);
        }

        TextView txtCountry = (TextView) view.findViewById(R.id.txt_country);
        TextView txtCity = (TextView) view.findViewById(R.id.txt_city);
        TextView txtTown = (TextView) view.findViewById(R.id.txt_town);
        TextView txtVillage = (TextView) view.findViewById(R.id.txt_village);
        TextView txtDistance = (TextView) view.findViewById(R.id.txt_distance);

        DTOSettlement model = dtoSettlements.get(i);
        txtCountry.setText(capitalizeFirstLetter(model.Ulke));
        txtCity.setText(capitalizeFirstLetter(model.Il));
        txtTown.setText(capitalizeFirstLetter(model.Ilce));
        txtVillage.setText(capitalizeFirstLetter(model.Koy));
        // The distance is shown as given, without any case change.
        txtDistance.setText(model.Mesafe);

        return view;
    }

    /**
     * Expects a non-null string of at least one character, because substring(0, 1) is taken
     * without a check; "aNKARA" becomes "Ankara".
     */
    private String capitalizeFirstLetter(String original) {

        return original.substring(0, 1).toUpperCase() + original.substring(1, original.length()).toLowerCase();

    }
}
