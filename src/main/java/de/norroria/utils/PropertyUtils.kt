package de.norroria.utils

import android.content.Context
import android.util.Log

import java.io.IOException
import java.util.Properties

object PropertyUtils {

    @JvmStatic
    fun getProperties(context: Context, propertyKey: String?): String {
        val properties = Properties()
        // A missing or unreadable asset is only logged, and the lookup then runs on empty
        // properties. An absent key reads as an empty string.
        try {
            val inputStream = context.assets.open(Constant.APP_PROPERTY_PATH)
            inputStream.use { properties.load(it) }
        } catch (e: IOException) {
            Log.e("AssetsPropertyReader", e.toString())
        }
        return properties.getProperty(propertyKey, "")
    }
}
