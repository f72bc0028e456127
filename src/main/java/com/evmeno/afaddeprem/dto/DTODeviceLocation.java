/*
 * Pairs boxed X/Y coordinates, which may be null, with a string D.
 */
package com.evmeno.afaddeprem.dto;

public class DTODeviceLocation {
    public Double X;
    public Double Y;

    public String D;
}
