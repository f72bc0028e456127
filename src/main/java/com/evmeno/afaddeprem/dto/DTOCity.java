/*
 * City record holding an id, a display name and X/Y coordinates. SettingsDialog reads Id by list
 * position.
 */
package com.evmeno.afaddeprem.dto;

public class DTOCity {

    public DTOCity(Integer id, String name, Double x, Double y){

        Id = id;
        Name =  name;
        X = x;
        Y = y;

    }

    public Integer Id;
    public String Name;
    public Double X;
    public Double Y;

}
