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

    /** Called when an action of the ui ran, for the app to refresh what depends on it. */
    default void notifyAction() {
    }
}
