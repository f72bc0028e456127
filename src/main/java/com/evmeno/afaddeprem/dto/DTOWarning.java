package com.evmeno.afaddeprem.dto;

import org.parceler.Parcel;

import java.util.Date;

/**
 * Parceler-annotated warning event with its type, message, detail, style, WKT geometry,
 * city/district/town ids and names, record/start/end dates and warning level. EventFinishDate is
 * kept as a string rather than a Date. The empty constructor leaves every field at its default.
 * The full constructor copies its arguments one by one, except LonX and LatY, which neither
 * constructor sets, so they stay null until assigned directly.
 */
@Parcel
public class DTOWarning {
    public DTOWarning(){

    }

    /**
     * cityId and districtId arrive as boxed Long but are stored in primitive long fields. Unboxing
     * throws NullPointerException if either is null, so callers must pass real values.
     */
    public DTOWarning(long eventId, String name, String geoLocWkt, Date recordDate, int eventTypeId, String eventFinishDate, String eventTypeName, String message, String detail, String style, Long cityId, Long districtId, long townId, String city, String district, String town, Date startDate, Date endDate, Integer warningLevel) {
        EventId = eventId;
        Name = name;
        RecordDate = recordDate;
        EventTypeId = eventTypeId;
        this.EventFinishDate = eventFinishDate;
        this.GeoLocWkt = geoLocWkt;
        this.EventTypeName = eventTypeName;
        this.Message = message;
        this.Detail = detail;
        this.Style = style;
        this.CityId = cityId;
        this.DistrictId = districtId;
        this.TownId = townId;
        this.City = city;
        this.District = district;
        this.Town = town;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.WarningLevel = warningLevel;

    }

        public long EventId ;
        public String Name;
        public Date RecordDate;
        public int EventTypeId;
        public String EventFinishDate;
        public String GeoLocWkt ;
        public String EventTypeName ;
        public String Message ;
        public String Detail ;
        public String Style ;
        public long CityId ;
        public long DistrictId ;
        public long TownId ;
        public String City;
        public String District;
        public String Town ;
        public Date StartDate ;
        public Date EndDate ;
        /**
         * Boxed Integer, so a warning without a level keeps null here instead of 0.
         */
        public Integer WarningLevel ;
        public Double LonX;
        public Double LatY;


}
