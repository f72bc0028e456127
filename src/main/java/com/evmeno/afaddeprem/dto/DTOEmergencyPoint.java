/*
 * Parceler-annotated emergency point with a name, address parts, a type and boxed
 * longitude/latitude coordinates.
 */
package com.evmeno.afaddeprem.dto;

import org.parceler.Parcel;

@Parcel
public class DTOEmergencyPoint {

    public String name, il, ilce, mahalle, sokak, tip;
    public Double lonX, latY;

}
