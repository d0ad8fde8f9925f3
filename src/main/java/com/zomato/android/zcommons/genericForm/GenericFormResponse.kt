package com.zomato.android.zcommons.genericForm

/** The form page's server answer, under the name the shared observers use. */
typealias GenericFormResponse = com.application.zomato.language.sideProfile.genericForm.GenericFormResponse
