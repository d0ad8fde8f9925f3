package com.zomato.ui.atomiclib.init.providers;

/**
 * What the app gives the ui library at start: the tracking of ui events. A Java interface so that
 * callers can read the provider both as {@code getTrackingProvider()} and {@code trackingProvider}.
 */
public interface AtomicInitProvider {

    TrackingProvider getTrackingProvider();

    default TrackingProvider trackingProvider() {
        return getTrackingProvider();
    }

    /** The tracking provider, under the names other callers use. */
    default TrackingProvider getTrackingHelper() {
        return getTrackingProvider();
    }

    default TrackingProvider getImpressionTracker() {
        return getTrackingProvider();
    }

    default TrackingProvider getClickTracker() {
        return getTrackingProvider();
    }

    default TrackingProvider getTracker() {
        return getTrackingProvider();
    }

    default TrackingProvider uiTracker() {
        return getTrackingProvider();
    }

    /** An exception the ui caught and went on past; by default it goes to the log. */
    default void logException(Throwable throwable) {
        android.util.Log.e("AtomicLib", "caught", throwable);
    }

    /**
     * The type the data of a click action of {@code actionType} parses into ({@code extra}: what
     * the caller knows beside, may be null); by default the one {@link
     * com.zomato.ui.atomiclib.data.action.ActionDataTypes} names.
     */
    default java.lang.reflect.Type getActionDataType(String actionType, Object extra) {
        return com.zomato.ui.atomiclib.data.action.ActionDataTypes.typeOf(actionType);
    }

    /** Runs a click action of the ui from {@code activity}. */
    void handleClickAction(android.app.Activity activity, com.zomato.ui.atomiclib.data.action.ActionItemData clickAction);

    /** Called when an action of the ui ran, for the app to refresh what depends on it. */
    default void notifyAction() {
    }

    /** The headers the ui's media requests to the app's server carry. */
    default java.util.Map<String, String> getRequestHeaders() {
        return com.zomato.commons.network.utils.NetworkUtils.getHeaders();
    }

    /** The request headers, under the name other callers use. */
    default java.util.Map<String, String> requestHeaders() {
        return getRequestHeaders();
    }

    /** Runs a click action of the ui from {@code activity}, under the name other callers use. */
    default void resolveClickAction(android.app.Activity activity, com.zomato.ui.atomiclib.data.action.ActionItemData clickAction) {
        handleClickAction(activity, clickAction);
    }

    /** Runs a click action of the ui from {@code activity}, under the name other callers use. */
    default void handleAction(android.app.Activity activity, com.zomato.ui.atomiclib.data.action.ActionItemData clickAction) {
        handleClickAction(activity, clickAction);
    }

    /** The tracking provider, under the name other callers use. */
    default TrackingProvider getTrackingHandler() {
        return getTrackingProvider();
    }
}
