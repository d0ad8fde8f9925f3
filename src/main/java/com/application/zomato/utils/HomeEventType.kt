package com.application.zomato.utils

/** EventBus key of events that ask the home screen to reload its data. */
object HomeEventType
