package com.google.firebase.perf.util

/**
 * Stand-in for Firebase Performance Monitoring's `Timer` (firebase-perf is not served): the point in
 * time a gauge reading is taken for. It carries no clock readings, as no gauge reads one (see `f_2`).
 */
class Timer
