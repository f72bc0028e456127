/*
 * Lists weather and other warnings for NotificationMapActivity. Each row shows the warning name, a
 * place joined from city, district and town, the record date and time, and a tinted icon. Event
 * types 19 and 21 use their own drawables tinted by the warning's Style colour, and every other
 * type uses a generic drawable in a fixed colour. Each finished icon is kept in warningStyles by
 * EventTypeId, so later rows of that type reuse it without decoding again. Binding a row also
 * clears the application's pending push event id.
 */
package com.evmeno.afaddeprem.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.dto.DTOWarning;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ListWarningAdapter extends BaseAdapter {
    /**
     * Holds the drawable decoded most recently; bitmap2 holds the cached icon used most recently.
     */
    private Bitmap bitmap;
    private Bitmap bitmap2;

    Context mContext;
    /**
     * A cache of finished icons keyed only by event type, so the first row of a type decides the
     * colour that every later row of that type shows.
     */
    private HashMap<Integer, Bitmap> warningStyles = new HashMap<>();
    ArrayList<DTOWarning> warnings;
    NotificationMapActivity act;

    public ListWarningAdapter(Context applicationContext, ArrayList<DTOWarning> warnings, Activity notificationMapActivity) {
        mContext = applicationContext;
        this.warnings = warnings;
        this.act = (NotificationMapActivity) notificationMapActivity;
        for (int i = 0; i < warnings.size(); i++) {
        }
    }

    @Override
    public int getCount() {
        return warnings.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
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
        private ImageView imageView;

        ViewHolder(View view) {
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            txtClock = (TextView) view.findViewById(R.id.txtClock);
            txtDeep = (TextView) view.findViewById(R.id.txtDeep);
            txtPlace = (TextView) view.findViewById(R.id.txtPlace);
            txtMagnitude = (TextView) view.findViewById(R.id.txtMagnitude);
            layoutMagnitude = (LinearLayout) view.findViewById(R.id.layoutMagnitude);
            lnHissettin = (LinearLayout) view.findViewById(R.id.lnHissettin);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.warning_list_item, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clearing the id here means a ListEarthquakeAdapter on the same activity that binds
        // afterwards sees no pending id.
        if (act.app.getPushEventId() != null) {
            act.app.setPushEventId(null);
        }

        // Pieces are joined with " - " only before district and town. City "Ankara", district
        // "Cankaya" and no town give "Ankara - Cankaya"; with no city, the text starts with " - ".
        String place = "";
        if (warnings.get(position).City != null)
            place = place + warnings.get(position).City;
        if (warnings.get(position).District != null)
            place = place + " - " + warnings.get(position).District;
        if (warnings.get(position).Town != null)
            place = place + " - " + warnings.get(position).Town;

        // The warning's Name is shown in the txtDeep view.
        holder.txtDeep.setText(warnings.get(position).Name);
        holder.txtPlace.setText(place);

        // Without a RecordDate, the date and clock are left empty.
        if (warnings.get(position).RecordDate != null) {

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");

            holder.txtDate.setText(sdf.format(warnings.get(position).RecordDate));

            // Formatting as "dd.MM.yyyy HH:mm" and splitting on the space gives the date and then
            // hours and minutes. This replaces the full string set just above.
            String[] tokens = sdf.format(warnings.get(position).RecordDate).split(" ");
            holder.txtDate.setText(tokens[0]);
            holder.txtClock.setText(tokens[1]);
        } else {
            holder.txtDate.setText("");
            holder.txtClock.setText("");
        }
        if (warnings.size() > 0) {
            if(warningStyles.containsKey(warnings.get(position).EventTypeId)){
                // A cached icon is reused as is, whatever Style this row carries.
                bitmap2 = warningStyles.get(warnings.get(position).EventTypeId);
                holder.imageView.setImageBitmap(bitmap2);
            }else{
                // A missing Style is written back into the DTO as the default colour, so later
                // binds see it already set.
                if (warnings.get(position).Style == null)
                    warnings.get(position).Style = "#d0080f";

                if (warnings.get(position).EventTypeId == 19) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.snows);
                    Bitmap croppedBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
                    holder.imageView.setImageBitmap(croppedBmp);
                    // Color.parseColor throws IllegalArgumentException if Style is not a colour
                    // string it accepts.
                    changeBitmapColor(bitmap, holder.imageView, Color.parseColor(warnings.get(position).Style),warnings.get(position).EventTypeId);
                }

                else if (warnings.get(position).EventTypeId == 21) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.rain);
                    changeBitmapColor(bitmap, holder.imageView, Color.parseColor(warnings.get(position).Style),warnings.get(position).EventTypeId);
                } else{
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.warning_min);
                    // Types other than 19 and 21 ignore Style and always use the default colour.
                    changeBitmapColor(bitmap, holder.imageView, Color.parseColor("#d0080f"),warnings.get(position).EventTypeId);
                }
            }
        }
        return convertView;
    }

    /**
     * Copies the source without its last row and column (48x48 becomes 47x47), shows and caches
     * that copy under eventTypeId, then draws it onto itself through the filter.
     */
    private void changeBitmapColor(Bitmap sourceBitmap, ImageView dest, int color, int eventTypeId) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
        Paint p = new Paint();
        // LightingColorFilter multiplies each RGB channel by the matching channel of color divided
        // by 255, then adds 1 to blue, because the add value 1 is the packed colour 0x000001. A
        // white pixel becomes the given colour with blue raised by one.
        ColorFilter filter = new LightingColorFilter(color, 1);
        p.setColorFilter(filter);
        dest.setImageBitmap(resultBitmap);
        warningStyles.put(eventTypeId,resultBitmap);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, p);
    }
}
