/*
 * Log entry with message, stack trace, free-form data, web API URL and response time, success key,
 * record date, project id and a synced flag.
 */
package com.evmeno.afaddeprem.dto;

import java.util.Date;
import java.util.HashMap;

public class DTOLog {
    public String Id;
    public String Identity;
    public String Message;
    public String StackTrace;
    /**
     * Starts as an empty map, so callers can put entries without a null check.
     */
    public HashMap<String, Object> Data = new HashMap<>();
    public long WebApiResponseTime;
    public String WebApiUrl;
    public int SuccessKey;
    public Date RecordDate;
    public long ProjectId;
    public boolean Synchronized;
}
