package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Country of the current location.
 */
public class Country implements Serializable {
    @Expose
    @SerializedName("id")
    private int countryId;
    @Expose
    @SerializedName("name")
    private String countryName;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
