package com.zomato.android.zcommons.baseinterface

/** The view model of a commons-kit page (fragment or bottom sheet), as the page's base class holds it. */
interface BaseCommonsKitViewModel
