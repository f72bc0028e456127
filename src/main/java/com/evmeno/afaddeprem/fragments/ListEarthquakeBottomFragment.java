/*
 * Shows a list of earthquakes in a bottom sheet and hands a tapped row's index to the host
 * NotificationMapActivity's openDetail. onCreate unwraps the Parceler-wrapped list and records the
 * host, and setupDialog creates the adapter, the scroll handling and the click listeners. Closing
 * the sheet, or choosing a row, sets the host's isList flag to true. refreshAdapter lets the host
 * redraw rows after setupDialog has built the adapter.
 */
package com.evmeno.afaddeprem.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.adapters.ListEarthquakeAdapter;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ListEarthquakeBottomFragment extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";

    private MobileAplication app;
    /**
     * Unwrapped from the arguments in onCreate; null when the no-argument factory was used.
     */
    private ArrayList<DTOEarthquake> earthquakeList;
    private ListEarthquakeAdapter adapter;

    //views
    private View view;
    private Dialog list_dialogView;
    private LinearLayout list_btn_close;
    private ListView list_lv_earthquake;
    /**
     * The host activity, used for the isList flag and for openDetail; onCreate sets it only for a
     * NotificationMapActivity host.
     */
    private Activity act;

    public ListEarthquakeBottomFragment() {
    }

    public static ListEarthquakeBottomFragment newInstance() {
        return new ListEarthquakeBottomFragment();
    }

    /**
     * Stores act and app on the instance it is called on, not on the returned fragment. The new
     * fragment gets only the list argument and sets its own act and app in onCreate.
     */
    public ListEarthquakeBottomFragment newInstance(Parcelable earthquakeList, Activity act) {
        this.act=act;
        this.app= ((MobileAplication)act.getApplication());

        ListEarthquakeBottomFragment fragment = new ListEarthquakeBottomFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, earthquakeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            earthquakeList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
        }

        if (getActivity() instanceof NotificationMapActivity) {
            app = ((NotificationMapActivity) getActivity()).getMobileApplication();
            act=getActivity();

        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e("ON_DISMISS", "WORKED");
        // The cast requires act to be a NotificationMapActivity; onCreate assigns act only in that
        // case.
        if (act != null)
            ((NotificationMapActivity) act).isList = true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Log.e("ON_CANCEL", "WORKED");
        // Cancel sets the same isList flag as dismiss.
        if (act != null)
            ((NotificationMapActivity) act).isList = true;
    }

    @Override
    public void setupDialog(final Dialog list_dialog, int style) {
        super.setupDialog(list_dialog, style);
        view = View.inflate(getContext(), R.layout.fragment_earthquake_list, null);
        this.list_dialogView = list_dialog;

        list_dialog.setContentView(view);

        list_lv_earthquake = (ListView) view.findViewById(R.id.list_lv_earthquake);
        list_btn_close = (LinearLayout) view.findViewById(R.id.list_btn_close);

        // A null or empty list leaves adapter null and the ListView empty.
        if (earthquakeList != null && earthquakeList.size() > 0) {
            adapter = new ListEarthquakeAdapter(getContext(), earthquakeList, getActivity());
            list_lv_earthquake.setAdapter(adapter);
        }
        // Keep the bottom sheet from stealing the drag while the list is scrolled down
        list_lv_earthquake.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // This is checked again on every scroll-state change: back at the top, the touch
                // listener is removed so the sheet can take downward drags again.
                if (listIsAtTop(list_lv_earthquake))
                    list_lv_earthquake.setOnTouchListener(null);
                else
                    list_lv_earthquake.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Stops the parent from intercepting this gesture; returning false
                            // leaves the event to the ListView's own scrolling.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        list_lv_earthquake.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes first and sets isList, then passes the clicked row's position to
                // openDetail.
                list_dialogView.dismiss();
                if (act != null)
                ((NotificationMapActivity)act).isList=true;
                // openDetail runs only with a non-empty list and a NotificationMapActivity host.
                if (earthquakeList.size() > 0)
                    if (getActivity() instanceof NotificationMapActivity) {
                        ((NotificationMapActivity) act)
                                .openDetail(position);

                    }
            }

        });

        list_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by button also sets isList directly, as well as through onDismiss.
                list_dialogView.dismiss();
                if (act != null)
                    ((NotificationMapActivity)act).isList=true;
            }
        });
    }


    public void refreshAdapter() {
        // This is the same condition under which setupDialog created the adapter, so adapter
        // exists here once setupDialog has run.
        if (earthquakeList != null && earthquakeList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Treats an empty list, or a first visible row whose top edge is exactly 0, as at the top; a
     * first row scrolled so its top is at -12 px does not count. Only the first visible child is
     * checked, not item 0 of the data.
     */
    public static boolean listIsAtTop(ListView list_lv_earthquake) {
        if (list_lv_earthquake.getChildCount() == 0) return true;
        return list_lv_earthquake.getChildAt(0).getTop() == 0;
    }
}
