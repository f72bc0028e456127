/*
 * Survey question with text, yes/no labels, integer top and bottom values for each, and a nullable
 * Boolean answer.
 */
package com.evmeno.afaddeprem.dto;

public class DTOSurveyQuestion {
    public String Id;
    public String No;
    public String Yes;
    public String Text;
    public int NoTop;
    public int NoBottom;
    public int YesTop;
    public int YesBottom;
    public Boolean Value;

}
