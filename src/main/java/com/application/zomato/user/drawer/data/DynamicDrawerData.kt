package com.application.zomato.user.drawer.data

import java.io.Serializable

/**
 * The side drawer's content as the server sends it, which the home screen hands to the drawer
 * (HomeActivity.getDynamicDrawerData).
 */
class DynamicDrawerData : Serializable
