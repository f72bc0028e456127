/*
 * One survey answer given as a question id plus a boolean value. DTOSurveyServisObject collects
 * these.
 */
package com.evmeno.afaddeprem.dto;

public class DTOQuestionsServis {
    public String Id;
    public boolean Value;

}
