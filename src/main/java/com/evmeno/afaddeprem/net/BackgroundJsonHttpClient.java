/*
 * Sends JSON POST requests synchronously on the calling thread and parses each JSON reply into an
 * object of a requested class, recording every call as a web API log entry. The constructor reads
 * identity, device and application ids from private shared preferences and relaxes the thread's
 * StrictMode policy. PostObject serialises the body with Gson and adds the stored ids and the last
 * known coordinates as headers. It then executes the request, handles gzip replies and a server
 * clock header, and fills the shared DTOLog before handing it to ELog. It returns null when the
 * reply has no entity, fails to deserialise, or a caught exception occurs.
 */
package com.evmeno.afaddeprem.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.dto.DTOLog;
import com.evmeno.afaddeprem.entity.ELog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class BackgroundJsonHttpClient {
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;
    private String backgroundIdentity = null, backgroundDeviceId, backgroundApplicationId;
    private long totalByte = 0;
    private DTOLog logItem;

    public BackgroundJsonHttpClient(Context c) {
        logItem = new DTOLog();
        // Keys that are missing come back as null.
        sharedPrefs = c.getSharedPreferences("com.evmeno.afaddeprem.application", Context.MODE_PRIVATE);
        backgroundIdentity = sharedPrefs.getString("background_identitiy", null);
        backgroundDeviceId = sharedPrefs.getString("background_deviceid", null);
        backgroundApplicationId = sharedPrefs.getString("background_applicationid", null);

        // One DTOLog serves every call on this client; each call clears the Data entries of the
        // one before.
        logItem.Identity = backgroundIdentity;

        // The policy applies only to the thread that builds the client, letting PostObject do
        // network I/O on that thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Blocks until the reply has been read; S is the request body type and T is the class the JSON
     * reply is parsed into.
     */
    public <T, S> T PostObject(String strURL, S data, Class<T> classT) {
        InputStream in = null;
        // Each call gets a fresh client, and the finally block shuts down its connections on every
        // path, including the successful return.
        org.apache.http.client.HttpClient httpclient = new DefaultHttpClient();

        System.out.println("bekoDEVICEIDBackg " + backgroundApplicationId);

        HttpPost httppost = new HttpPost(strURL);

        Log.e("URL", strURL);

        try {
            StringEntity entity;
            // Stays empty rather than null when data is null, so the Password checks below cannot
            // throw and no entity is set.
            String json = new String();
            if (data != null) {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
                json = gson.toJson(data);
                Log.v("REQUST_URL", strURL);
                // A body whose JSON contains the text Password anywhere is kept out of logcat and
                // out of the log entry; the request itself is sent the same way.
                if (!json.contains("Password")) {
                    Log.e("SEND_PARAMS", json);
                    entity = new StringEntity(json, HTTP.UTF_8);
                } else {
                    entity = new StringEntity(json, HTTP.UTF_8);
                }
                httppost.setEntity(entity);
            }

            if (!json.contains("Password")) {
                Log.e("SEND_PARAMS", json);
            }

            httppost.setHeader("Accept", "application/json");
            httppost.setHeader("Content-type", "application/json");
            httppost.setHeader("Accept-Encoding", "gzip");

            httppost.addHeader("Identity", backgroundIdentity);
            httppost.addHeader("DeviceId", backgroundDeviceId);
            // String.valueOf turns a missing application id into the text "null", while Identity
            // and DeviceId are passed as they are.
            httppost.addHeader("ApplicationId", String.valueOf(backgroundApplicationId));
            if (AppSession.getInstance().getLastKnownLocation() != null) {
                // XCoord carries longitude and YCoord carries latitude.
                httppost.addHeader("XCoord", String.valueOf(AppSession.getInstance().getLastKnownLocation().getLongitude()));
                httppost.addHeader("YCoord", String.valueOf(AppSession.getInstance().getLastKnownLocation().getLatitude()));
            }

            logItem.Data.clear();
            logItem.WebApiUrl = strURL;
            // RecordDate is the start point for both elapsed-time figures below.
            logItem.RecordDate = new Date();

            if (!json.contains("Password"))
                logItem.Data.put("PostData", json);

            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity1 = response.getEntity();
            if (entity1 != null) {
                in = entity1.getContent();

                // controls content-encoding returned from server
                // gzip or none other
                Header contentEncoding = response.getFirstHeader("Content-Encoding");

                // get SERVER_TIME from header,
                // format is dd.MM.yyyy HH:mm:ss
                Header serverToday = response.getFirstHeader("SERVER_TIME");
                // The difference is positive when the server clock runs ahead: a server time 5 s
                // past the device clock stores 5000 ms. An unparsable value throws ParseException,
                // which is handled below. The header is read before any gzip wrapping because
                // headers are not compressed.
                if (serverToday != null) {
                    SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                    Date dt = df.parse(serverToday.getValue());
                    AppSession.getInstance().setTimeDifferenceServerWithClient(dt.getTime() - new Date().getTime());
                }
                // if content-encoding is gzip
                // then everything decompressing with gzipinputstream
                if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    in = new GZIPInputStream(in);
                    Log.v("REQUEST_CONTENT_ENCODING", "GZIP");
                }

                // Reads the whole body into memory and decodes it with the platform default
                // charset.
                String result = convertStreamToString(in);
                Log.v("RESULT_DATA", result);
                in.close();

                // deserialize string json to object
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
                T returnVal = null;

                // A malformed reply is logged and leaves returnVal null, so it counts as a failure
                // below.
                try {
                    returnVal = gson.fromJson(result, classT);
                } catch (Exception ex) {
                    ELog.getInstance().errorLog(ex);
                }

                if (returnVal != null) {
                    logItem.SuccessKey = 1;
                } else {
                    // Failures store the raw reply, so the log shows what could not be parsed.
                    logItem.SuccessKey = 0;
                    logItem.Data.put("ServiceResult", result);
                }

                logItem.WebApiResponseTime = new Date().getTime() - logItem.RecordDate.getTime();
                ELog.getInstance().webApiLog(logItem);

                return returnVal;

            }

        } catch (org.apache.http.conn.HttpHostConnectException e) {
            // This clause, the UnsupportedEncodingException clause and the ClientProtocolException
            // clause all catch IOException subclasses, so they have to precede the IOException
            // clause.
            ELog.getInstance().errorLog(e);

            logItem.SuccessKey = 0;
            logItem.Data.put("ServiceException", e.toString());

        } catch (ParseException e) {
            ELog.getInstance().errorLog(e);

            logItem.SuccessKey = 0;
            logItem.Data.put("ServiceException", e.toString());

        } catch (UnsupportedEncodingException e) {
            ELog.getInstance().errorLog(e);

            logItem.SuccessKey = 0;
            logItem.Data.put("ServiceException", e.toString());

        } catch (ClientProtocolException e) {
            ELog.getInstance().errorLog(e);

            logItem.SuccessKey = 0;
            logItem.Data.put("ServiceException", e.toString());

        } catch (IOException e) {
            ELog.getInstance().errorLog(e);

            logItem.SuccessKey = 0;
            logItem.Data.put("ServiceException", e.toString());

        } finally {
            httpclient.getConnectionManager().shutdown();
        }

        // Reached when the reply has no entity or after a caught exception; the entry is logged
        // and null is returned.
        logItem.WebApiResponseTime = new Date().getTime() - logItem.RecordDate.getTime();
        ELog.getInstance().webApiLog(logItem);

        return null;
    }

    private String convertStreamToString(InputStream is) throws IOException {
        // Reset so that the megabyte figure covers only this response.
        totalByte = 0;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyStream(is, baos);

        String output = baos.toString();
        try {
            baos.close();
        } catch (IOException e) {
            ELog.getInstance().errorLog(e);
        }

        return output;

    }

    /**
     * Copies in 1024-byte chunks until end of stream. A read error is passed on to the caller.
     */
    private void copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;
                os.write(bytes, 0, count);
                totalByte += count;

                // The long division truncates to whole megabytes before the float conversion, so
                // 2,500,000 bytes logs as 2.0 MB.
                float value = totalByte / 1048576;
                String vlc = new DecimalFormat("#.##").format(value);
                Log.v("TOTAL_STREAM", Double.valueOf(vlc) + " MB");
            }
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other exception ends the copy early and keeps the bytes already written.
            ex.printStackTrace();
        }
    }

}
