/*
 * Keeps the fields of a ZomatoLocation under the same JSON keys, minus its country, location
 * prompt, snapping config, click action and the two client-only fields. Apart from getCityId and
 * getCity it has only setters, so an instance is built by calling them one after another and then
 * serialized, and the other values cannot be read back through the class. Since the keys match,
 * the JSON it produces can be parsed as a ZomatoLocation, whose missing parts then stay null.
 * Boxed fields stay null until set, while primitive ones hold 0, 0.0 or false.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The part of a {@link ZomatoLocation} that is cached in preferences ("cached_zomato_location_v2");
 * it is filled field by field from the full location and written as JSON.
 */
public class TrimmedLocation implements Serializable {
    /**
     * Boxed like locationId and deliverySubzoneAliasId, so with Gson's default settings a null
     * here is left out of the JSON rather than written.
     */
    @Expose
    @SerializedName("city_id")
    private Integer cityId;
    @Expose
    @SerializedName("location_id")
    private Integer locationId;
    /**
     * setCity stores the reference it is given, so later changes to that City show up here and in
     * anything serialized afterwards.
     */
    @Expose
    @SerializedName("city")
    private City city;
    @Expose
    @SerializedName("delivery_subzone_alias_id")
    private Integer deliverySubzoneAliasId;
    /**
     * A primitive, so when setEntityId is never called the JSON still carries 0.
     */
    @Expose
    @SerializedName("entity_id")
    private int entityId;
    @Expose
    @SerializedName("entity_name")
    private String entityName;
    @Expose
    @SerializedName("entity_name_alias")
    private String entityNameAlias;
    @Expose
    @SerializedName("entity_title")
    private String entityTitle;
    @Expose
    @SerializedName("entity_subtitle")
    private String entitySubtitle;
    @Expose
    @SerializedName("entity_type")
    private String entityType;
    @Expose
    @SerializedName("location_type")
    private String locationType;
    /**
     * entity_latitude and entity_longitude are primitives and always carry a number, 0.0 when
     * never set. The user-defined, location and lat/lon pairs below are boxed and may be absent
     * instead.
     */
    @Expose
    @SerializedName("entity_latitude")
    private double entityLatitude;
    @Expose
    @SerializedName("entity_longitude")
    private double entityLongitude;
    @Expose
    @SerializedName("user_defined_latitude")
    private Double userDefinedLatitude;
    @Expose
    @SerializedName("user_defined_longitude")
    private Double userDefinedLongitude;
    @Expose
    @SerializedName("location_latitude")
    private Double locationLatitude;
    @Expose
    @SerializedName("location_longitude")
    private Double locationLongitude;
    /**
     * Written under "is_order_location", although the field and its setter drop the "is" prefix;
     * it is false until set.
     */
    @Expose
    @SerializedName("is_order_location")
    private boolean orderLocation;
    @Expose
    @SerializedName("is_google_search_enabled")
    private boolean googleSearchEnabled;
    /**
     * A primitive int, so it is 0 until setAddressId is called.
     */
    @Expose
    @SerializedName("address_id")
    private int addressId;
    /**
     * Like city, the Place is kept by reference.
     */
    @Expose
    @SerializedName("place")
    private Place place;
    @Expose
    @SerializedName("display_title")
    private String displayTitle;
    @Expose
    @SerializedName("display_subtitle")
    private String displaySubtitle;
    @Expose
    @SerializedName("location_alias")
    private String locationAlias;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("distance")
    private Double distance;
    @Expose
    @SerializedName("distance_text")
    private String distanceText;
    /**
     * lat and lon are a separate pair from the entity, user-defined and location coordinates, each
     * with its own key.
     */
    @Expose
    @SerializedName("lat")
    private Double lat;
    @Expose
    @SerializedName("lon")
    private Double lon;
    /**
     * A boxed Boolean with three states: null (not set), true or false.
     */
    @Expose
    @SerializedName("should_refresh")
    private Boolean shouldRefresh;

    public Integer getCityId() {
        return cityId;
    }

    /**
     * Each setter assigns its argument as given with no checks, so null is accepted for every
     * boxed or object field.
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setDeliverySubzoneAliasId(Integer deliverySubzoneAliasId) {
        this.deliverySubzoneAliasId = deliverySubzoneAliasId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityNameAlias(String entityNameAlias) {
        this.entityNameAlias = entityNameAlias;
    }

    public void setEntityTitle(String entityTitle) {
        this.entityTitle = entityTitle;
    }

    public void setEntitySubtitle(String entitySubtitle) {
        this.entitySubtitle = entitySubtitle;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setEntityLatitude(double entityLatitude) {
        this.entityLatitude = entityLatitude;
    }

    public void setEntityLongitude(double entityLongitude) {
        this.entityLongitude = entityLongitude;
    }

    public void setUserDefinedLatitude(Double userDefinedLatitude) {
        this.userDefinedLatitude = userDefinedLatitude;
    }

    public void setUserDefinedLongitude(Double userDefinedLongitude) {
        this.userDefinedLongitude = userDefinedLongitude;
    }

    public void setLocationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setOrderLocation(boolean orderLocation) {
        this.orderLocation = orderLocation;
    }

    public void setGoogleSearchEnabled(boolean googleSearchEnabled) {
        this.googleSearchEnabled = googleSearchEnabled;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setDisplaySubtitle(String displaySubtitle) {
        this.displaySubtitle = displaySubtitle;
    }

    public void setLocationAlias(String locationAlias) {
        this.locationAlias = locationAlias;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * distance is a number and distanceText is a separate string; nothing here keeps the two in
     * step.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setShouldRefresh(Boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }
}
