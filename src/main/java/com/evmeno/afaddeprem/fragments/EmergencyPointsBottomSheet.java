/*
 * Shows one emergency point from a list in a bottom sheet, with a picture chosen by its type and a
 * button that opens directions in Google Maps. newInstance stores a Parceler-wrapped list and an
 * index, onCreate unwraps them and picks area, and setupDialog builds the views, listeners and
 * text. getDirection builds a maps URL from the app's last known GPS location, when there is one,
 * and the point's latY and lonX. Closing the sheet in any way sets the host
 * NotificationMapActivity's isDetail flag to true.
 */
package com.evmeno.afaddeprem.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.dto.DTOEmergencyPoint;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class EmergencyPointsBottomSheet extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ArrayList<DTOEmergencyPoint> alanList;
    /**
     * Set only for a NotificationMapActivity host; getDirection reads the last known location
     * through it.
     */
    private MobileAplication app;
    private int position;
    /**
     * The entry at position in alanList, chosen in onCreate and read by setupDialog and
     * getDirection.
     */
    private DTOEmergencyPoint area;

    private TextView tvBaslik;
    private TextView tvIl;
    private TextView tvIlce;
    private TextView tvMahalle;
    private TextView tvSokak;
    private TextView tvTip;
    private LinearLayout list_btn_close;
    private View view;
    private Dialog dialogView;
    private Button map;
    private ImageView imageView;

    /**
     * areaList must be a Parcels-wrapped list of DTOEmergencyPoint, because onCreate unwraps it
     * with Parcels.unwrap and then reads the entry at position.
     */
    public static EmergencyPointsBottomSheet newInstance(Parcelable areaList, int position) {
        EmergencyPointsBottomSheet fragment = new EmergencyPointsBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, areaList);
        args.putInt(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            alanList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            position = getArguments().getInt(ARG_PARAM2);
            area = alanList.get(position);
        }

        if (getActivity() instanceof NotificationMapActivity) {
            app = ((NotificationMapActivity) getActivity()).getMobileApplication();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing always hands control back by setting the host's isDetail; the cast requires a
        // NotificationMapActivity host.
        if (getActivity() != null) {
            ((NotificationMapActivity) getActivity()).isDetail = true;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel sets the same flag as dismiss, so both closing paths agree.
        if (getActivity() != null) {
            ((NotificationMapActivity) getActivity()).isDetail = true;
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The content is built here and not in onCreateView; it is inflated with no parent and
        // then set as the dialog's content.
        view = View.inflate(getContext(), R.layout.fragment_area_details, null);
        list_btn_close = (LinearLayout) view.findViewById(R.id.list_btn_close);
        this.dialogView = dialog;

        dialog.setContentView(view);
        tvBaslik = (TextView) view.findViewById(R.id.tvBaslik);
        tvIl = (TextView) view.findViewById(R.id.il);
        tvIlce = (TextView) view.findViewById(R.id.ilce);
        tvMahalle = (TextView) view.findViewById(R.id.mahalle);
        tvTip = (TextView) view.findViewById(R.id.tip);
        map = (Button) view.findViewById(R.id.details_btn_getDirection);
        // The directions button dismisses the sheet and starts Maps through getDirection.
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDirection();
            }
        });
        imageView = (ImageView) view.findViewById(R.id.imageView);

        list_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        // Calling equals on the literal makes a null tip fall into the else branch, so it gets the
        // second picture.
        if("Sığınak".equals(area.tip)){
            Bitmap b = BitmapFactory.decodeResource(getResources(),R.drawable.siginak2);
            // The crop trims one pixel column on the right and one row at the bottom; a 200 by 150
            // resource becomes 199 by 149.
            Bitmap croppedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth() - 1, b.getHeight() - 1);
            imageView.setImageBitmap(croppedBitmap);
        }
        else{
            Bitmap b = BitmapFactory.decodeResource(getResources(),R.drawable.toplanma_alani);
            Bitmap croppedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth() - 1, b.getHeight() - 1);
            imageView.setImageBitmap(croppedBitmap);
        }

        // Each text field shows "-" when its value is null.
        if (area != null) {
            if (area.name != null) {
                tvBaslik.setText(area.name);
            } else {
                tvBaslik.setText("-");
            }

            if (area.il != null) {
                tvIl.setText(area.il);
            } else {
                tvIl.setText("-");

            }
            if (area.ilce != null) {
                tvIlce.setText(area.ilce);

            } else {
                tvIlce.setText("-");
            }
            if (area.mahalle != null) {
                tvMahalle.setText(area.mahalle);

            } else {
                tvMahalle.setText("-");
            }
            if (area.tip != null) {
                tvTip.setText(area.tip);

            } else {
                tvTip.setText("-");
            }

        }
    }


    private void getDirection(){
        Intent navigation;
        // With a known location the URL carries both ends, e.g. a location at 41.0,29.0 and a
        // point at 40.9,29.1 give saddr=41.0,29.0&daddr=40.9,29.1; without one, only daddr is
        // sent. latY is used as latitude and lonX as longitude.
        if(app.getLastKnownGpsLocation()!=null)
            navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?saddr="+app.getLastKnownGpsLocation().getLatitude()+","+app.getLastKnownGpsLocation().getLongitude()+
                    "&daddr="+area.latY+","+area.lonX));
        else
            navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?daddr="+area.latY+","+area.lonX));
        // Dismissing before launch runs onDismiss, which sets the host's isDetail flag.
        dialogView.dismiss();

        navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigation.addCategory(Intent.CATEGORY_LAUNCHER);
        // The intent names the Google Maps activity directly; if that app is not installed,
        // startActivity throws ActivityNotFoundException.
        navigation.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(navigation);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list still in its wrapped form, together with the index, under the argument
        // keys.
        outState.putParcelable("param1", getArguments().getParcelable("param1"));
        outState.putInt("param2", position);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState) ;
        position = savedInstanceState.getInt("param2");
    }
}
