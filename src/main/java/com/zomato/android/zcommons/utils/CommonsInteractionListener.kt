package com.zomato.android.zcommons.utils

/** A page that hands its commons snippets the services they need, by class. */
interface CommonsInteractionListener : ServiceLocator
