/*
 * Survey answers payload. Questions starts empty, so answers can be added directly.
 */
package com.evmeno.afaddeprem.dto;

import java.util.ArrayList;

public class DTOSurveyServisObject {
    public long EarthquakeEventId;
    public DTODevice Device;
    public ArrayList<DTOQuestionsServis> Questions = new ArrayList<>();

}
