/*
 * Shows one earthquake from a list in a bottom sheet dialog. newInstance(Parcelable, int) puts a
 * Parceler-wrapped list and an index into the arguments. onCreate unwraps them and picks the
 * entry, then setupDialog inflates the layout, fills the text fields, colours the magnitude box by
 * range, and wires the close, share and survey buttons. Share and survey call back into the host
 * NotificationMapActivity, and closing the sheet in any way sets that host's isDetail flag to
 * true. The wrapped list and the index are written back to saved state under the same keys as the
 * arguments.
 */
package com.evmeno.afaddeprem.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.adapters.DetailListEarthquakeAdapter;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

import org.parceler.Parcels;

public class EarthquakeDetailsBottomSheet extends BottomSheetDialogFragment  {
    /**
     * Argument and saved-state keys for the wrapped list and its index; onSaveInstanceState and
     * onViewStateRestored use literals that must stay equal to these.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The entry at position in earthquakeList, chosen once in onCreate; it stays null for a sheet
     * from the no-argument factory, and setupDialog then shows placeholders.
     */
    private DTOEarthquake earthquake;
    private int position;
    private ArrayList<DTOEarthquake> earthquakeList;
    /**
     * Set only when the host activity is a NotificationMapActivity.
     */
    private MobileAplication app;

    //views
    private View view;
    private Dialog dialogView;
    private TextView tvUlke;
    private TextView tvKoy;
    private TextView tvIl;
    private TextView tvIlce;
    private TextView txt_lat_lng;
    private TextView tvBuyukluk;
    private TextView tvTip;
    private TextView tvSaat;
    private TextView tvTarih;
    private TextView tvRms;
    private TextView tvAjans;
    private TextView tvDerinlik;
    private TextView tvEnlem;
    private TextView tvBoylam;
    private TextView tvDiger;
    private TextView tvBaslik;

    private LinearLayout lnBuyukluk;
    private ImageView btnShare;
    private LinearLayout btnSurvey;
    private LinearLayout list_btn_close;
    private ListView listView;
    public EarthquakeDetailsBottomSheet(){}

    /**
     * Sets no arguments, so earthquake stays null and setupDialog fills the fields with dashes and
     * a fixed title.
     */
    public static EarthquakeDetailsBottomSheet newInstance() {
        return new EarthquakeDetailsBottomSheet();
    }

    /**
     * onCreate reads the list back with Parcels.unwrap, so earthquakeList must be a
     * Parcels-wrapped list of DTOEarthquake, and position must be a valid index into it.
     */
    public static EarthquakeDetailsBottomSheet newInstance(Parcelable earthquakeList,int position) {
        EarthquakeDetailsBottomSheet fragment = new EarthquakeDetailsBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, earthquakeList);
        args.putInt(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            earthquakeList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            position = getArguments().getInt(ARG_PARAM2);
            // An index outside the list throws IndexOutOfBoundsException here, before any view
            // exists.
            earthquake=earthquakeList.get(position);
        }

        if(getActivity() instanceof NotificationMapActivity) {
            app = ((NotificationMapActivity) getActivity()).getMobileApplication();
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e("ON_DISMISS","WORKED");
        // The cast requires the host to be a NotificationMapActivity; a null activity, as after
        // detaching, skips the flag.
        if(getActivity()!=null)
        ((NotificationMapActivity)getActivity()).isDetail=true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel, from a back press or a tap outside, sets the same flag as dismiss, so every way
        // of closing leaves isDetail true.
        super.onCancel(dialog);
        Log.e("ON_CANCEL","WORKED");
        if(getActivity()!=null)
            ((NotificationMapActivity)getActivity()).isDetail=true;
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The content view is built here instead of in onCreateView: it is inflated with no parent
        // and then set as the dialog content.
        view = View.inflate(getContext(), R.layout.fragment_earthquake_details1, null);
        // Kept so the button listeners below can dismiss this dialog.
        this.dialogView = dialog;

        dialog.setContentView(view);
        list_btn_close =(LinearLayout) view.findViewById(R.id.list_btn_close);
        lnBuyukluk =(LinearLayout) view.findViewById(R.id.lnBuyukluk);
        btnShare=(ImageView) view.findViewById(R.id.btnShare);
        btnSurvey=(LinearLayout) view.findViewById(R.id.btnSurvey);
        tvBuyukluk = (TextView) view.findViewById(R.id.tvBuyukluk);
        tvBaslik =(TextView) view.findViewById(R.id.tvBaslik);
        tvDerinlik=(TextView) view.findViewById(R.id.tvDerinlik);
        tvSaat=(TextView) view.findViewById(R.id.tvSaat);
        tvTarih=(TextView) view.findViewById(R.id.tvTarih);
        txt_lat_lng=(TextView) view.findViewById(R.id.tvEnlemBoylam);
        listView = (ListView)view.findViewById(R.id.listView);


        if(earthquake!=null){
            if(earthquake.Tarih!=null) {
                // Tarih is split on single spaces: part 0 goes to the date field and part 1 to the
                // time field, so a value "D T" shows D and T. A Tarih with no space throws
                // ArrayIndexOutOfBoundsException at part 1.
                String[] arrayOfDateAndTime = earthquake.Tarih.split(" ");

                tvSaat.setText(arrayOfDateAndTime[1]);

                tvTarih.setText(arrayOfDateAndTime[0]);
            }
            tvBaslik.setText(earthquake.Baslik);
            tvDerinlik.setText(earthquake.Derinlik + " km");

            // Locale.UK fixes a dot as the decimal separator whatever the device locale. Each
            // coordinate is rounded to four places, e.g. 38.12346 and 27.1 give "38.1235 -
            // 27.1000".
            txt_lat_lng.setText(String.format(Locale.UK, "%.4f", earthquake.Enlem) + " - " +
                    String.format(Locale.UK, "%.4f", earthquake.Boylam));

            if(earthquake.Buyukluk!=null)
            {
                // Magnitude and Tip are joined by one space; a magnitude of 4.2 shows as "4.2"
                // followed by a space and the Tip value.
                tvBuyukluk.setText(earthquake.Buyukluk+" "+earthquake.Tip);
                // Colour bands: below 1 orange, 1 to under 2 green, 2 to under 3 turquoise, 3 to
                // under 4 purple, 4 and up red; e.g. 3.5 is purple. Every ordinary number matches
                // a band, so the final else is reached only by NaN, which fails every comparison.
                if(earthquake.Buyukluk<1.0)
                {
                    lnBuyukluk.setBackgroundResource(R.drawable.earthquake_orange);
                }else if(earthquake.Buyukluk>=1.0 && earthquake.Buyukluk<2.0)
                {
                    lnBuyukluk.setBackgroundResource(R.drawable.earthquake_green);

                }else if(earthquake.Buyukluk>=2.0 && earthquake.Buyukluk<3.0)
                {
                    lnBuyukluk.setBackgroundResource(R.drawable.earthquake_turquoise);

                }else if(earthquake.Buyukluk>=3.0 && earthquake.Buyukluk<4.0)
                {
                    lnBuyukluk.setBackgroundResource(R.drawable.earthquake_purple);

                }else if(earthquake.Buyukluk>=4.0)
                {
                    lnBuyukluk.setBackgroundResource(R.drawable.earthquake_red);

                }else{
                    lnBuyukluk.setBackgroundResource(R.drawable.earthquake_turquoise);

                }
            }else{
                tvBuyukluk.setText("");
            }

            // YakinYerlesimMerkezleri must be non-null here; an empty list leaves the ListView
            // with no adapter.
            if(earthquake.YakinYerlesimMerkezleri.size()>0) {
                DetailListEarthquakeAdapter adapter = new DetailListEarthquakeAdapter(getActivity(),earthquake.YakinYerlesimMerkezleri);
                listView.setAdapter(adapter);
            }

        }else{
            tvSaat.setText("-");

            tvTarih.setText("-");
            tvBuyukluk.setText("-");
            tvBaslik.setText("Deprem Detay bulunamadı.");
            tvDerinlik.setText("-");
        }

        // Dismissing goes through onDismiss, which sets the host's isDetail flag.
        list_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        // Visible only when is300km, ThisWeek and isSurvey all hold and magnitude is at least 4.0;
        // e.g. 3.9 with every flag true hides it. With no earthquake or no magnitude, the layout's
        // own visibility is kept.
        if(earthquake!=null && earthquake.Buyukluk!=null) {
            if (earthquake.is300km && earthquake.ThisWeek && earthquake.isSurvey && earthquake.Buyukluk >= 4.0)
                btnSurvey.setVisibility(View.VISIBLE);
            else
                btnSurvey.setVisibility(View.GONE);
        }

        // Hands the shown earthquake to the host's sharedSocial and then closes; with any other
        // host the tap does nothing.
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(getActivity() instanceof  NotificationMapActivity) {
                    ((NotificationMapActivity)getActivity()).sharedSocial(earthquake);
                    dialogView.dismiss();
                }
            }
        });
        // Passes the earthquake's EventID to the host's askSurvey and then closes the sheet.
        btnSurvey.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(getActivity() instanceof  NotificationMapActivity) {
                    ((NotificationMapActivity)getActivity()).askSurvey(earthquake.EventID);
                    dialogView.dismiss();
                }
            }
        });


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match ARG_PARAM1 and ARG_PARAM2. A sheet from the no-argument factory has no
        // list to keep.
        if (getArguments() != null)
            outState.putParcelable("param1", getArguments().getParcelable("param1"));
        // The index is written even when there are no arguments, keeping the default 0.
        outState.putInt("param2", position);
    }
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState) ;
        // Only the field is restored; earthquake was already chosen in onCreate from the
        // arguments, so this changes what later saves write and not what is shown.
        if (savedInstanceState != null)
            position = savedInstanceState.getInt("param2");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
