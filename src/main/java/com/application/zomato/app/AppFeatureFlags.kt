/*
 * Gathers the app's tunable switches and numbers as read-only properties, each delegated to a
 * BooleanFlag, StringFlag or LongFlag object that delegate builds from a key string and a default
 * value. Callers read a property and get whatever that delegate object returns for its key. Most
 * defaults are literals, but three come from constructor arguments and one from another property,
 * so those are fixed when the instance is built. Only isMediaSizeLoggingEnabled is computed on
 * each read instead of being delegated.
 */
package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate

/**
 * The vernacEnabled argument is the default for isVernacStringsEnabled,
 * isDynamicLoaderMessagesEnabled and isNetworkKitIntegrationInAuthEnabled, while forceNetworkKit
 * feeds only the last of these.
 */
class AppFeatureFlags(val delegate: ZomatoFeatureDelegate, forceNetworkKit: Boolean, vernacEnabled: Boolean, unusedFlag: Boolean) {

    val isVernacStringsEnabled by delegate.BooleanFlag("vernac_strings_enabled_v2", vernacEnabled)

    /**
     * Shares its default with isVernacStringsEnabled, so both start from the same constructor
     * value even though they use separate keys.
     */
    val isDynamicLoaderMessagesEnabled by delegate.BooleanFlag("v2_is_dynamic_loader_msg_enabled", vernacEnabled)

    val shouldEnableSizeDrivenImageLoading by delegate.BooleanFlag("should_enable_size_driven_image_loading", true)

    val shouldLogoutIfUserIsEmpty by delegate.BooleanFlag("should_logout_if_user_is_empty", false)

    val isDynamicOAuthRenewTokenFlowEnabled by delegate.BooleanFlag("use_dynamic_oauth_token_renew_flow_v2", true)

    val dynamicOAuthRenewTokenFlowShouldLogoutUser by delegate.BooleanFlag("use_logout_user_dynamic_oauth_token_renew_flow_v2", false)

    val shouldRetryFailedRequestsWithFallbackToken by delegate.BooleanFlag("should_retry_failed_requests_with_fallback_token_v2", true)

    /**
     * The default is one string holding two host names separated by a single comma with no spaces.
     */
    val dynamicRenewTokenSupportedHosts by delegate.StringFlag(
        "dynamic_renew_token_supported_hosts_v2",
        "api.foodapp.example,apibeta.foodapp.example"
    )

    val shouldDismissProgressDialogAfterLogin by delegate.BooleanFlag("should_dismiss_progress_dialog_after_login", false)

    val shouldSendOAuthRefreshTokenInAllApiCalls by delegate.BooleanFlag("should_send_oauth_refresh_token_in_all_api_calls_v2", true)

    val shouldShowSavedOrdersAndBookings: Boolean by delegate.BooleanFlag("should_show_saved_orders_and_bookings", true)

    /**
     * The default Long.MAX_VALUE is the largest possible Long, so any arithmetic that adds to this
     * interval can overflow.
     */
    val showPeriodicNotificationsInactiveUsersInterval: Long by delegate.LongFlag(
        "show_periodic_notifications_inactive_users_interval_v2", Long.MAX_VALUE)

    val showPeriodicBackgroundNotificationsInterval: Long by delegate.LongFlag(
        "show_periodic_background_notifications_interval", 1L)

    /**
     * The default of 0 gives a percentage of zero when the flag supplies no other value.
     */
    val percentageJankReportingUserbase by delegate.LongFlag("percentage_jank_reporting_userbase", 0L)

    val isAerobarCallsOptimisationV1Enabled by delegate.BooleanFlag("is_aerobar_calls_optimisation_v1_enabled", false)

    val inAppUpdatePayload by delegate.StringFlag("dynamic_in_app_update_payload", "{}")

    val shouldUseLoginCookieJarV2 by delegate.BooleanFlag("should_use_login_cookie_jar_v2", true)

    val isDynamicAppUpdateEnabled by delegate.BooleanFlag("is_dynamic_app_update_enabled", true)

    val flexibleAppUpdateReminderInterval by delegate.LongFlag("flexible_app_update_reminder_interval", 7)

    val shouldShowNotifPermissionFullScreen by delegate.BooleanFlag(
        "should_show_notification_permission_full_screen_dialog",
        true)

    val filterUserOnModuloForNotificationScreen by delegate
        .LongFlag("user_id_filter_by_modulo_for_notification_permission_screen", 1)

    val shouldEnableImageRequestOptimizationWithLayoutParams by delegate.BooleanFlag(
            "should_enable_image_request_optimization_with_layout_params", false)

    val shouldSendLocationMetaDataAsEventHeader by delegate.BooleanFlag(
        "should_send_location_metadata_event_header", false)

    /**
     * Recomputed on every read: true when shouldLogMediaSizeErrors is true or
     * CommonLib.isDebugBuild() returns true, so a false flag in a debug build still gives true.
     */
    val isMediaSizeLoggingEnabled: Boolean
        get() = shouldLogMediaSizeErrors || CommonLib.isDebugBuild()

    val notificationPermissionAppOpenCount by delegate.LongFlag(
        "notification_permission_app_open_count",
        2)

    val isAkamaiBotDetectionEnabled by delegate.BooleanFlag("is_akamai_bot_detection_enabled", true)

    val isAutoSuggestionCatalogFlowEnabled by delegate.BooleanFlag(
        "is_auto_suggestion_catalog_flow_enabled", false)

    val shouldTriggerWebViewFallbackForSupport by delegate.BooleanFlag(
        "should_trigger_fallback_web_view_for_support", true)

    val shouldUseGenericFormActivityV2 by delegate.BooleanFlag(
        "should_use_generic_form_activity_v2", false)

    val shouldUseUserDetailsApi by delegate.BooleanFlag(
        "should_use_user_details_api", true)

    val shouldAddDataAndTypeInShareIntent by delegate.BooleanFlag("should_add_data_and_type_in_share_intent", false)

    val glideDiskCacheStrategy by delegate.LongFlag("glide_disk_cache_strategy_id", 4)

    /**
     * The default of -1 lies below every tier default declared after it (100, 150 and 250).
     */
    val glideDiskCacheSize by delegate.LongFlag("glide_disk_cache_size", -1)

    val glideDiskCacheSizeHigh by delegate.LongFlag("glide_disk_cache_size_high", 250L)

    val glideDiskCacheSizeAverage by delegate.LongFlag("glide_disk_cache_size_average", 150L)

    val glideDiskCacheSizeLow by delegate.LongFlag("glide_disk_cache_size_low", 100L)

    val imageSizeLimit by delegate.LongFlag("media_size_limit_image", 500)

    val videoSizeLimit by delegate.LongFlag("media_size_limit_video", 15L)

    val shouldLogMediaSizeErrors by delegate.BooleanFlag("should_log_media_size_errors", false)

    /**
     * The default is taken once, when this delegate is built, from isMediaSizeLoggingEnabled,
     * whose getter reads shouldLogMediaSizeErrors. This declaration must stay below that flag
     * because properties initialize in declaration order, and an earlier position would read that
     * delegate before it is set. Later changes to either flag do not alter this default.
     */
    val shouldUseCustomExoDataSource by delegate.BooleanFlag("should_use_custom_exo_datasource", isMediaSizeLoggingEnabled)

    val percentageEnableCustomExoCacheDataSource by delegate.LongFlag("should_use_custom_exo_cache_datasource", 0L)

    val shouldEnableHorizontalListOverlayOptimisation by delegate.BooleanFlag("should_enable_horizontal_list_overlay_optimisation", false)

    val percentageEnableMqttBg2FgLogicalChangesV2: Long by delegate.LongFlag(
        "enable_percentage_mqtt_bg_to_fg_logic_v2",
        0L
    )

    /**
     * The default is forceNetworkKit || vernacEnabled: for example, forceNetworkKit false and
     * vernacEnabled true gives true, and only both false gives false.
     */
    val isNetworkKitIntegrationInAuthEnabled by delegate.BooleanFlag("should_enable_network_kit_integration_in_auth",
        forceNetworkKit || vernacEnabled)

    val jumboNodeSize by delegate.LongFlag("jumbo_node_size_for_sync", 50)

    val shouldDisableJumboLogs by delegate.BooleanFlag("should_disable_jumbo_logs", false)

    val shouldRunNavigateToHomeOnUIThread by delegate.BooleanFlag("should_run_navigate_to_home_on_ui_thread", true)

    /**
     * The default of 10000 ms is ten seconds.
     */
    val photoCakePollingTimeoutMs by delegate.LongFlag(
        "photo_cake_polling_timeout_ms",
        10000L
    )

    val useImageLoaderForPhotoCakePreview by delegate.BooleanFlag("use_image_loader_for_photo_cake_preview", true)

    val shouldShowPriceOnAerobar by delegate.BooleanFlag("should_show_price_on_aerobar", false)

    val shouldDisableCouponText by delegate.BooleanFlag("should_disable_coupon_text", false)

    val shouldFlattenMenuGroupsDuringFetching by delegate.BooleanFlag("should_flatten_menu_groups", true)

    companion object

    /** [isVernacStringsEnabled] as a call. */
    @JvmName("vernacStringsEnabled")
    fun isVernacStringsEnabled(): Boolean = isVernacStringsEnabled
}
