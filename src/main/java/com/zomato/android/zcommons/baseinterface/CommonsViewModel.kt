package com.zomato.android.zcommons.baseinterface

/** A commons-kit view model that a page hands out to its snippets' interactions. */
interface CommonsViewModel : BaseCommonsKitViewModel
