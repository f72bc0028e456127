/*
 * Parceler-annotated earthquake record, so it can travel through Android Parcels. It holds
 * coordinates, magnitude, a date string, place names, depth, RMS, source fields, an event id and a
 * list of nearby settlements.
 */
package com.evmeno.afaddeprem.dto;

import org.parceler.Parcel;

import java.util.ArrayList;

@Parcel
public class DTOEarthquake {
    /**
     * These three flags start false and are only changed by code elsewhere.
     */
    public boolean ThisWeek = false;
    public boolean isSurvey = false;
    public boolean is300km = false;
    public Double Enlem;
    public Double Boylam;
    public Double Buyukluk;
    public String Tarih;
    public String Koy;
    public String Ilce;
    public String Il;
    public String Ulke;

    public Double Derinlik;
    public Double Rms;
    public Integer Grup;
    public String Diger;
    public String Tip;
    public String Ajans;
    public String Baslik;
    public ArrayList<DTOSettlement> YakinYerlesimMerkezleri;
    public long EventID;
}
