package com.zomato.commons.events

import androidx.lifecycle.Observer

/** A listener of [EventBus] events, written as a lambda. */
fun interface EventListener : Observer<EventData2<*>>
