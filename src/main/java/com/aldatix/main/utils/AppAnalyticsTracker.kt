/*
 * Writes each event to the Android log at info level under the AppAnalytics tag, formatted as
 * "screenName: event".
 */
package com.aldatix.main.utils

import android.util.Log

/**
 * Records analytics events in the log; no analytics service is part of this project.
 */
object AppAnalyticsTracker {
    const val TAG = "AppAnalytics"

    fun trackEvent(event: String, screenName: String) {
        Log.i(TAG, "$screenName: $event")
    }
}
