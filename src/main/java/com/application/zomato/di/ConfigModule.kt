/*
 * Provides one app-wide AppFeatureFlags, backed by the private feature_flags preferences file.
 */
package com.application.zomato.di

import android.content.Context
import com.application.zomato.app.AppFeatureFlags
import com.zomato.feature.ZomatoFeatureDelegate
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * App configuration: the feature flags, kept in the "feature_flags" preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
class ConfigModule {

    @Provides
    @Singleton
    fun provideFeatureFlags(@ApplicationContext context: Context): AppFeatureFlags =
        AppFeatureFlags(ZomatoFeatureDelegate(context.getSharedPreferences(FEATURE_FLAGS_PREFS, Context.MODE_PRIVATE)),
            false, false, false)

    companion object {
        // Name of the preferences file that backs the flags. Renaming it points the flags at a
        // new, empty file.
        const val FEATURE_FLAGS_PREFS = "feature_flags"
    }
}
