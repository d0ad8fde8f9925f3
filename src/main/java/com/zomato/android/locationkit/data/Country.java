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


    @SerializedName("ivr_verification_enabled")
    @Expose
    private boolean ivrVerificationEnabled;

    /** Whether the country's numbers may be verified by a voice call. */
    public boolean getIvrVerificationEnabled() {
        return ivrVerificationEnabled;
    }
}
