/*
 * Holds the place a location falls in, filled by Gson from the @SerializedName keys and read back
 * through getters only.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Place (Google/Zomato place cell) a location belongs to, with its ordering serviceability.
 */
public class Place implements Serializable {
    @Expose
    @SerializedName("place_id")
    private String placeId;
    @Expose
    @SerializedName("place_name")
    private String placeName;
    @Expose
    @SerializedName("place_type")
    private String placeType;
    /**
     * Read from the "cell_id" key, although the field is named placeCellId.
     */
    @Expose
    @SerializedName("cell_id")
    private String placeCellId;
    /**
     * Taken from "o2_serviceable" and read through isO2Serviceablity; an absent key gives false.
     */
    @Expose
    @SerializedName("o2_serviceable")
    private boolean o2Serviceablity;

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPlaceCellId() {
        return placeCellId;
    }

    public boolean isO2Serviceablity() {
        return o2Serviceablity;
    }
}
