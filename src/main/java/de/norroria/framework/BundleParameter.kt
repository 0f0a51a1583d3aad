/*
 * Bundle keys; the code that writes a value and the code that reads it must use the same constant.
 */
package de.norroria.framework

object BundleParameter {
    const val TEXT_FRAGMENT = "TEXT_FRAGMENT"
    const val LAST_POSITION = "LAST_POSITION"
    const val WEBVIEW_URL = "WEBVIEW_URL"
    const val TARGET_FRAGMENT = "target_fragment"
    const val PDF_LIST_SIZE = "pdf_list_size"
    const val CATEGORY_ID = "category_id"
}
