package com.application.zomato.newRestaurant.view

/** The menu page's notification-permission result callback, under the name the page uses. */
typealias NotificationPermissionObserver = NotificationPermissionCallback
