package com.calvizo.calvizoCommonsKit.base.data

/** The quick-delivery page's map shows the same map data as the other map screens. */
typealias MapData = com.zomato.ui.lib.data.map.MapData
