package com.calvizo.calvizoCommonsKit.base.gms

/** The tracking page's map fragment, which the commons kit's map callbacks read under this name. */
typealias CrystalMapFragment = com.zomato.crystal.view.CrystalMapFragment
