/*
 * Shows the details of one warning chosen by position from a Parceler-wrapped list passed as
 * arguments. onCreate unwraps the list and picks the warning. setupDialog then inflates the layout
 * and fills in the place title, message, name, date, time and a tinted icon, and the polygon
 * button hands the warning back to the host NotificationMapActivity. Tinted icons are kept per
 * EventTypeId in warningStyles, and dismissing or cancelling sets the host's isDetail flag to
 * true. The position is written to and read back from saved state.
 */
package com.evmeno.afaddeprem.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

public class WarningDetailsBottomSheet extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Dialog dialogView;
    private LinearLayout list_btn_close;
    private LinearLayout lnBuyukluk;
    private ImageView btnShare, imageView;
    private LinearLayout btnSurvey;
    private TextView tvBaslik, tvDerinlik, tvSaat, tvTarih, txtDetail, txt_lat_lng;
    private ListView listView;
    private View view;
    private DTOWarning warning;
    private ArrayList<DTOWarning> warningList;
    private int position;
    private MobileAplication app;
    private Bitmap bitmap;
    /**
     * Cache of tinted icons keyed by EventTypeId; as an instance field, it only serves repeat
     * lookups within this fragment object.
     */
    private HashMap<Integer, Bitmap> warningStyles = new HashMap<>();

    public WarningDetailsBottomSheet() {
    }

    public static WarningDetailsBottomSheet
    newInstance(Parcelable items, int position) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, items);
        args.putInt(ARG_PARAM2, position);
        WarningDetailsBottomSheet fragment = new WarningDetailsBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            warningList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            position = getArguments().getInt(ARG_PARAM2);
            // Position must be a valid index into the unwrapped list, because get throws
            // otherwise; warning stays null when there are no arguments.
            warning = warningList.get(position);
        }
        if (getActivity() instanceof NotificationMapActivity) {
            app = ((NotificationMapActivity) getActivity()).getMobileApplication();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Casts the host to NotificationMapActivity, so the sheet expects to be shown from that
        // activity.
        if (getActivity() != null)
            ((NotificationMapActivity) getActivity()).isDetail = true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getActivity() != null)
            ((NotificationMapActivity) getActivity()).isDetail = true;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        view = View.inflate(getContext(), R.layout.fragment_warning_details1, null);
        dialogView = dialog;
        dialog.setContentView(view);

        list_btn_close = view.findViewById(R.id.list_btn_close);
        lnBuyukluk = view.findViewById(R.id.lnBuyukluk);
        btnShare = view.findViewById(R.id.btnShare);
        btnSurvey = view.findViewById(R.id.btnSurvey);
        tvBaslik = view.findViewById(R.id.tvBaslik);
        tvDerinlik = view.findViewById(R.id.tvDerinlik);
        tvSaat = view.findViewById(R.id.tvSaat);
        tvTarih = view.findViewById(R.id.tvTarih);
        txtDetail = view.findViewById(R.id.txtDetail);
        txt_lat_lng = view.findViewById(R.id.tvDerinlik);
        listView = view.findViewById(R.id.listView);
        view.findViewById(R.id.ivShowPolygon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NotificationMapActivity) getActivity()).showWarningPolygon(warning);
            }
        });


        imageView = view.findViewById(R.id.imageView);
        tvDerinlik.setText(warning.Message);
        if (this.warning != null) {
            // Joins the non-null place parts with " - ". For example, City "A", District null and
            // Town "C" give "A - C", while a null City with District "B" gives " - B".
            String message = "";
            if (this.warning.City != null)
                message += this.warning.City;
            if (this.warning.District != null)
                message += " - " + this.warning.District;
            if (this.warning.Town != null)
                message += " - " + this.warning.Town;
            tvBaslik.setText(message);
            txtDetail.setText(this.warning.Message);
            tvDerinlik.setText(this.warning.Name);
            if (this.warning.RecordDate != null) {
                String s = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(this.warning.RecordDate);
                // The pattern contains exactly one space, between date and time, so index 0 is the
                // dd.MM.yyyy part and index 1 is the HH:mm part.
                String[] tt = s.split(" ");
                tvSaat.setText(tt[1]);
                tvTarih.setText(tt[0]);
            }
            // A cached bitmap for this event type is reused directly, which skips the decode and
            // tint below.
            if (warningStyles.containsKey(this.warning.EventTypeId)) {
                Bitmap bitmap = warningStyles.get(this.warning.EventTypeId);
                imageView.setImageBitmap(bitmap);
            } else {
                // A missing Style gets a default color string. It only matters for types 19 and
                // 21, because every other type is tinted with the fixed color whatever its Style.
                if (this.warning.Style == null)
                    this.warning.Style = "#d0080f";
                if (this.warning.EventTypeId == 19) {
                    changeBitmapColor(BitmapFactory.decodeResource(getResources(), R.drawable.snows), imageView, Color.parseColor(this.warning.Style));
                } else if (this.warning.EventTypeId == 21) {
                    changeBitmapColor(BitmapFactory.decodeResource(getResources(), R.drawable.rain), imageView, Color.parseColor(this.warning.Style));
                } else
                    changeBitmapColor(BitmapFactory.decodeResource(getResources(), R.drawable.warning), imageView, Color.parseColor("#d0080f"));
            }
        } else
            tvBaslik.setText("Afet Detay bulunamadı.");

        list_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
    }

    /**
     * Copies the source cropped one pixel short on each axis (a 64x64 drawable gives 63x63). It
     * shows the copy and caches it under the current warning's EventTypeId, then draws it onto a
     * canvas over itself through a paint whose filter multiplies by the given color with an add of
     * 1.
     */
    private void changeBitmapColor(Bitmap sourceBitmap, ImageView imageView, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
        Paint paint = new Paint();
        LightingColorFilter filter = new LightingColorFilter(color, 1);
        // LightingColorFilter(multiply,add)
        paint.setColorFilter(filter);
        imageView.setImageBitmap(resultBitmap);
        warningStyles.put(this.warning.EventTypeId, resultBitmap);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the still-wrapped list straight from the arguments along with the current
        // position, under the same keys newInstance uses.
        outState.putParcelable(ARG_PARAM1, getArguments().getParcelable(ARG_PARAM1));
        outState.putInt(ARG_PARAM2, position);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // no saved state on first creation
        if (savedInstanceState != null)
            position = savedInstanceState.getInt(ARG_PARAM2);
    }
}
