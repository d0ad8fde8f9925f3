package com.zomato.ui.android.observables.response

/** Sent to the app's observers when a user action the profile shows got its server response. */
class ResponseEvent
