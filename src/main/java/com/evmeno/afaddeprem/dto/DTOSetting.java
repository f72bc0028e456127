/*
 * Holds one setting as a string key and string value pair.
 */
package com.evmeno.afaddeprem.dto;

public class DTOSetting {

    public String Key;
    public String Value;

}
