/*
 * Central logging singleton. getInstance lazily builds one ELog, and its constructor takes the
 * application context from AppSession, so AppSession must be ready before first use. The errorLog
 * overloads turn an exception into a DTOLog record with an id, the user's identity, a time, a
 * message and a stack trace, then write it to logcat. webApiLog only stamps an id and a time onto
 * a record the caller passes in. logToConsole writes debug lines only when a build setting allows
 * it.
 */
package com.evmeno.afaddeprem.entity;

import android.content.Context;
import android.util.Log;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.UUID;

public class ELog {

    /**
     * Volatile so that a thread seeing a non-null value also sees the fully built object, which
     * the double-checked locking in getInstance relies on.
     */
    private static volatile ELog instance;
    private Context context;
    private static Object syncObject = new Object();
    private static Object fileLock = new Object();

    private ELog() {

        AppSession session = AppSession.getInstance();
        context = session.getApplicationContext();
    }

    public static ELog getInstance() {

        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (syncObject) {
                if (instance == null) {
                    instance = new ELog();
                }
            }
        }
        return instance;
    }

    public void errorLog(Exception ex) {

        try {

            // Printing the stack trace into a StringWriter captures the whole trace, causes
            // included, as one string.
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));

            DTOLog log = new DTOLog();
            log.Id = UUID.randomUUID().toString();
            // Identity is filled only when a user is logged into the session; otherwise it stays
            // unset.
            if (AppSession.getInstance().getUser() != null) {
                log.Identity = AppSession.getInstance().getUser().Identity;
            }
            if (log.RecordDate == null) {
                log.RecordDate = new Date();
            }
            log.Message = ex.getMessage();
            log.StackTrace = sw.toString();

            Log.e("EXCEPTION", log.Message + "\n" + log.StackTrace);

        } catch (Exception exception) {

            // Any failure while building the record is printed and swallowed, so logging never
            // throws back into the caller's catch block.
            exception.printStackTrace();
        }

    }

    public void webApiLog(DTOLog log) {

        try {

            // Mutates the caller's object: each call gives it a fresh random id, and sets the time
            // only if the caller left it empty.
            log.Id = UUID.randomUUID().toString();
            if (log.RecordDate == null) {
                log.RecordDate = new Date();
            }
        } catch (Exception ex) {

            errorLog(ex);
        }

    }

    public void errorLog(String message, Exception ex) {

        try {

            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));

            DTOLog log = new DTOLog();
            log.Id = UUID.randomUUID().toString();
            if (AppSession.getInstance().getUser() != null) {
                log.Identity = AppSession.getInstance().getUser().Identity;
            }
            if (log.RecordDate == null) {
                log.RecordDate = new Date();
            }
            log.Message = message + "\n" + ex.getMessage();
            log.StackTrace = sw.toString();

            // The message appears twice in logcat, once alone and once as the first line of
            // Message. For example, message "Load" with exception text "timeout" prints "Load \n
            // Load\ntimeout \n " followed by the trace.
            Log.e("EXCEPTION", message + " \n " + log.Message + " \n " + log.StackTrace);

        } catch (Exception exception) {

            exception.printStackTrace();
        }

    }

    /**
     * Serializes with Gson; dates come out in local time as the date, a T, and the time to the
     * second, with no milliseconds or zone.
     */
    private String ObjectToJson(Object obj) {

        //Convert to JSON
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        return gson.toJson(obj);
    }

    public void logToConsole(String Id) {
        if (BaseSettings.CONSOLE_LOG_ENABLE) {
            Log.d("logToConsole", Id);
        }
    }

    public void logToConsole(String Type, Object obj) {
        if (BaseSettings.CONSOLE_LOG_ENABLE) {
            // String.valueOf turns a null object into the text "null" instead of failing.
            Log.d(Type, String.valueOf(obj));
        }
    }

}
