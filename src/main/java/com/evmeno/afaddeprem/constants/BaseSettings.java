/*
 * App-wide constants: the web API base address, a host and port for internet checks, the
 * application id sent in API auth headers, keys for stored values and settings, survey text, a
 * background delay and storage paths.
 */
package com.evmeno.afaddeprem.constants;

import android.os.Environment;

/**
 * The fields are public static and not final, so any code can reassign them at runtime. AppSession
 * reads APPLICATION_ID each time it builds a header.
 */
public class BaseSettings {
    public static String BASE_WEB_API_URL = "https://eafadmobil.afad.gov.tr/";
    public static String INTERNET_CHECK_HOST = "8.8.8.8";
    public static int INTERNET_CHECK_PORT = 53;
    public static boolean CONSOLE_LOG_ENABLE = true;
    public static int APPLICATION_ID = 2;
    public static String CITY_OBJECT_SHARED_KEY = "CITY";
    public static String SELECT_STATUS = "STATUS";
    public static String LocationX = "x";
    public static String LocationY = "y";
    public static String INTENSITY_THRESHOLD = "INTENSITY_THRESHOLD";
    public static String SHELTER_THRESHOLD = "SHELTER_THRESHOLD";
    public static String PROXIMITY_DEGREE = "PROXIMITY_DEGREE";
    public static String PUSH_EVENTID = "PUSHEVENTID";
    /**
     * The key contains a non-ASCII dotted capital I, so stored values are found only through this
     * constant, not through a retyped ASCII string.
     */
    public static String SURVEYQESTİONS_SHARED_KEY = "SURVEYQESTİONS";
    public static String SURVEY_EVENTIDS = "EVENTIDS";
    public static String surveyDescription = "Bu anket depremi nasıl hissettiğiniz hakkında bilgiler içeren bir form niteliğindedir.\n" +
            "Resmi işlemlerde kullanılmaz.";
    /**
     * 5*60 evaluates to 300.
     */
    public static int BACKGROUND_SERVICE_DELAY = 5*60;
    /**
     * Evaluated once, when the class is first loaded.
     */
    public static String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();
    public static String EXTERNAL_STORAGE_FILE_PATH = "/data/data/com.evmeno.afaddeprem/cache/";
}
