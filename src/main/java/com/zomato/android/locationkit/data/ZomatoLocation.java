/*
 * Carries a location as the location APIs send it, with Gson filling each annotated field from its
 * @SerializedName key. Most fields have only getters. A few also have setters so that a parsed
 * location can be adjusted before it is passed on: the entity id, type, subtitle and coordinates,
 * the address id, display title, distance text and refresh flag. actionType and isMapFlow have no
 * annotations and are set only through their setters. The nested classes hold server extras: a
 * prompt for a bottom sheet, and snapping settings looked up per auto-fetch state through the
 * static getSnappingConfig.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.ZLatLng;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.Map;

/**
 * A location of the app (a saved address, a searched place or the detected position) as the
 * location APIs return it. It travels in Bundles and Intents (extra "extra_zomato_location") and is
 * cached as JSON in preferences.
 */
public class ZomatoLocation implements Serializable {

    /**
     * Boxed like locationId and deliverySubzoneAliasId, so each is null when its key is absent;
     * the nested city has an id of its own.
     */
    @Expose
    @SerializedName("city_id")
    private Integer cityId;
    @Expose
    @SerializedName("location_id")
    private Integer locationId;
    /**
     * The nested City as parsed; its own fields, such as use_miles and has_table_finder, come from
     * the "city" object.
     */
    @Expose
    @SerializedName("city")
    private City city;
    @Expose
    @SerializedName("delivery_subzone_alias_id")
    private Integer deliverySubzoneAliasId;
    /**
     * A primitive, so an absent "entity_id" reads as 0.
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
     * These primitives are what getLatLng turns into the map position; when the keys are absent
     * the position is (0.0, 0.0).
     */
    @Expose
    @SerializedName("entity_latitude")
    private double entityLatitude;
    @Expose
    @SerializedName("entity_longitude")
    private double entityLongitude;
    /**
     * Boxed coordinates that are null when not sent; unboxing one of these getters' results into a
     * double then throws a NullPointerException.
     */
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
     * Primitive flags, so an absent "is_order_location" or "is_google_search_enabled" reads as
     * false.
     */
    @Expose
    @SerializedName("is_order_location")
    private boolean orderLocation;
    @Expose
    @SerializedName("is_google_search_enabled")
    private boolean googleSearchEnabled;
    /**
     * A primitive, so a location with no "address_id" reads as 0.
     */
    @Expose
    @SerializedName("address_id")
    private int addressId;
    /**
     * The nested Place as parsed; it is null when absent.
     */
    @Expose
    @SerializedName("place")
    private Place place;
    /**
     * Only this class keeps the country; TrimmedLocation has no such field, so it cannot carry it.
     */
    @Expose
    @SerializedName("country")
    private Country country;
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
    /**
     * distance is numeric and distanceText is a separate display string; each has its own key and
     * may be absent independently.
     */
    @Expose
    @SerializedName("distance")
    private Double distance;
    @Expose
    @SerializedName("distance_text")
    private String distanceText;
    @Expose
    @SerializedName("lat")
    private Double lat;
    @Expose
    @SerializedName("lon")
    private Double lon;
    /**
     * A boxed Boolean, so it is null when absent, which callers can tell apart from false.
     */
    @Expose
    @SerializedName("should_refresh")
    private Boolean shouldRefresh;
    /**
     * locationPrompt and gpsSnappingConfig are null when the server sends none.
     */
    @Expose
    @SerializedName("location_prompt")
    private LocationPrompt locationPrompt;
    @Expose
    @SerializedName("gps_snapping_config")
    private GPSSnappingConfig gpsSnappingConfig;
    /** A saved address's: what a tap on its row in the address book runs (its delivery instructions). */
    @Expose
    @SerializedName("click_action_data")
    private ButtonData clickActionData;

    /** Set on the client only: the action that produced this location (e.g. "navigate_to_map"). */
    private String actionType;
    /** Set on the client only: the location was picked through the map flow. */
    private boolean isMapFlow;

    public Integer getCityId() {
        return cityId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public City getCity() {
        return city;
    }

    public Integer getDeliverySubzoneAliasId() {
        return deliverySubzoneAliasId;
    }

    public int getEntityId() {
        return entityId;
    }

    /**
     * Setters overwrite parsed values in place; nothing records that a value was changed after
     * parsing.
     */
    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityNameAlias() {
        return entityNameAlias;
    }

    public String getEntityTitle() {
        return entityTitle;
    }

    public String getEntitySubtitle() {
        return entitySubtitle;
    }

    public void setEntitySubtitle(String entitySubtitle) {
        this.entitySubtitle = entitySubtitle;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getLocationType() {
        return locationType;
    }

    public double getEntityLatitude() {
        return entityLatitude;
    }

    public void setEntityLatitude(double entityLatitude) {
        this.entityLatitude = entityLatitude;
    }

    public double getEntityLongitude() {
        return entityLongitude;
    }

    public void setEntityLongitude(double entityLongitude) {
        this.entityLongitude = entityLongitude;
    }

    /** Position of the location on the map. */
    public ZLatLng getLatLng() {
        // Builds a new ZLatLng on each call from the entity coordinates only; the user-defined,
        // location and lat/lon values play no part. For example, entity 12.97, 77.59 gives
        // ZLatLng(12.97, 77.59) even when lat and lon hold other numbers.
        return new ZLatLng(entityLatitude, entityLongitude);
    }

    public Double getUserDefinedLatitude() {
        return userDefinedLatitude;
    }

    public Double getUserDefinedLongitude() {
        return userDefinedLongitude;
    }

    public Double getLocationLatitude() {
        return locationLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public boolean isOrderLocation() {
        return orderLocation;
    }

    public boolean isGoogleSearchEnabled() {
        return googleSearchEnabled;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public Place getPlace() {
        return place;
    }

    public Country getCountry() {
        return country;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public String getLocationAlias() {
        return locationAlias;
    }

    public String getIcon() {
        return icon;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    /**
     * Changing the distance text leaves the numeric distance as it was.
     */
    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public Boolean getShouldRefresh() {
        return shouldRefresh;
    }

    /**
     * Accepts null, which restores the not-sent state.
     */
    public void setShouldRefresh(Boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    public LocationPrompt getLocationPrompt() {
        return locationPrompt;
    }

    public ButtonData getClickActionData() {
        return clickActionData;
    }

    public GPSSnappingConfig getGpsSnappingConfig() {
        return gpsSnappingConfig;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public boolean isMapFlow() {
        return isMapFlow;
    }

    /**
     * The parameter mapFlow is stored in isMapFlow, which isMapFlow() returns; it is false until
     * set.
     */
    public void setMapFlow(boolean mapFlow) {
        isMapFlow = mapFlow;
    }

    /**
     * A prompt the server attaches to a location (GPS off, precise location denied, location
     * update...), shown as a bottom sheet.
     */
    public static class LocationPrompt implements Serializable {
        /**
         * Each field is null when its key is absent, so either button may be null.
         */
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("title")
        private TextData title;
        @Expose
        @SerializedName("subtitle")
        private TextData subtitle;
        @Expose
        @SerializedName("primary_button")
        private ButtonData primaryButton;
        @Expose
        @SerializedName("secondary_button")
        private ButtonData secondaryButton;

        public String getType() {
            return type;
        }

        public TextData getTitle() {
            return title;
        }

        public TextData getSubtitle() {
            return subtitle;
        }

        public ButtonData getPrimaryButton() {
            return primaryButton;
        }

        public ButtonData getSecondaryButton() {
            return secondaryButton;
        }
    }

    /**
     * How the app snaps to the device position: the fix is awaited for {@code time} ms and a
     * position within {@code distance} metres of the current location is not snapped to.
     */
    public static class SnappingConfig implements Serializable {
        /**
         * Boxed, so time and distance are null when not sent; unboxing them into long or double
         * then throws a NullPointerException.
         */
        @Expose
        @SerializedName("time")
        private Long time;
        @Expose
        @SerializedName("distance")
        private Double distance;

        public Long getTime() {
            return time;
        }

        public Double getDistance() {
            return distance;
        }
    }

    /**
     * Snapping configs of the home screen keyed by the location auto-fetch state.
     */
    public static class GPSSnappingConfig implements Serializable {
        /**
         * The keys are strings because JSON object keys are; getSnappingConfig turns the integer
         * state into its decimal text to look one up.
         */
        @Expose
        @SerializedName("home_config")
        private Map<String, SnappingConfig> homeConfig;

        /**
         * Returns the map itself, not a copy.
         */
        public Map<String, SnappingConfig> getHomeConfig() {
            return homeConfig;
        }

        /**
         * The config for the given auto-fetch state, or null when home snapping has none for it.
         */
        public static SnappingConfig getSnappingConfig(int autoFetchState, Map<String, SnappingConfig> homeConfig) {
            // A missing map gives null rather than an exception.
            if (homeConfig == null) {
                return null;
            }
            // The key is the state's decimal text: state 2 looks up "2" and state -1 looks up
            // "-1". A state with no entry gives null from Map.get.
            return homeConfig.get(String.valueOf(autoFetchState));
        }
    }
}
