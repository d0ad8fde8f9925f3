package com.calvizo.calvizoCommonsKit.base.gms

/** The tracking page's map view, which the commons kit's map callbacks read under this name. */
typealias CrystalMapView = com.zomato.crystal.view.CrystalMapView
