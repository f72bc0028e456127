/*
 * Generic result with an untyped Value and a success flag. DTOUser keeps one as LoginResult.
 */
package com.evmeno.afaddeprem.dto;

public class DTOResult {
    public Object Value;
    public boolean IsSuccess;
}
