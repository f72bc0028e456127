/*
 * Sends JSON POST requests to a web API. It either maps the JSON reply to a requested class or
 * saves a Base64 reply body as a file. Both request methods build the same headers from the
 * session's ApiAuthHeader and last known location, record a clock offset from the server's
 * SERVER_TIME header, unwrap gzip bodies and report each call to ELog as a DTOLog entry. That
 * entry, the byte counter and the chunk buffer are instance fields that every call reuses, so each
 * call resets them before use. Failures are logged and turned into a null or false result instead
 * of being thrown.
 */
package com.evmeno.afaddeprem.net;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.evmeno.afaddeprem.application.AppSession;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTOLog;
import com.evmeno.afaddeprem.entity.ELog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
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

public class JSONHttpClient {

    /**
     * Running byte count of the body being read. Both readers reset it to 0; it feeds the progress
     * log and, in the chunked reader, decides when a chunk is flushed.
     */
    private long totalByte = 0;

	/**
	 * Taken from the session once, at construction; its identity, device id and application id are
	 * sent as headers on every request.
	 */
	private ApiAuthHeader header;
	/**
	 * One log entry per instance, overwritten by each call: URL and RecordDate are set, SuccessKey
	 * and WebApiResponseTime are filled in, and the entry is handed to ELog.
	 */
	private DTOLog logItem;
	/**
	 * Used only inside convertStreamToStringInChunks, which creates it at the start and sets it
	 * back to null once the body is read.
	 */
	ByteArrayOutputStream outputBuffer;
	
	public JSONHttpClient(Context context)
	{
		header = AppSession.getInstance().getApiAuthHeader();
		logItem = new DTOLog();
		logItem.Identity = header.getIdentity();
	}

	/**
	 * Returns the reply parsed as classname, or null when there is no body, the body cannot be
	 * parsed or any request step throws. A parsed object logs SuccessKey 1; a failed parse logs
	 * SuccessKey 0 with the raw body under ServiceResult; a thrown exception logs SuccessKey 0
	 * with its text under ServiceException.
	 */
	public <T, S> T PostObject(String url, S postData, Class<T> classname)
	{
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		Log.e("URL",url);
		try
		{
			String postDataString = new String();
			if (postData != null)
			{
				// The same date pattern is used again below to parse the reply, so dates are
				// written and read in one format.
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
				postDataString = gson.toJson(postData);
				Log.v("REQUST_URL", url);
				if (!postDataString.contains("Password")) {
					Log.e("SEND_PARAMS", postDataString);
				}
				// Without postData no entity is set, so the POST goes out with an empty body and
				// postDataString stays empty.
				post.setEntity(new StringEntity(postDataString, HTTP.UTF_8));
			}
			if (!postDataString.contains("Password")) {
				Log.e("SEND_PARAMS", postDataString);
			}

			post.setHeader("Accept", "application/json");
			post.setHeader("Content-type", "application/json");
			post.setHeader("Accept-Encoding", "gzip");
			post.addHeader("Identity",header.getIdentity());
			post.addHeader("DeviceId", header.getDeviceId());
			post.addHeader("ApplicationId", String.valueOf(header.getApplicationId()));

			// Coordinates are sent only when the session has a location; XCoord carries longitude
			// and YCoord carries latitude.
			if(AppSession.getInstance().getLastKnownLocation() != null)
			{
				post.addHeader("XCoord", String.valueOf(AppSession.getInstance().getLastKnownLocation().getLongitude()));
				post.addHeader("YCoord", String.valueOf(AppSession.getInstance().getLastKnownLocation().getLatitude()));
			}
			// logItem is reused across calls, so Data keys put by earlier calls are cleared here.
			logItem.Data.clear();
			logItem.WebApiUrl = url;
			// RecordDate is the start point of WebApiResponseTime, so it is set just before the
			// request is executed.
			logItem.RecordDate = new Date();
			    if(!postDataString.contains("Password")){
			    	logItem.Data.put("PostData",postDataString);
			    }
			
			HttpResponse response = httpClient.execute(post);

			HttpEntity httpEntity = response.getEntity();

			// No entity means there is nothing to parse, so the call is logged with its timing and
			// the method ends early with null.
			if (httpEntity == null)
			{
				logItem.WebApiResponseTime = new Date().getTime() - logItem.RecordDate.getTime();
				ELog.getInstance().webApiLog(logItem);
				return null;
			}

			InputStream inputStream = httpEntity.getContent();

			Header contentEncoding = response.getFirstHeader("Content-Encoding");
			Header serverTime = response.getFirstHeader("SERVER_TIME");
			// The stored offset is server time minus device time in milliseconds, so a SERVER_TIME
			// five seconds ahead of the device clock stores +5000. A header that does not match
			// the dd.MM.yyyy HH:mm:ss pattern throws ParseException, and the call then returns
			// null.
			if (serverTime != null)
			{
				DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

				Date date = df.parse(serverTime.getValue());
				AppSession.getInstance().setTimeDifferenceServerWithClient(date.getTime() - new Date().getTime());
			}
			// The gzip wrapper is added only when the server declares gzip encoding; any other
			// body is read as it is.
			if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
			{
				inputStream = new GZIPInputStream(inputStream);

				Log.v("REQUEST_CONTENT_ENCODING", "GZIP");
			}
            
			// The stream is read to its end before it is closed; a read error goes to the
			// IOException handler below.
			String result = convertStreamToString(inputStream);
			Log.v("RESULT_DATA", result);
			inputStream.close();

			T returnObject = null;

			// A parse failure is caught here, so it is recorded as a failed result that keeps the
			// raw body rather than as a service exception.
			try
			{
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
				returnObject = gson.fromJson(result, classname);
			}
			catch(Exception ex)
			{
			    ELog.getInstance().errorLog(ex);
			}
            if (returnObject != null){
            	logItem.SuccessKey = 1;
            }else{
            	logItem.SuccessKey = 0;
            	logItem.Data.put("ServiceResult", result);
            }
            Date endDate2 = new Date();
            logItem.WebApiResponseTime = endDate2.getTime() - logItem.RecordDate.getTime();
            ELog.getInstance().webApiLog(logItem);
			return returnObject;
		}

		catch(HttpHostConnectException  ex)
		{
		    ELog.getInstance().errorLog(ex);
		    logItem.SuccessKey = 0;
            logItem.Data.put("ServiceException", ex.toString());

			
		}
		catch (ParseException e) {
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
			// Runs on every path, including the early returns; each call makes its own
			// DefaultHttpClient and shuts down its connections here.
			httpClient.getConnectionManager().shutdown();
		}

        // Reached only after one of the handlers above, so the entry already carries SuccessKey 0
        // and the exception text.
        Date endDate = new Date();
        logItem.WebApiResponseTime = endDate.getTime() - logItem.RecordDate.getTime();
        ELog.getInstance().webApiLog(logItem);
        return null;
	}

    /**
     * Posts postData and writes the Base64-decoded reply body to path. Returns true once the file
     * is written, and false when there is no body or any step throws.
     */
    public <S> boolean DownloadObject(String url, S postData, String path)
    {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        try
        {
        	String postDataString = new String();
            if (postData != null)
            {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
                postDataString = gson.toJson(postData);
                post.setEntity(new StringEntity(postDataString, HTTP.UTF_8));
                Log.d("PostData",postDataString);
            }

            post.setHeader("Accept", "application/octet-stream");
            post.setHeader("Content-type", "application/json");
            post.setHeader("Accept-Encoding", "gzip");
            post.addHeader("Identity",header.getIdentity());
            post.addHeader("DeviceId", header.getDeviceId());
            post.addHeader("ApplicationId", String.valueOf(header.getApplicationId()));
            if(AppSession.getInstance().getLastKnownLocation() != null)
            {
                post.addHeader("XCoord", String.valueOf(AppSession.getInstance().getLastKnownLocation().getLongitude()));
                post.addHeader("YCoord", String.valueOf(AppSession.getInstance().getLastKnownLocation().getLatitude()));
            }
            
            logItem.Data.clear();
            logItem.WebApiUrl = url;
			logItem.RecordDate = new Date();
			logItem.Data.put("PostData",postDataString);

            HttpResponse response = httpClient.execute(post);
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity == null)
            {
                logItem.WebApiResponseTime = new Date().getTime() - logItem.RecordDate.getTime();
                ELog.getInstance().webApiLog(logItem);
                return false;
            }
           
            InputStream inputStream = httpEntity.getContent();
            BufferedInputStream inputBufferedStream = getBufferedInputStream(inputStream);
           

            Header contentEncoding = response.getFirstHeader("Content-Encoding");
            Header serverTime = response.getFirstHeader("SERVER_TIME");
            if (serverTime != null)
            {
                DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                Date date = df.parse(serverTime.getValue());
                AppSession.getInstance().setTimeDifferenceServerWithClient(date.getTime()- new Date().getTime());
            }
            if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
            {
                 inputStream = new GZIPInputStream(inputStream);
                Log.v("ServiceCall", "GZIP");
            }
            String result = convertStreamToStringInChunks(inputStream);
            byte[] decodedString = Base64.decode(result, Base64.DEFAULT);
            // The directory is everything before the last slash, so "/data/files/map.pdf" gives
            // "/data/files". A path with no slash makes substring throw, and the call returns
            // false.
            String targetDirectory = path.substring(0, path.lastIndexOf("/"));
           
            File targetFile = new File(targetDirectory);
            
            // mkdir creates only the last directory level. If the parent is also missing, the
            // FileOutputStream below throws and the call returns false.
            if(!targetFile.exists()){
            	targetFile.mkdir();
            }

            File file = new File( path);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(decodedString);
                      // Closing the buffered wrapper also closes the content stream it wraps.
                      inputBufferedStream.close();
            fos.flush();
            fos.close();
            int length = decodedString.length;
            
            logItem.SuccessKey = 1;
            logItem.WebApiResponseTime = new Date().getTime() - logItem.RecordDate.getTime();
            ELog.getInstance().webApiLog(logItem);
                       
            return true;
            
        }
        catch (Exception ex)
        {
            ELog.getInstance().errorLog(ex);
            logItem.SuccessKey = 0;
			logItem.Data.put("ServiceException", ex.toString());
			
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        // Reached only from the catch-all above, after SuccessKey is set to 0 and the exception
        // text is stored.
        logItem.WebApiResponseTime = new Date().getTime() - logItem.RecordDate.getTime();
        ELog.getInstance().webApiLog(logItem);
        return false;
    }
    /**
     * Wraps the stream without reading from it; the caller owns the returned stream and must close
     * it.
     */
    public BufferedInputStream getBufferedInputStream(InputStream  stream){
    	BufferedInputStream inputBufferedStream = new BufferedInputStream( stream);
    	return inputBufferedStream;
   }
	/**
	 * Reads the whole stream into memory and decodes it with the platform default charset, which
	 * is UTF-8 on Android. A read error is passed on from copyStream, so no partial body is
	 * returned.
	 */
	public String convertStreamToString(InputStream is) throws IOException {
		// totalByte is shared with convertStreamToStringInChunks and only feeds the progress log, so
		// it is reset for each read.
		totalByte = 0;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		copyStream(is,outputStream);
		String result = outputStream.toString();
		try {
			outputStream.close();
		} catch (IOException e) {
			ELog.getInstance().errorLog(e);
		}
		return result;
	}
	/**
	 * Copies in reads of up to 1024 bytes until end of stream, adding each read to totalByte and
	 * logging progress. An IOException goes on to the caller; any other exception is printed and
	 * the copy stops, leaving in out what was already written.
	 */
	private void copyStream(InputStream in, OutputStream out) throws IOException {
		try {
		    byte[] buffer = new byte[1024];
		    int read;
		  
		    while ((read = in.read(buffer, 0, buffer.length)) != -1) {
		  
		        out.write(buffer, 0, read);
		        
		        totalByte =totalByte+read;
		        DecimalFormat df = new DecimalFormat("#.##");
                Log.v("TOTAL_STREAM", Double.valueOf(df.format(totalByte/1024/1024)) + " MB");
		  
		    }
	  }catch(IOException ex)
	  {
		  throw ex;
	  }catch(Exception ex)
	  {
		  ex.printStackTrace();
	  }
    }
	
	/**
	 * Reads the whole body like convertStreamToString, but turns the bytes into text about one
	 * megabyte at a time, so the byte buffer is replaced after each chunk while the StringBuilder
	 * collects the text.
	 */
	private String convertStreamToStringInChunks(InputStream is) throws IOException {
        totalByte = 0;
        outputBuffer = new ByteArrayOutputStream();
        StringBuilder sb =new StringBuilder();
        try {
            byte[] buffer = new byte[1024];
            int read;
            int count = 0;
            while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                totalByte = totalByte + read;
               
                // 1048576 = 1 MB
                if(totalByte > (1048576))
                {
                    // The check runs before the current read is written. After 1024 full reads the
                    // count is exactly 1048576, which is not above the limit. The 1025th read
                    // makes it 1049600, so the first 1048576 bytes are appended, that read's bytes
                    // go into the fresh buffer, and the count restarts at 0.
                    totalByte = 0;
                    // Each chunk is decoded with the default charset on its own. The only caller
                    // decodes the result as Base64, whose characters take one byte each, so a
                    // chunk boundary does not split a character.
                    sb.append(outputBuffer.toString());
                    outputBuffer.flush();
                    outputBuffer = new ByteArrayOutputStream();
                    Log.v("TOTAL_STREAM", count + " mb inserted");
                    count++;
                }
                outputBuffer.write(buffer, 0, read);
                 
                  
            }
             // The last partial chunk is appended after the loop; it may be empty.
             sb.append(outputBuffer.toString());
            outputBuffer.close();
            outputBuffer = null;
        }catch(Exception ex)
        {
            ex.printStackTrace();
            // The exception is printed and then rethrown, so the caller still sees the read
            // failure.
            throw ex;
        }
          
        return sb.toString();
    }


}
