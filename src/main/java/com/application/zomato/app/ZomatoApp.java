/*
 * Starts the app: onCreate sets the static instance, lets the base class run its setup, then
 * registers the app's handlers and communicators with each library kit, starts Jumbo and schedules
 * background work. The registrations fill static holders that the kits consult later, so they run
 * before any screen opens; several read featureFlags, which is set only once super.onCreate has
 * injected it. The other methods answer the ordering kit and WorkManager and hand out flag values
 * read at call time.
 */
package com.application.zomato.app;

import android.content.Intent;
import androidx.camera.core.AppLinkAndRefreshCallback;
import androidx.camera.core.impl.utils.DiningCommunicatorHolder;
import androidx.work.Constraints;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.application.zomato.login.ZomatoActivity;
import com.facebook.applinks.AppLinkData;
import com.application.zomato.notification.NotificationWorker;
import com.application.zomato.photocake.cropper.CropConfig;
import com.application.zomato.photocake.cropper.CropConfigHolder;
import com.application.zomato.photocake.cropper.utils.CropperAnalytics;
import com.library.zomato.commonskit.workers.PeriodicSyncWorker;
import com.application.zomato.app.orderkit.OrderingBridgeImpl;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.feature.OrderingFeatureProvider;
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry;
import com.zomato.dining.clickAction.DiningClickActionHandler;
import payments.zomato.paymentkit.common.PaymentsCommonsInitializer;
import com.library.zomato.jumbo2.JCacheSyncManager;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.NotificationTracking;
import com.zomato.notifications.utils.NotificationTrackingHelper;
import com.zomato.notifications.NotificationKit;
import com.zomato.reviewsFeed.init.ReviewsKit;
import com.zomato.library.mediakit.initialise.MediaKit;
import com.application.zomato.app.notifications.NotificationKitTrackerImpl;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.crystal.init.OrderTrackingCommunicator;
import com.zomato.crystal.init.OrderTrackingConfig;
import com.zomato.crystal.init.OrderTrackingSDK;
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitHolder;
import com.daldelia.quickdelivery.QuickDeliveryLib;
import com.zomato.library.locations.address.ui.UserAddressesActivity;

import java.util.concurrent.TimeUnit;

/**
 * The application named in the manifest. The process creates it before any activity; onCreate
 * records the instance, lets the singleton component inject it and then sets up what the app
 * reads from it at start.
 */
public class ZomatoApp extends ZomatoApplicationBase implements Configuration.Provider, OrderingFeatureProvider {

    /** The running application, set at the start of onCreate. */
    public static ZomatoApp instance;

    /** App-wide switches read from the feature flags. */
    public static final AppConfig appConfig = new AppConfig();

    /** The app's feature flags, injected from ConfigModule. */
    public AppFeatureFlags featureFlags;

    /**
     * Null until onCreate starts; AppConfig and CommonLib call through it without a null check, so
     * they need the application created first.
     */
    public static ZomatoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so anything the base setup reaches that calls getInstance
        // already sees this application.
        instance = this;
        // featureFlags stays null until injection, which must have happened within this call for
        // the flag reads below to work.
        super.onCreate();
        AtomicLibInit.init(this, null);
        AppCommunicator.install(this);
        // Handlers are keyed by module name: dining under a fixed name, payments under the name
        // its initializer reports.
        ClickActionHandlerRegistry.register("DiningSdk", DiningClickActionHandler.INSTANCE);
        ClickActionHandlerRegistry.register(PaymentsCommonsInitializer.INSTANCE.getModuleName(),
            PaymentsCommonsInitializer.INSTANCE.getClickActionHandler());
        // Both flag values are read once here, so a later flag change does not reach this crop
        // config.
        CropConfigHolder.INSTANCE.setConfig(new CropConfig(this, featureFlags.getPhotoCakePollingTimeoutMs(),
            featureFlags.getUseImageLoaderForPhotoCakePreview()));
        CropperAnalytics.INSTANCE.setEventListener(AppCropTracking.INSTANCE);
        // One host serves Jumbo and order tracking alike, so both report the same device id.
        AppJumboHost jumboHost = new AppJumboHost(this);
        Jumbo.INSTANCE.init(jumboHost);
        OrderTrackingSDK.init(new OrderTrackingCommunicator() {
            @Override
            public String getDeviceId() {
                return jumboHost.getDeviceId();
            }

            @Override
            public String getToken() {
                // Read on every call, so a token stored after startup is picked up; empty when
                // none is stored.
                return BasePreferencesManager.getString("access_token", "");
            }
        }, new OrderTrackingConfig(() -> NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)));
        // A null activity opens nothing, and a missing source becomes an empty string.
        OrderSDK.getInstance().setLoginHandler((activity, source) -> {
            if (activity != null) activity.startActivity(ZomatoActivity.newIntent(activity, source == null ? "" : source));
        });
        androidx.compose.ui.CommunicatorRegistry.orderingInitializer = new OrderingBridgeImpl(this);
        ReviewsKit.setCommunicator(new ReviewsKitCommunicatorImpl());
        DiningCommunicatorHolder.communicator = new DiningSdkCommunicatorImpl();
        AppMediaKitDelegate mediaKit = new AppMediaKitDelegate();
        MediaKit.delegate = mediaKit;
        MediaKit.setCommunicator(mediaKit);
        AnalyticsInitHolder.setLogger(Jumbo.INSTANCE::logError);
        // The source is ignored; every call opens the address list page from the given activity.
        QuickDeliveryLib.INSTANCE.init((activity, source) ->
            activity.startActivity(new Intent(activity, UserAddressesActivity.class)));
        JCacheSyncManager.Companion.setInstance(new JCacheSyncManager());
        NotificationKit.init(new NotificationKitTrackerImpl());
        NotificationWorker.Companion.scheduleNextNotification(-1, this);
        schedulePeriodicSync();
        // The deferred app link is fetched once per start, and AppLinkAndRefreshCallback receives
        // the result.
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkAndRefreshCallback(this));
    }

    /** The periodic sync worker runs every 12 hours while online; a scheduled one is kept. */
    private void schedulePeriodicSync() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicSyncWorker.class, 12, TimeUnit.HOURS)
            .setConstraints(constraints).build();
        // KEEP leaves an already scheduled sync untouched, so running this on every start does not
        // restart the 12-hour interval.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(PeriodicSyncWorker.Companion.getTAG(),
            ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** Upper bound of the random delay before the analytics queue syncs. */
    public int getMaxRandomDelaySeconds() {
        // Read from the flags on each call; 600 seconds when the flag is unset, narrowed to int.
        return (int) featureFlags.getDelegate().getLong("jumbo_max_random_delay_seconds", 600L);
    }

    public boolean shouldEnableBasePixelDensityBasedImageOptimisation() {
        // Read from the flags on each call; off unless the flag turns it on.
        return featureFlags.getDelegate().getBoolean("should_enable_base_pixel_density_based_image_optimisation", false);
    }

    /** A menu page was created; the app prepares nothing for it (the call shows no use). */
    @Override
    public void onMenuCreated() {
    }

    /** WorkManager starts on first use with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default configuration, with no custom worker factory or executor.
        return new Configuration.Builder().build();
    }
}
