package com.galnevel.electrical.bean

/** Asks MainActivity to show its tab at index. */
class HomeEvent(val index: Int)
