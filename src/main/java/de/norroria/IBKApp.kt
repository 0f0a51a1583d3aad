/*
 * Application class that lets Hilt set up app-wide dependency injection.
 */
package de.norroria

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class IBKApp : Hilt_IBKApp()
