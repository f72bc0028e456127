/*
 * Device record bundling a push token, last known location, platform and version details,
 * notification switches and chosen city ids. Boxed fields may be null, while Active defaults to 0.
 */
package com.evmeno.afaddeprem.dto;

import java.util.ArrayList;

public class DTODevice {
    public String DeviceId;
    public String Token;
    public Double LastKnownLocationX;
    public Double LastKnownLocationY;
    public int Active;
    public String Platform;
    public String OSVersion;
    public String DeviceModel;
    public String ApplicationVersion;
    public Boolean NotificationThresholdActive;
    public Boolean LocationNotificationActive;
    public ArrayList<Integer> CityIds;
    public Boolean selectStatus;
}
