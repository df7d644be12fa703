package com.developer.digital_parking.ui.fragment

/**
 * File-private; these keys cannot be referenced outside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
