/*
 * Parceler-annotated nearby settlement with place names, magnitude and distance as a string.
 */
package com.evmeno.afaddeprem.dto;

import org.parceler.Parcel;

@Parcel
public class DTOSettlement {
    public long Id;
    public String Ulke;
    public String Il;
    public String Ilce;
    public String Koy;
    public double Buyukluk;
    public String Mesafe;

}
