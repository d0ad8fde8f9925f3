package com.zomato.ui.atomiclib.utils.rv.data

/** Row data whose row wants the screen's lifecycle states as payloads. */
interface LifecycleStateListenerData
