package com.application.zomato.app;

import androidx.work.Configuration;

import com.application.zomato.notification.NotificationWorker;
import com.library.zomato.jumbo2.JCacheSyncManager;
import com.library.zomato.jumbo2.Jumbo;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

/**
 * The application named in the manifest. The process creates it before any activity; onCreate
 * records the instance, lets the singleton component inject it and then sets up what the app
 * reads from it at start.
 */
public class ZomatoApp extends ZomatoApplicationBase implements Configuration.Provider {

    /** The running application, set at the start of onCreate. */
    public static ZomatoApp instance;

    /** App-wide switches read from the feature flags. */
    public static final AppConfig appConfig = new AppConfig();

    /** The app's feature flags, injected from ConfigModule. */
    public AppFeatureFlags featureFlags;

    public static ZomatoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        AtomicLibInit.init(this, null);
        AppCommonsCommunicator.install(this);
        Jumbo.INSTANCE.init(new AppJumboHost(this));
        JCacheSyncManager.Companion.setInstance(new JCacheSyncManager());
        NotificationWorker.Companion.scheduleNextNotification(-1, this);
    }

    /** Upper bound of the random delay before the analytics queue syncs. */
    public int getMaxRandomDelaySeconds() {
        return (int) featureFlags.getDelegate().getLong("jumbo_max_random_delay_seconds", 600L);
    }

    public boolean shouldEnableBasePixelDensityBasedImageOptimisation() {
        return featureFlags.getDelegate().getBoolean("should_enable_base_pixel_density_based_image_optimisation", false);
    }

    /** WorkManager starts on first use with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
