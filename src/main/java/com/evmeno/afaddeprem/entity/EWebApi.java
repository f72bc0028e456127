/*
 * Thin facade over MobileWebApi. Each method builds a fresh MobileWebApi from the stored context,
 * forwards one request and returns the result unchanged. The requests cover registering a device,
 * fetching earthquakes, warnings, emergency points, cities, survey questions and settings, and
 * posting a survey object. No state beyond the context is kept between calls, so the methods can
 * be called in any order.
 */
package com.evmeno.afaddeprem.entity;

import android.content.Context;

import com.evmeno.afaddeprem.dto.DTOCity;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOEmergencyPoint;
import com.evmeno.afaddeprem.dto.DTOLocation;
import com.evmeno.afaddeprem.dto.DTOResult;
import com.evmeno.afaddeprem.dto.DTOSetting;
import com.evmeno.afaddeprem.dto.DTOSurveyQuestion;
import com.evmeno.afaddeprem.dto.DTOSurveyServisObject;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.evmeno.afaddeprem.net.MobileWebApi;

import java.util.ArrayList;

public class EWebApi {

    /**
     * This is the only state; every request passes it to MobileWebApi, so it must be supplied
     * through the constructor before any call.
     */
    private Context context = null;

    public EWebApi(Context context) {

        this.context = context;
    }

    public DTODevice registerUserDevice(DTODevice entity) {

        // A new client for each call means no connection or response is shared or cached between
        // requests.
        MobileWebApi api = new MobileWebApi(context);

        DTODevice result = api.registerDevice(entity);

        return result;
    }

    public ArrayList<DTOEarthquake> getAllEarthquakes(DTODevice latestDevice) {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOEarthquake> result = api.allEarthquakeRequest(latestDevice);

        return result;
    }

    /**
     * Makes the same request as the device overload but is keyed by an earthquake. Java picks the
     * overload by the argument's declared type, so passing a null literal is ambiguous and needs a
     * cast.
     */
    public ArrayList<DTOEarthquake> getAllEarthquakes(DTOEarthquake earthquake) {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOEarthquake> result = api.allEarthquakeRequest(earthquake);

        return result;
    }

    public ArrayList<DTOWarning> getWarnings() {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOWarning> result = api.allWarningRequest();

        return result;
    }

    public ArrayList<DTOEmergencyPoint> getEmergencyPoints(DTOLocation location) {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOEmergencyPoint> result = api.allEmergencyPoints(location);

        return result;
    }

    public ArrayList<DTOCity> getCityListRequest() {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOCity> result = api.cityListRequest();

        return result;
    }

    public ArrayList<DTOSurveyQuestion> getSurveyQuestions() {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOSurveyQuestion> result = api.surveyQuestionsRequest();

        return result;
    }

    public DTOResult postSurveyQuestions(DTOSurveyServisObject entity) {

        MobileWebApi api = new MobileWebApi(context);

        DTOResult result = api.surveyQuestionsPostRequest(entity);

        return result;

    }

    public ArrayList<DTOSetting> getAppSettings() {

        MobileWebApi api = new MobileWebApi(context);

        ArrayList<DTOSetting> result = api.appSettingsRequest();

        return result;
    }
}
