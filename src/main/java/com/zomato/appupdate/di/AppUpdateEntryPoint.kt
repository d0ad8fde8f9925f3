package com.zomato.appupdate.di

/** Entry point of the in-app update flow into the application component. */
interface AppUpdateEntryPoint
