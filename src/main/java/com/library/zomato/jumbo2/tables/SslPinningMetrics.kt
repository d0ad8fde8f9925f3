package com.library.zomato.jumbo2.tables

/** The SSL pinning metrics table ("app_ssl_pinning_metrics"): [SslMetrics] under the name its trackers use. */
typealias SslPinningMetrics = SslMetrics
