/*
 * Runs one unit of work off the UI thread and hands each stage to a GenericAsyncTaskListener.
 * onPreExecute and onPostExecute run on the UI thread and onDoInBackground runs on the worker. An
 * optional non-cancelable progress dialog is shown before the work and dismissed before the result
 * is delivered.
 */
package com.evmeno.afaddeprem.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class GenericAsyncTask  extends AsyncTask<Object, Void, Object> {

    private Context context;
    private GenericAsyncTaskListener listener;
    private boolean showProgress;
    private String progressMessage;
    private ProgressDialog progressDialog;

    /**
     * Leaves showProgress false, so no dialog is shown.
     */
    public GenericAsyncTask(Context context, GenericAsyncTaskListener listener){
        this.context = context;
        this.listener = listener;
    }

    public GenericAsyncTask(Context context, GenericAsyncTaskListener listener, boolean showProgress, String progressMessage){
        this.context = context;
        this.listener = listener;
        this.showProgress = showProgress;
        this.progressMessage = progressMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // When showProgress is true, the context must be able to host a dialog, such as an
        // Activity.
        if(showProgress) {
            progressDialog = ProgressDialog.show(this.context, "", progressMessage);
            progressDialog.setCancelable(false);
        }
        // The listener's return value is ignored.
        listener.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Only the first execute argument is forwarded. With none, an array holding a single null
        // is passed, so the listener always receives a one-element params array.
        if (params != null && params.length > 0)
            return listener.onDoInBackground(params[0]);
        else
            return listener.onDoInBackground(new Object[] { null });
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        listener.onPostExecute(result);
    }


    public interface GenericAsyncTaskListener {
        Object onPreExecute();
        Object onDoInBackground(Object... params);
        void onPostExecute(Object result);
    }

}
