package com.evmeno.afaddeprem.dto;

public class DTOEmergencyPoint {

    public String name, il, ilce, mahalle, sokak, tip;
    /**
     * Coordinates are boxed and stay null until set.
     */
    public Double lonX, latY;

}
