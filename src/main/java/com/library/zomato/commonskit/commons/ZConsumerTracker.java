/*
 * Builds analytics events for location-related actions and records them through Jumbo, with one
 * method also sending a CleverTap event. Every sender starts from createBaseJumboEvent, which
 * fills slots 1 to 3 with permission, service and stored coordinates, or from createLocationEvent,
 * which also fills slots 5 to 12 from the stored place and location. Each sender then sets the
 * event name, puts an id in slot 4, writes its own slots and records. Slots are plain overwritable
 * values, so a sender that writes slot 12 replaces what createLocationEvent put there.
 */
package com.library.zomato.commonskit.commons;

import android.text.TextUtils;


import com.clevertap.android.sdk.CleverTapAPI;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.TableEventTracker.GoldPlanTrackingEvent;
import com.zomato.android.locationkit.data.Place;
import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.zomato.android.locationkit.utils.LocationSessionHandler;
import com.zomato.android.zcommons.tracking.ZCommonsTracker;
import com.zomato.commons.helpers.BasePreferencesManager;

import org.jetbrains.annotations.NotNull;

public class ZConsumerTracker extends ZCommonsTracker {
    /** Sets one numbered value of the event and records it. */
    private static void setValueAndRecord(GoldPlanTrackingEvent event, int index, String value) {
        event.setValue(index, value);
        Jumbo.recordEvent(event.build());
    }

    /** Sets two numbered values of the event and records it. */
    private static void setValuesAndRecord(GoldPlanTrackingEvent event, int index1, String value1, int index2, String value2) {
        event.setValue(index1, value1);
        event.setValue(index2, value2);
        Jumbo.recordEvent(event.build());
    }

    /** Tracks the event [eventName] with [count] as its one value. */
    public static void trackEvent(int count, String eventName) {
        // The arguments go out in the other order: eventName first, then count as its decimal
        // text, so count 3 is sent as "3".
        ZCommonsTracker.trackEvent(eventName, String.valueOf(count));
    }

    /** A new event of Jumbo's generic table, with numbered values. */
    public static GoldPlanTrackingEvent newEventBuilder() {
        return new GoldPlanTrackingEvent();
    }

    /**
     * Builds a CleverTap event tagged with the stored latitude, longitude and city id, then adds
     * place, country and device details read from stored preferences.
     */
    public static CleverTapEvent createEvent(String name) {
        LocationKitUtils.COMPANION.getClass();
        CleverTapEvent cleverTapEvent = new CleverTapEvent(name, LocationKitUtils.LocationPrefs.getLatitude(), LocationKitUtils.LocationPrefs.getLongitude(), LocationKitUtils.LocationPrefs.getCityId());
        // Place name and place id are both null when no place is stored.
        cleverTapEvent.setPlace(LocationKitUtils.LocationPrefs.getPlace() != null ? LocationKitUtils.LocationPrefs.getPlace().getPlaceName() : null, LocationKitUtils.LocationPrefs.getPlace() != null ? LocationKitUtils.LocationPrefs.getPlace().getPlaceId() : null);
        // Country_ID falls back to 0 when no country is stored.
        cleverTapEvent.addProperty(LocationKitUtils.LocationPrefs.getCountry() != null ? LocationKitUtils.LocationPrefs.getCountry().getCountryId() : 0, "Country_ID");
        // Country_Name needs both a stored place and a stored country; with either missing it is
        // the empty string, even if a country is set.
        cleverTapEvent.addProperty(LocationKitUtils.LocationPrefs.getPlace() != null && LocationKitUtils.LocationPrefs.getCountry() != null ? LocationKitUtils.LocationPrefs.getCountry().getCountryName() : "", "Country_Name");
        // Device_ID reads the app_id preference and is empty when that was never stored.
        cleverTapEvent.addProperty(BasePreferencesManager.getString("app_id", ""), "Device_ID");
        return cleverTapEvent;
    }

    public static GoldPlanTrackingEvent createBaseJumboEvent() {
        GoldPlanTrackingEvent goldPlanTrackingEvent = new GoldPlanTrackingEvent();
        LocationKitUtils.COMPANION.getClass();
        // Slots 1 and 2 hold "1" or "0" for location permission and location service.
        goldPlanTrackingEvent.value1 = String.valueOf(LocationKitUtils.LocationPrefs.isLocationPermissionGranted() ? 1 : 0);
        goldPlanTrackingEvent.value2 = String.valueOf(LocationKitUtils.LocationPrefs.isLocationServiceEnabled() ? 1 : 0);
        // Empty when either stored coordinate is missing; see getLatLonString.
        goldPlanTrackingEvent.value3 = getLatLonString();
        return goldPlanTrackingEvent;
    }

    /**
     * Extends the base event with the stored place and location; a missing place or location turns
     * its fields into empty strings, so slots 5 to 11 are always set.
     */
    public static GoldPlanTrackingEvent createLocationEvent() {
        LocationKitUtils.COMPANION.getClass();
        Place place = LocationKitUtils.LocationPrefs.getPlace();
        ZomatoLocation location = LocationKitUtils.LocationPrefs.getLocation();
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.value5 = place != null ? place.getPlaceId() : "";
        createBaseJumboEvent.value6 = place != null ? place.getPlaceType() : "";
        createBaseJumboEvent.setValue(7, place != null ? place.getPlaceCellId() : "");
        createBaseJumboEvent.setValue(8, String.valueOf(LocationKitUtils.LocationPrefs.getSavedAddressCount()));
        createBaseJumboEvent.setValue(9, location != null ? String.valueOf(location.getLocationId()) : "");
        createBaseJumboEvent.setValue(10, location != null ? String.valueOf(location.getEntityId()) : "");
        createBaseJumboEvent.setValue(11, location != null ? location.getEntityType() : "");
        // Unlike the other fields, slot 12 is null rather than empty when no place is stored;
        // several senders overwrite this slot afterwards.
        createBaseJumboEvent.setValue(12, place != null ? String.valueOf(place.isO2Serviceablity() ? 1 : 0) : null);
        return createBaseJumboEvent;
    }

    public static String getLatLonString() {
        String lat = BasePreferencesManager.getString("lat1", "");
        String lon = BasePreferencesManager.getString("lon1", "");
        // Both preferences must be non-empty: lat "12.9" and lon "77.6" give "12.9,77.6", while a
        // missing lon gives "".
        return (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) ? "" : lat + "," + lon;
    }

    public static void sendAppLaunchLocation(String source, boolean isLocationFetched) {
        LocationSessionHandler.COMPANION.getClass();
        // The session is updated before its id is read, so slot 4 carries the refreshed id; the
        // other senders read the id without updating it.
        LocationSessionHandler.Companion.updateSession();
        GoldPlanTrackingEvent createLocationEvent = createLocationEvent();
        createLocationEvent.eventName = "AppLaunchLocation";
        createLocationEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        // Slot 12 becomes "1" or "0" for whether a location was fetched, replacing the
        // serviceability flag from createLocationEvent, and slot 13 holds the source.
        setValuesAndRecord(createLocationEvent, 12, isLocationFetched ? "1" : "0", 13, source);
    }

    public static void sendHomeLocationRequest(@NotNull String lat, @NotNull String lng, @NotNull String address, @NotNull String locality, @NotNull String area_level_3, @NotNull String area_level_4) {
        GoldPlanTrackingEvent createLocationEvent = createLocationEvent();
        createLocationEvent.eventName = "HomeLocationRequest";
        LocationSessionHandler.COMPANION.getClass();
        createLocationEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        // Slot 12 is reused for the address, replacing the serviceability flag; slots 13 to 17
        // then take latitude, longitude, locality and the two area levels.
        createLocationEvent.setValue(12, address);
        createLocationEvent.setValue(13, lat);
        createLocationEvent.setValue(14, lng);
        createLocationEvent.setValue(15, locality);
        setValuesAndRecord(createLocationEvent, 16, area_level_3, 17, area_level_4);
    }

    public static void sendPreciseLocationClicked(int count, String modalSessionId) {
        GoldPlanTrackingEvent createLocationEvent = createLocationEvent();
        createLocationEvent.eventName = "HomeSetPreciseLocationActionClicked";
        // Slot 4 carries the modal session id here, while the location session id goes to slot 13.
        createLocationEvent.value4 = modalSessionId;
        // Slot 12 takes the count, replacing the serviceability flag.
        createLocationEvent.setValue(12, String.valueOf(count));
        LocationSessionHandler.COMPANION.getClass();
        createLocationEvent.setValue(13, LocationSessionHandler.Companion.getSessionId());
        Jumbo.recordEvent(createLocationEvent.build());
    }

    public static void sendPreciseLocationImpression(String modalSessionId) {
        GoldPlanTrackingEvent createLocationEvent = createLocationEvent();
        createLocationEvent.eventName = "HomeSetPreciseLocationImpression";
        createLocationEvent.value4 = modalSessionId;
        LocationSessionHandler.COMPANION.getClass();
        // Slot 12 is left as createLocationEvent set it, unlike in sendPreciseLocationClicked.
        createLocationEvent.setValue(13, LocationSessionHandler.Companion.getSessionId());
        Jumbo.recordEvent(createLocationEvent.build());
    }

    public static void sendSearchLocationTapped(String source, String source_session_id) {
        // Uses the base event only, so no stored place or location data is added beyond slots 1 to
        // 3.
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.eventName = "SearchLocationTapped";
        createBaseJumboEvent.value4 = source_session_id;
        createBaseJumboEvent.value5 = source;
        Jumbo.recordEvent(createBaseJumboEvent.build());
        CleverTapAPI cleverTapAPI = CleverTapHelper.cleverTapApi;
        // A separate CleverTap event is sent after the Jumbo one, carrying the page and whether
        // any saved address exists.
        CleverTapEvent createEvent = createEvent("Location_Button_Tapped");
        createEvent.addProperty(source, "Page");
        LocationKitUtils.COMPANION.getClass();
        // Saved_Address is a boolean, true only when the stored saved address count is above zero.
        createEvent.addProperty(LocationKitUtils.LocationPrefs.getSavedAddressCount() > 0, "Saved_Address");
        CleverTapHelper.trackEvent(createEvent);
    }

    public static void sendLocationHomePromptImpression(String area_level_2, String area_level_1, String addressCount) {
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.eventName = "LocationHomePromptImpression";
        LocationSessionHandler.COMPANION.getClass();
        createBaseJumboEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        createBaseJumboEvent.value5 = area_level_2;
        createBaseJumboEvent.value6 = area_level_1;
        // Slot 7 is the address count passed by the caller, not the stored count that
        // createLocationEvent uses.
        setValueAndRecord(createBaseJumboEvent, 7, addressCount);
    }

    public static void sendLocationHomePromptTapped(String area_level_1, String locality, String addressCount, String address_id) {
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.eventName = "LocationHomePromptTapped";
        LocationSessionHandler.COMPANION.getClass();
        createBaseJumboEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        createBaseJumboEvent.value5 = area_level_1;
        createBaseJumboEvent.value6 = locality;
        setValuesAndRecord(createBaseJumboEvent, 7, addressCount, 8, address_id);
    }

    public static void sendNewUserAddAddressTapped(String source) {
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.eventName = "LocationNewUserAddAddressTapped";
        LocationSessionHandler.COMPANION.getClass();
        createBaseJumboEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        createBaseJumboEvent.value5 = source;
        // Records only the base slots plus the session id and the source.
        Jumbo.recordEvent(createBaseJumboEvent.build());
    }

    public static void sendSavedAddressDeleteTapped(String sessionId, @NotNull ZomatoLocation zomatoLocation, String count) {
        // Uses the location id unless it is null or 0, and then falls back to the address id:
        // location id null with address id 42 gives 42, while location id 7 gives 7 whatever the
        // address id.
        int addressId = (zomatoLocation.getLocationId() == null || zomatoLocation.getLocationId().intValue() == 0) ? zomatoLocation.getAddressId() : zomatoLocation.getLocationId().intValue();
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        Place place = zomatoLocation.getPlace();
        // The name depends only on the address id, non-zero giving the address variant and zero
        // the location variant, regardless of which id was chosen above.
        createBaseJumboEvent.eventName = zomatoLocation.getAddressId() != 0 ? "SavedAddressDeleteTapped" : "SavedLocationDeleteTapped";
        createBaseJumboEvent.value4 = sessionId;
        // Place fields come from the given location, not from stored preferences, with the same
        // empty-string fallbacks as createLocationEvent.
        createBaseJumboEvent.value5 = place != null ? place.getPlaceId() : "";
        createBaseJumboEvent.value6 = place != null ? place.getPlaceType() : "";
        createBaseJumboEvent.setValue(7, place != null ? place.getPlaceCellId() : "");
        // Slot 8 is null when the location has no place.
        createBaseJumboEvent.setValue(8, place != null ? String.valueOf(place.isO2Serviceablity() ? 1 : 0) : null);
        createBaseJumboEvent.setValue(9, String.valueOf(addressId));
        createBaseJumboEvent.setValue(10, String.valueOf(zomatoLocation.getEntityId()));
        createBaseJumboEvent.setValue(11, zomatoLocation.getEntityType());
        setValueAndRecord(createBaseJumboEvent, 12, count);
    }

    public static void sendSavedAddressEditTapped(String sessionId, @NotNull ZomatoLocation zomatoLocation, String count) {
        // Same id choice as in sendSavedAddressDeleteTapped.
        int addressId = (zomatoLocation.getLocationId() == null || zomatoLocation.getLocationId().intValue() == 0) ? zomatoLocation.getAddressId() : zomatoLocation.getLocationId().intValue();
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        Place place = zomatoLocation.getPlace();
        // Only the event names differ from sendSavedAddressDeleteTapped; every slot is filled the
        // same way.
        createBaseJumboEvent.eventName = zomatoLocation.getAddressId() != 0 ? "SavedAddressEditTapped" : "SavedLocationEditTapped";
        createBaseJumboEvent.value4 = sessionId;
        createBaseJumboEvent.value5 = place != null ? place.getPlaceId() : "";
        createBaseJumboEvent.value6 = place != null ? place.getPlaceType() : "";
        createBaseJumboEvent.setValue(7, place != null ? place.getPlaceCellId() : "");
        createBaseJumboEvent.setValue(8, place != null ? String.valueOf(place.isO2Serviceablity() ? 1 : 0) : null);
        createBaseJumboEvent.setValue(9, String.valueOf(addressId));
        createBaseJumboEvent.setValue(10, String.valueOf(zomatoLocation.getEntityId()));
        createBaseJumboEvent.setValue(11, zomatoLocation.getEntityType());
        setValueAndRecord(createBaseJumboEvent, 12, count);
    }

    public static void sendShareAddressTappedResult(String source, String source_session_id, String result) {
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.eventName = "ShareAddressTappedResult";
        LocationSessionHandler.COMPANION.getClass();
        createBaseJumboEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        createBaseJumboEvent.value5 = source;
        createBaseJumboEvent.value6 = source_session_id;
        // Slot 4 already holds the location session id, so the caller's session id goes to slot 6
        // and the result to slot 7.
        setValueAndRecord(createBaseJumboEvent, 7, result);
    }

    public static void sendSharedAddressSaveTapped(String source, String source_session_id, String addressId, String locationId) {
        GoldPlanTrackingEvent createBaseJumboEvent = createBaseJumboEvent();
        createBaseJumboEvent.eventName = "SharedAddressSaveTapped";
        LocationSessionHandler.COMPANION.getClass();
        createBaseJumboEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        createBaseJumboEvent.value5 = source;
        createBaseJumboEvent.value6 = source_session_id;
        // Slots 7 and 8 take the address and location ids exactly as the caller passes them.
        setValuesAndRecord(createBaseJumboEvent, 7, addressId, 8, locationId);
    }

    public static void trackLocationSource(String source) {
        GoldPlanTrackingEvent createLocationEvent = createLocationEvent();
        createLocationEvent.eventName = "LocationSource";
        // Reads the session id without updating it and keeps the place and location slots from
        // createLocationEvent.
        createLocationEvent.value4 = LocationSessionHandler.Companion.getSessionId();
        createLocationEvent.value5 = source;
        Jumbo.recordEvent(createLocationEvent.build());
    }
}
