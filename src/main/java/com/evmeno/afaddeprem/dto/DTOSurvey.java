/*
 * Survey submission with earthquake event id, free comment, device details and question list.
 */
package com.evmeno.afaddeprem.dto;

import java.util.ArrayList;

public class DTOSurvey {
    public String Id;
    public long EarthquakeEventId;
    public String Comment;
    public DTODevice Device;
    public ArrayList<DTOSurveyQuestion> Questions;

}
