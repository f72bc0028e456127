/*
 * Maps named server operations onto POST calls through one shared JSONHttpClient, building each
 * URL from the configured base address plus a fixed path. Most methods let PostObject parse the
 * reply and copy any returned array into an ArrayList. The two raw methods instead receive a JSON
 * string that holds Base64 text of gzip-compressed JSON, and decode, decompress and parse it
 * themselves. Every list method returns null rather than an empty list when the call or a decoding
 * step fails, so callers must check for null.
 */
package com.evmeno.afaddeprem.net;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.evmeno.afaddeprem.application.MobileAplication;
import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.DTOCity;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTODeviceLocation;
import com.evmeno.afaddeprem.dto.DTOEarthquake;
import com.evmeno.afaddeprem.dto.DTOEmergencyPoint;
import com.evmeno.afaddeprem.dto.DTOLocation;
import com.evmeno.afaddeprem.dto.DTOResult;
import com.evmeno.afaddeprem.dto.DTOSetting;
import com.evmeno.afaddeprem.dto.DTOSurveyQuestion;
import com.evmeno.afaddeprem.dto.DTOSurveyServisObject;
import com.evmeno.afaddeprem.dto.DTOWarning;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

public class MobileWebApi {
	
	/**
	 * Endpoint paths are appended to it with no separator, so any slash between them must already
	 * end this value.
	 */
	private  String baseUrl ;
	private Context context;	
	/**
	 * One client per API object, so every call through this instance shares that client's log
	 * entry and byte counter.
	 */
	private JSONHttpClient jsonClient;
	public MobileAplication app;
	
	
	public MobileWebApi(Context context)
	{
	  this.context = context;
	  this.jsonClient = new JSONHttpClient(context);
	  baseUrl = BaseSettings.BASE_WEB_API_URL;		
	}
	
	
	/**
	 * Returns the server's version of the device, or null when the call fails; the object passed
	 * in is serialized and left unchanged.
	 */
	public DTODevice registerDevice(DTODevice device)
	{
		String url = baseUrl + "Device/RegisterDevice";		
			
		device =  this.jsonClient.PostObject(url, device, DTODevice.class);
			
		return device;
	}
	
	public DTODeviceLocation deviceLocation( DTODeviceLocation device){
	    String url = baseUrl + "Device/UpdateDeviceLocation";      
        device =  this.jsonClient.PostObject(url, device, DTODeviceLocation.class);      
        return device;
    }
	
	/**
	 * The parameter type picks the endpoint: a DTOEarthquake goes to the raw, compressed endpoint,
	 * while the DTODevice overload below goes to the plain one.
	 */
	public ArrayList<DTOEarthquake> allEarthquakeRequest(DTOEarthquake obj)
	{
		return getRawAllEartquakeRequest(obj);
	}
	private ArrayList<DTOEarthquake> getRawAllEartquakeRequest(DTOEarthquake obj){
			String url = baseUrl + "Earthquake/GetRawEarthquakes";
			// Asking for String.class makes Gson read the reply as one JSON string, which carries
			// the encoded payload.
			String inputData = this.jsonClient.PostObject(url, obj, String.class);

			ByteArrayInputStream inputStream = null;
			GZIPInputStream gzipInputStream = null;
			
			try
			{
				// A failed call leaves inputData null, so this line throws and the method returns
				// null through the catch block.
				byte [] down = inputData.getBytes("UTF-8");
				Log.e("deprem","Deprem veri");
				// The steps undo the server's encoding in reverse order: Base64 first, then gzip,
				// then JSON parsing with the shared date pattern.
				byte [] decodedString = Base64.decode(down, Base64.NO_WRAP);
				inputStream = new ByteArrayInputStream(decodedString);
				gzipInputStream = new GZIPInputStream(inputStream);
				String result = this.jsonClient.convertStreamToString(gzipInputStream);
				DTOEarthquake[] eartquakes = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(result, DTOEarthquake[].class);
				// Gson yields null for an empty body, which falls through to the null return after
				// the finally block.
				if(eartquakes != null)
				{
					return new ArrayList<DTOEarthquake>(Arrays.asList(eartquakes));
				}
			}
			catch(Exception ex)
			{
			    ex.printStackTrace();
			}
			finally {
				// kapat
				try {
					// Close errors are ignored here, so they cannot replace the list already
					// chosen as the result.
					if(gzipInputStream != null)
							gzipInputStream.close();
				} catch (IOException ignored) {
				}
				try {
					if(inputStream != null)
							inputStream.close();
				} catch (IOException ignored) {
				}
			}
			
			return null;
		}
	
		public ArrayList<DTOWarning> allWarningRequest(){
			return getRawAllWarnings();
		}
	private ArrayList<DTOWarning> getRawAllWarnings(){
		String url = baseUrl + "Warning/GetRawWarnings";
		// Sent with no request body; the reply is decoded the same way as the raw earthquake list.
		String inputData = this.jsonClient.PostObject(url,null,String.class);

		ByteArrayInputStream inputStream = null;
		GZIPInputStream gzipInputStream = null;
		
		try
		{

			byte [] down = inputData.getBytes("UTF-8");
			byte [] decodedString = Base64.decode(down, Base64.NO_WRAP);
			 inputStream = new ByteArrayInputStream(decodedString);
			 gzipInputStream = new GZIPInputStream(inputStream);
			String result = this.jsonClient.convertStreamToString(gzipInputStream);
			DTOWarning[] warnings = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(result, DTOWarning[].class);
			if(warnings != null)
			{
				return new ArrayList<DTOWarning>(Arrays.asList(warnings));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally {
			// kapat
			try {
				if(gzipInputStream != null)
						gzipInputStream.close();
			} catch (IOException ignored) {
			}
			try {
				if(inputStream != null)
						inputStream.close();
			} catch (IOException ignored) {
			}
		}
		
		return null;
	}
	public ArrayList<DTOEmergencyPoint> allEmergencyPoints(DTOLocation obj)
	{
		String url = baseUrl + "Warning/GetEmergencyPoints";
		
		// PostObject parses straight into an array; its null on any failure becomes a null list
		// here.
		DTOEmergencyPoint[] emergencyPoints = this.jsonClient.PostObject(url, obj, DTOEmergencyPoint[].class);
		if(emergencyPoints != null)
		{
			return new ArrayList<DTOEmergencyPoint>(Arrays.asList(emergencyPoints));
		}
				
		return null;		
	}
	
	public ArrayList<DTOEarthquake> allEarthquakeRequest(DTODevice obj)
	{
		String url = baseUrl + "Earthquake/GetEarthquakes";
		
		DTOEarthquake[] eartquakes = this.jsonClient.PostObject(url, obj, DTOEarthquake[].class);
		if(eartquakes != null)
		{
			return new ArrayList<DTOEarthquake>(Arrays.asList(eartquakes));
		}
		
		return null;
	}
	
    public ArrayList<DTOCity> cityListRequest()
    {
        String url = baseUrl + "Common/GetCityList";
        
        DTOCity[] citys = this.jsonClient.PostObject(url, null, DTOCity[].class);
        if(citys != null)
        {
            return new ArrayList<DTOCity>(Arrays.asList(citys));
        }
        
        return null;
    }
    
    public ArrayList<DTOSurveyQuestion> surveyQuestionsRequest()
    {
    	String url = baseUrl+ "Earthquake/GetSurveyQuestions";
    	
    	DTOSurveyQuestion[] questions = this.jsonClient.PostObject(url, null , DTOSurveyQuestion[].class);
    	if(questions != null)
    	{
    		return new ArrayList<DTOSurveyQuestion>(Arrays.asList(questions));
    	}
    	return null;
    }
    
    public DTOResult surveyQuestionsPostRequest( DTOSurveyServisObject surveyObject)
    {
        String url = baseUrl+"Earthquake/SaveSurvey";
      
        DTOResult postResult = jsonClient.PostObject(url, surveyObject, DTOResult.class);        
       
        return postResult;
    }

    public ArrayList<DTOSetting> appSettingsRequest()
    {
    	String url = baseUrl+"Common/GetSettings";
    	 DTOSetting[] settings = jsonClient.PostObject(url, null, DTOSetting[].class);
    	 if(settings != null)
    	 {
    		 return new ArrayList<DTOSetting>(Arrays.asList(settings));
    	 }
    	 
    	return null;
    }

	/**
	 * Posts to the same endpoint as deviceLocation but discards the reply, so a failure shows only
	 * in the log.
	 */
	public void allLocationRequest(DTODeviceLocation devid) {
		String url = baseUrl+"Device/UpdateDeviceLocation";
		jsonClient.PostObject(url, devid, DTODeviceLocation.class);
		
	}
}
