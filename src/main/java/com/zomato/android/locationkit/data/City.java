/*
 * Holds a city parsed from server JSON, with Gson filling each field from its @SerializedName key.
 * There are no setters, so values come only from parsing.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * City of a location as the server sends it; {@code use_miles} tells whether distances in the city
 * are shown in miles.
 */
public class City implements Serializable {
    /**
     * Boxed, so an absent "id" stays null, unlike the primitive fields below.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * These are primitives, so an absent key leaves false or 0.0, which reads the same as a sent
     * false or zero.
     */
    @Expose
    @SerializedName("use_miles")
    private boolean useMiles;
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("has_table_finder")
    private boolean hasTableFinder;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean useMiles() {
        return useMiles;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean hasTableFinder() {
        return hasTableFinder;
    }
}
