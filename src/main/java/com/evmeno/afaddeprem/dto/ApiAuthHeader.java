/*
 * Holds the identity, device id and application id sent for API authentication. The two-argument
 * constructor fills ApplicationId from BaseSettings.APPLICATION_ID. The empty constructor leaves
 * both strings null and the id 0 until the setters are called.
 */
package com.evmeno.afaddeprem.dto;

import com.evmeno.afaddeprem.constants.BaseSettings;

public class ApiAuthHeader {
    private String Identity;
    private String DeviceId;
    private int ApplicationId;

    public ApiAuthHeader()
    {

    }

    /**
     * The caller supplies only identity and device id. The application id always comes from the
     * shared constant.
     */
    public ApiAuthHeader(String Identity,String DeviceId) {
        this.Identity = Identity;
        this.DeviceId = DeviceId;
        this.ApplicationId = BaseSettings.APPLICATION_ID;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        this.Identity = identity;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public int getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(int applicationId) {
        this.ApplicationId = applicationId;
    }
}
