package com.aldatix.debug

import android.app.Activity

/**
 * Opened from the debug row of the left menu; its title comes from the manifest.
 */
class DebugActivity : Activity()
