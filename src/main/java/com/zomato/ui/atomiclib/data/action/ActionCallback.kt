package com.zomato.ui.atomiclib.data.action

/** Told about a click action the library handles on the app's behalf. */
interface ActionCallback
