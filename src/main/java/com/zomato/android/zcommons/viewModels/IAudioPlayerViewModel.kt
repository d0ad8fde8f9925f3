package com.zomato.android.zcommons.viewModels

/** The view model that plays the voice notes of a page (a cart's delivery instructions...). */
interface IAudioPlayerViewModel
