package com.zomato.crystal.viewmodel

/** The order tracking page's view model as its hosts hold it; [CrystalViewModel2] names its members. */
interface CrystalViewModel
