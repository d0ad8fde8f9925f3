package com.application.zomato.tabbed.data

import java.io.Serializable

/**
 * The server's config of the header above the home tabs, handed to the tab pages as it came
 * (HomeData.headerConfig).
 */
class HomeHeaderConfig : Serializable
