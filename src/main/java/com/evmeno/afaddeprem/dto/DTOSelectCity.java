/*
 * City selection state: city objects, city names, per-row selected flags and selected city ids.
 * SettingsDialog treats index i in CityNames, CityObjects and SelectedItems as the same city.
 */
package com.evmeno.afaddeprem.dto;

import java.util.ArrayList;

public class DTOSelectCity {
    public DTOSelectCity()
    {
        SelectedCity= new ArrayList<>();
    }

    public DTOSelectCity(boolean[] SelectedItems,ArrayList<DTOCity> CityObjects, ArrayList<String> CityNames,ArrayList<Integer> SelectedCity )
    {
        this.SelectedCity= new ArrayList<>();
        this.SelectedItems=SelectedItems;
        this.CityObjects=CityObjects;
        this.CityNames=CityNames;
        // Replaces the list created above with the argument, so SelectedCity is null if null is
        // passed.
        this.SelectedCity=SelectedCity;
    }

    public ArrayList<DTOCity> CityObjects = new ArrayList<>();
    public ArrayList<String> CityNames = new ArrayList<>();
    public ArrayList<Integer> SelectedCity ;
    /**
     * Null until a selection is made. SettingsDialog checks for null before restoring it.
     */
    public boolean[] SelectedItems ;
}
