/*
 * Shows a web page in a WebView, with a progress bar that follows the page as it loads. The URL
 * comes from the fragment arguments set by newInstance, or else from the saved state that
 * onSaveInstanceState writes under the same key. onCreateView finds the views first, then loads
 * that URL. ChromeClient is an inner class so it can reach the fragment's progress bar during
 * loading.
 */
package de.norroria.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import de.norroria.R
import de.norroria.framework.BundleParameter.LAST_POSITION
import de.norroria.framework.BundleParameter.WEBVIEW_URL

class WebViewFragment : Fragment() {
    private var webView: WebView? = null
    /**
     * URL handed to the WebView, kept so onSaveInstanceState can write it back.
     */
    private var loadedURL: String? = null
    private var progressBar: ProgressBar? = null

    /**
     * Builds and returns a new fragment rather than setting up this one; the text and URL travel
     * in its arguments bundle, which the framework keeps when it recreates the fragment.
     */
    fun newInstance(text: String?, urlToLoad: String?): WebViewFragment {
        val mFragment = WebViewFragment()
        val args = Bundle()
        args.putString(LAST_POSITION, text)
        args.putString(WEBVIEW_URL, urlToLoad)
        mFragment.arguments = args
        return mFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.webview, container, false)
        webView = rootView.findViewById(R.id.webView)
        progressBar = rootView.findViewById(R.id.progressWebView)
        progressBar?.visibility = View.VISIBLE

        // Arguments take priority over saved state; a bundle without the URL key yields the
        // default address.
        if (arguments != null) {
            loadedURL = arguments?.getString(WEBVIEW_URL, "https://www.house-builder.example")
        } else if (savedInstanceState != null) {
            loadedURL = savedInstanceState.getString(WEBVIEW_URL, "https://www.house-builder.example")
        }
        webView?.let {
            it.settings.javaScriptEnabled = true
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = true
            it.webChromeClient = ChromeClient()
            loadedURL?.let { url ->
                it.loadUrl(url)
            }
        }
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(WEBVIEW_URL, loadedURL)
        super.onSaveInstanceState(outState)
    }

    inner class ChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Values above 90 hide the bar; a later lower value, as when another page starts,
            // shows it again; a null bar changes nothing.
            progressBar?.progress = newProgress
            // Hide the progress bar once the page is almost loaded
            if(progressBar == null || progressBar!!.progress > 90) {
                progressBar?.visibility = View.GONE
            } else {
                progressBar?.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
