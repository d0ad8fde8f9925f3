package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** What the customisation page reports back once the user picked a dish to customise. */
class CustomiseItemSelectResultModel : Serializable
