/*
 * Holds process-wide session state (current user, device, API auth header, application context,
 * clock offset, location, settings map and transaction id) in one lazily created instance reached
 * through getInstance. Callers store values with the setters and read them back elsewhere.
 * getApiAuthHeader combines the stored device and user with BaseSettings.APPLICATION_ID, so
 * setDevice must run before the first header request.
 */
package com.evmeno.afaddeprem.application;

import android.content.Context;
import android.location.Location;

import com.evmeno.afaddeprem.constants.BaseSettings;
import com.evmeno.afaddeprem.dto.ApiAuthHeader;
import com.evmeno.afaddeprem.dto.DTODevice;
import com.evmeno.afaddeprem.dto.DTOUser;

import java.util.HashMap;

public class AppSession {
    /**
     * Volatile, so a thread that sees a non-null instance in the unlocked first check also sees
     * the fully constructed object.
     */
    private static volatile AppSession instance = null;
    private DTOUser user;
    private DTODevice device;
    private ApiAuthHeader header;
    private Context applicationContext;
    private boolean dataEncryptionStatus = false;
    private long timeDifferenceServerWithClient;
    private Location lastKnownLocation;
    private HashMap<String, String> baseSettings;
    private String transactionId;
    private static Object syncObject = new Object();

    private AppSession() {
    }
    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both passed the outer test from each creating an instance.
     */
    public static AppSession getInstance() {
        if (instance == null) {
            synchronized (syncObject) {
                if (instance == null)
                    instance = new AppSession();
            }
        }
        return instance;
    }

    public DTOUser getUser() {
        return user;
    }
    public void setUser(DTOUser value) {
        user = value;
    }

    public DTODevice getDevice() {
        return device;
    }
    public void setDevice(DTODevice value) {
        device = value;
    }

    public void setApiAuthHeader(ApiAuthHeader value) {
        header = value;
    }

    /**
     * Rebuilds the header whenever it is missing or its device id or identity is empty. With no
     * user stored, identity is set to an empty string, so every call rebuilds the header until a
     * user is stored. A header given to setApiAuthHeader is kept only while both fields are
     * non-empty. getDevice() must return non-null here, or a NullPointerException is thrown.
     */
    public ApiAuthHeader getApiAuthHeader(){
        if (header == null || header.getDeviceId().length() == 0  || header.getIdentity().length() == 0 ) {
            header = new ApiAuthHeader();
            header.setDeviceId(getDevice().DeviceId);
            if (getUser() != null)
                header.setIdentity(getUser().Identity);
            else
                header.setIdentity(new String());
            header.setApplicationId(BaseSettings.APPLICATION_ID);
        }
        return header;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
    public void setApplicationContext(Context value) {
        applicationContext = value;
    }

    public boolean existsDataEncryptionOnBackground() {
        return dataEncryptionStatus;
    }
    public void setDataEncryptionStatus(boolean value) {
        dataEncryptionStatus = value;
    }

    public void setTimeDifferenceServerWithClient(long value) {
        timeDifferenceServerWithClient = value;
    }
    public long getTimeDifferenceServerWithClient() {
        return timeDifferenceServerWithClient;
    }

    public Location getLastKnownLocation() {
        return this.lastKnownLocation;
    }
    public void setLastKnownLocation(Location value) {
        this.lastKnownLocation = value;
    }

    public HashMap<String, String> getBaseSettings() {
        return this.baseSettings;
    }
    public void setBaseSettings(HashMap<String, String> value) {
        this.baseSettings = value;
    }
    public String getTransactionId() {
        return this.transactionId;
    }
    public void setTransactionId(String value) {
        this.transactionId = value;
    }
}
