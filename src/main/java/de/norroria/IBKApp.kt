package de.norroria

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class IBKApp : Application()
