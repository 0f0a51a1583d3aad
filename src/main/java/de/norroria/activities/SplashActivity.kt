/*
 * Shows a splash layout while the PDF list is fetched, then hands off to MainActivity. onCreate
 * subscribes pdfListReceived to the view model's pdfs before calling fetchPDFs, so the first
 * delivered list triggers navigation. The callback forwards the incoming target fragment extra and
 * the list size, then finishes this screen.
 */
package de.norroria.activities

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.os.bundleOf

import dagger.hilt.android.AndroidEntryPoint

import de.norroria.MainActivity
import de.norroria.R
import de.norroria.data.objects.PDF
import de.norroria.data.viewmodel.PDFViewModel
import de.norroria.framework.BundleParameter

@AndroidEntryPoint
class SplashActivity: Hilt_SplashActivity() {

    private val viewModel: PDFViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overridePendingTransition(R.anim.fade_in, androidx.appcompat.R.anim.abc_fade_out)

        setContentView(R.layout.splashscreen)
            viewModel.pdfs.observeForever(::pdfListReceived)
            viewModel.fetchPDFs()

    }

    private fun pdfListReceived(list: List<PDF>?) {
        val activityIntent = Intent(this, MainActivity::class.java)
        activityIntent.putExtra(BundleParameter.TARGET_FRAGMENT, intent.getStringExtra(BundleParameter.TARGET_FRAGMENT))
        // A null list is passed on as size 0, so MainActivity always receives a count.
        activityIntent.putExtras(bundleOf(BundleParameter.PDF_LIST_SIZE to (list?.size ?: 0)))
        startActivity(activityIntent)
        finish()
    }

}
