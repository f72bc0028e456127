/*
 * Shows a bottom sheet listing warnings that arrive as a Parceler-wrapped Parcelable argument.
 * onCreate unwraps them, and setupDialog binds them to a ListWarningAdapter. Tapping a row
 * dismisses the sheet and asks the host NotificationMapActivity to open the detail for that row
 * position. The close button, dismiss, cancel and row taps all set the host's isList flag to true.
 * A scroll listener adds and removes a touch listener so the sheet does not take over drags while
 * the list is scrolled away from its top.
 */
package com.evmeno.afaddeprem.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evmeno.afaddeprem.NotificationMapActivity;
import com.evmeno.afaddeprem.R;
import com.evmeno.afaddeprem.adapters.ListWarningAdapter;
import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ListWarningBottomFragment extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Unwrapped list that backs the adapter; it stays null when no arguments were set, and then no
     * adapter is created.
     */
    private ArrayList<DTOWarning> warningList;
    private ListWarningAdapter adapter;
    private ListView list_lv_warning;
    private LinearLayout list_btn_close;
    private Dialog list_dialogView;
    private View view;
    private MobileAplication app;
    private Activity act;

    /**
     * Builds a new fragment that carries the items under ARG_PARAM1. The activity and application
     * are stored on the instance this is called on, while onCreate fills them on the new fragment
     * when its host is a NotificationMapActivity.
     */
    public ListWarningBottomFragment newInstance(Parcelable items, Activity act) {
        ListWarningBottomFragment f = new ListWarningBottomFragment();
        this.act = act;
        app = (MobileAplication) act.getApplication();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, items);
        f.setArguments(args);
        return f;
    }

    public ListWarningBottomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            warningList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
        }
        if (getActivity() instanceof NotificationMapActivity) {
            app = ((NotificationMapActivity) getActivity()).getMobileApplication();
            act = getActivity();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (act != null)
            ((NotificationMapActivity) act).isList = true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (act != null)
            ((NotificationMapActivity) act).isList = true;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        view = View.inflate(getContext(), R.layout.fragment_earthquake_list, null);
        list_dialogView = dialog;


        dialog.setContentView(view);
        // initializing views
        list_lv_warning = view.findViewById(R.id.list_lv_earthquake);
        list_btn_close = view.findViewById(R.id.list_btn_close);
        // initializing warning list
        if (warningList != null && warningList.size() > 0) {
            adapter = new ListWarningAdapter(getContext(), warningList, getActivity());
            list_lv_warning.setAdapter(adapter);
        }

        // listview scrollu devaminda dialoglog kapanmasin diye
        list_lv_warning.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                // Checked each time scrolling starts or stops. At the top, the touch listener is
                // removed so a downward drag can reach the sheet; otherwise a listener is
                // installed that stops the parent from intercepting touches.
                if (listIsAtTop(list_lv_warning)) {
                    list_lv_warning.setOnTouchListener(null);
                } else {
                    list_lv_warning.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Returning false after this still lets the ListView handle the touch
                            // itself.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        list_lv_warning.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_dialogView.dismiss();
                if (act != null)
                    ((NotificationMapActivity) act).isList = true;
                // The row position is passed on unchanged as the index of the warning to open.
                if (warningList.size() > 0 && (getActivity() instanceof NotificationMapActivity))
                    ((NotificationMapActivity) act).openWarningDetail(position);
            }
        });

        list_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialogView.dismiss();
                if (act != null)
                    ((NotificationMapActivity) act).isList = true;
            }
        });
    }

    public void refreshAdapter() {
        // Repeats the check that decides whether setupDialog created the adapter, so notification
        // only happens for a non-empty list.
        if (warningList != null && warningList.size() > 0)
            adapter.notifyDataSetChanged();
    }

    /**
     * Treats an empty list as being at the top; otherwise the first visible child's top edge must
     * be exactly 0. For example, a top of -40 after scrolling down gives false.
     */
    public static boolean listIsAtTop(ListView list) {
        if (list.getChildCount() == 0)
            return true;
        return (list.getChildAt(0).getTop() == 0);
    }
}
