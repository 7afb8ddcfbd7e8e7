package com.galnevel.electrical.ads

/**
 * The splash's countdown; the hot-start splash keeps a reference but shows no countdown.
 */
class ZszmProgressTimeController
