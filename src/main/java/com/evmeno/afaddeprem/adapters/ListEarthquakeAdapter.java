/*
 * Lists earthquakes for NotificationMapActivity, one recycled row per entry showing date, time,
 * depth, place and a colour-banded magnitude. Views are looked up once per inflated row and kept
 * in a ViewHolder set as the row's tag. Whether a row shows its survey button depends on the
 * application's pending push event id, which the first bound row clears. Tapping the button asks
 * the activity to open the survey for that event and close its bottom sheet.
 */
package com.evmeno.afaddeprem.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.dto.DTOEarthquake;

import java.util.ArrayList;

public class ListEarthquakeAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<DTOEarthquake> earthquakes;
    NotificationMapActivity act;

    /**
     * The activity argument is cast to NotificationMapActivity, so any other activity type fails
     * here with a ClassCastException.
     */
    public ListEarthquakeAdapter(Context applicationContext, ArrayList<DTOEarthquake> earthquakes, Activity notificationMapActivity) {
        mContext = applicationContext;
        this.earthquakes = earthquakes;
        this.act = (NotificationMapActivity) notificationMapActivity;
    }

    @Override
    public int getCount() {
        return earthquakes.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    /**
     * Row ids equal their position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private TextView txtDate;
        private TextView txtClock;
        private TextView txtDeep;
        private TextView txtPlace;
        private TextView txtMagnitude;
        private TextView txtSonDeprem;
        private LinearLayout layoutMagnitude;
        private LinearLayout lnHissettin;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a newly inflated row runs the findViewById lookups; a reused row takes its holder
        // back from the tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.earthquake_list_item,
                    parent, false);

            holder = new ViewHolder();

            holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            holder.txtClock = (TextView) convertView.findViewById(R.id.txtClock);
            holder.txtDeep = (TextView) convertView.findViewById(R.id.txtDeep);
            holder.txtPlace = (TextView) convertView.findViewById(R.id.txtPlace);
            holder.txtMagnitude = (TextView) convertView.findViewById(R.id.txtMagnitude);
            holder.layoutMagnitude = (LinearLayout) convertView.findViewById(R.id.layoutMagnitude);
            holder.lnHissettin = (LinearLayout) convertView.findViewById(R.id.lnHissettin);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A pending push event id is consumed by whichever row binds first. That row shows the
        // survey button on is300km alone, and every later row uses the full rule below.
        if(act.app.getPushEventId()!=null){
            act.app.setPushEventId(null);
            if(earthquakes.get(position).is300km){
                holder.lnHissettin.setVisibility(View.VISIBLE);
            }else{
                holder.lnHissettin.setVisibility(View.GONE);
            }
        }else{
            // Full rule: is300km, ThisWeek, isSurvey and a magnitude of at least 4. A null Buyukluk
            // fails the rule.
            if(earthquakes.get(position).is300km && earthquakes.get(position).ThisWeek==true && earthquakes.get(position).isSurvey==true && earthquakes.get(position).Buyukluk != null && earthquakes.get(position).Buyukluk >=4){
                holder.lnHissettin.setVisibility(View.VISIBLE);
            }else{
                holder.lnHissettin.setVisibility(View.GONE);
            }
        }

        String delims = "[ ]";
        // Tarih is split on single spaces and its first two pieces become the date and the clock,
        // so it must contain at least one space.
        String[] tokens = earthquakes.get(position).Tarih.split(delims);
        holder.txtDate.setText(tokens[0]);
        holder.txtClock.setText(tokens[1]);
        // Depth is shown with " km" appended to the value as is.
        holder.txtDeep.setText(earthquakes.get(position).Derinlik+" km");
        holder.txtPlace.setText(earthquakes.get(position).Baslik);
        if(earthquakes.get(position).Buyukluk!=null) {
            double magnitude = earthquakes.get(position).Buyukluk;
            holder.txtMagnitude.setText(String.valueOf(magnitude));
            // Bands by whole magnitude: 0.5 gives orange, 1.5 green, 2.5 turquoise, 3.7 purple and
            // 4.0 red. The final else is reached only by NaN, for which every comparison is false.
            if (magnitude < 1) {
                holder.layoutMagnitude.setBackgroundResource(R.drawable.earthquake_orange);
            } else if (magnitude >= 1 && magnitude < 2) {
                holder.layoutMagnitude.setBackgroundResource(R.drawable.earthquake_green);
            } else if (magnitude >= 2 && magnitude < 3) {
                holder.layoutMagnitude.setBackgroundResource(R.drawable.earthquake_turquoise);
            } else if (magnitude >= 3 && magnitude < 4) {
                holder.layoutMagnitude.setBackgroundResource(R.drawable.earthquake_purple);
            } else if (magnitude >= 4) {
                holder.layoutMagnitude.setBackgroundResource(R.drawable.earthquake_red);
            }else{
                holder.layoutMagnitude.setBackgroundResource(R.drawable.earthquake_turquoise);
            }
        }else{
            // A null magnitude clears the text and the band background.
            holder.txtMagnitude.setText("");
            holder.layoutMagnitude.setBackgroundResource(0);
        }
        // The listener is set again on every bind so it uses this row's position, not the position
        // an earlier use of the view had.
        holder.lnHissettin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                act.askSurvey(earthquakes.get(position).EventID);
                act.bottomSheetDismiss();
            }
        });
        return convertView;
    }
}
