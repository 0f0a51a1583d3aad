/*
 * Shows one category's PDFs as animated rows, each with a cover image, a title and an action label
 * that either opens a cached file or downloads it first. onActivityCreated reads the category id
 * from the arguments, fetches that category from CatalogueViewModel and hands it to refreshLayout,
 * which rebuilds the rows below the first two children of masterLayout. A tap on a row calls
 * downloadAndOpenFile, which opens a cached file directly or shows a progress dialog, waits for
 * PDFViewModel.localPDFPath and then calls openPDF. openPDF copies the cache file to an openable
 * file off the main thread, rebuilds the rows and starts a PDF viewer through a FileProvider URI.
 * onKeyBackPressed slides the rows out with staggered delays and pops the back stack once the last
 * one has finished.
 */
package de.norroria.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import de.norroria.R
import de.norroria.data.objects.Category
import de.norroria.data.objects.PDF
import de.norroria.data.viewmodel.CatalogueViewModel
import de.norroria.data.viewmodel.PDFViewModel
import de.norroria.extension.observeOnce
import de.norroria.framework.BundleParameter
import de.norroria.framework.view.LoadingStateView
import de.norroria.utils.Utils
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CataloguePDFFragment : Hilt_CataloguePDFFragment(), IFragment{

    private var masterLayout: LinearLayout? = null
    private var typeface: Typeface? = null
    /**
     * Cover image size in pixels, set in onActivityCreated to 30% of the screen width and 27% of
     * its height; on a 1080 x 1920 screen that gives 324 x 518.4, which createPDFView truncates to
     * 324 x 518.
     */
    private var displayWidth = 0.0
    private var displayHeight = 0.0
    private var description: TextView? = null
    private val viewModel: CatalogueViewModel by viewModels()
    private val pdfViewModel: PDFViewModel by viewModels()
    private var selectedPDF: PDF? = null
    var category: Category? = null
    private var loadingStateView: LoadingStateView? = null

    /**
     * Milliseconds added per row index to an animation's start offset, so rows slide in and out
     * one after another rather than all at once.
     */
    private var slideInDelay = 60

    companion object {
        const val TAG_DOWNLOAD_PROGRESS_DIALOG = "download_progress_dialog"
        const val REQUEST_CODE_WRITE_PDF_FIRST = 100
    }

    /**
     * Builds a new fragment with the text and the category id in its arguments; onActivityCreated
     * reads the id back with -1 as the default.
     */
    fun newInstance(text: String?, category_id: Int): CataloguePDFFragment {

        val f = CataloguePDFFragment()
        val b = Bundle()
        b.putString(BundleParameter.TEXT_FRAGMENT, text)
        b.putInt(BundleParameter.CATEGORY_ID, category_id)
        f.arguments = b

        return f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.catalogue_layout, container, false)

        masterLayout = rootView.findViewById(R.id.mainLayoutCatalogue)
        description = rootView.findViewById(R.id.catalogueDescription)
        loadingStateView = rootView.findViewById(R.id.loadingState)
        // Stays BUSY until refreshLayout switches it to IDLE or ERRONEOUS.
        loadingStateView?.setState(LoadingStateView.State.BUSY)

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bold face used by createEmptyView; the row titles load their own light face instead.
        typeface = Typeface.createFromAsset(requireActivity().applicationContext.assets, "font/Roboto-Bold.ttf")

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Stored as doubles and truncated to whole pixels only when the image parameters are
        // built.
        displayWidth = displayMetrics.widthPixels * 0.3
        displayHeight = displayMetrics.heightPixels * 0.27

        arguments?.let {
            val catId = it.getInt(BundleParameter.CATEGORY_ID, -1)

            // Without a valid id nothing is fetched, so the loading view stays BUSY.
            if(catId != -1){
                // Observe LiveData from ViewModel
                viewModel.fetchCategoryForId(catId).observeOnce(viewLifecycleOwner) { category ->
                    this.category = category
                    // The category is also stored in the field so openPDF can rebuild the rows
                    // after a file is opened.
                    refreshLayout(category)
                }
            }
        }
    }

    fun refreshLayout(category: Category?){

        // A null category, a null list or an empty list all lead here; the description text is
        // left unset and a message view is appended.
        if(category?.pdfs.isNullOrEmpty()){
            loadingStateView?.setState(LoadingStateView.State.ERRONEOUS)
            masterLayout?.addView(createEmptyView())
            return
        }

        description?.text = category?.description
        loadingStateView?.setState(LoadingStateView.State.IDLE)

        try{
            masterLayout?.apply {
                // The first two children are kept and every row after them is removed, so a
                // rebuild replaces the old rows instead of appending to them; with 5 children this
                // calls removeViews(2, 3).
                if(childCount > 2)
                    removeViews(2, children.toList().drop(2).size)
            }
        }catch (e: Exception){
            Log.e(CataloguePDFFragment::class.java.name, "Couldn't delete views", )
        }

        // The index is passed as the sorting value, which staggers each row's slide-in animation.
        category?.pdfs?.forEachIndexed { index, pdf ->
            masterLayout?.addView(createPDFView(pdf, index))
        }
    }

    private fun createEmptyView(): View{

        val linearDescriptionParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        val descriptionView = TextView(requireContext())
        descriptionView.apply {
            gravity = Gravity.CENTER
            text = context.getString(R.string.noCatalogue)
            setTextAppearance(context, android.R.style.TextAppearance_Medium)
            typeface = this@CataloguePDFFragment.typeface
            setPadding(0,0,0,20)
        }

        val mainLayout = LinearLayout(requireContext())
        mainLayout.apply {
            layoutParams = linearDescriptionParams
            orientation = LinearLayout.HORIZONTAL
            gravity= Gravity.CENTER
            setPadding(0,10,0,10)
            isClickable = false
        }

        mainLayout.addView(descriptionView)
        return mainLayout
    }

    /**
     * Builds one row: the cover image on the left, and on the right a vertical container holding
     * the title, a separator line and the open or download label; sorting sets how late the row's
     * animation starts.
     */
    private fun createPDFView(pdf: PDF, sorting: Int): View{

        val linearDescriptionParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        linearDescriptionParams.gravity = Gravity.LEFT

        val mainLayout = LinearLayout(requireContext())
        mainLayout.apply {
            layoutParams = linearDescriptionParams
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.cardpane_states)
            isClickable = true
        }


        val imageParams = LinearLayout.LayoutParams(displayWidth.toInt(), displayHeight.toInt())

        var imageView = ImageView(requireContext())
        // Picasso loads the image asynchronously and shows the category background both while
        // loading and when loading fails.
        Picasso.get().load(pdf.imageUrl)
            .placeholder(R.drawable.background_categories)
            .error(R.drawable.background_categories).into(imageView)
        imageView.layoutParams = imageParams

        // View right of image
        val viewContainerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val viewContainer = LinearLayout(requireContext())
        viewContainer.apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = viewContainerParams
            setPadding(20,10,0,10)
        }

            // Title
            val nameView = TextView(requireContext())
            nameView.apply {
                gravity = Gravity.LEFT
                text = pdf.name
                setTextAppearance(activity, android.R.style.TextAppearance_Medium)
                typeface = Typeface.createFromAsset(context.applicationContext.assets, "font/Roboto-Light.ttf")
                textSize = 30f
                setTextColor(resources.getColor(R.color.gray))
                setPadding(0,0,0,20)
            }

            // Line between name and download button
            val lineSeparatorLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                2
            )

            // The separator is 2 pixels tall and sits 50 pixels below the title.
            lineSeparatorLayoutParams.setMargins(0, 50, 0, 0)

            val lineSeparatorLayout = LinearLayout(requireContext())

            lineSeparatorLayout.apply {
                layoutParams = lineSeparatorLayoutParams
                setBackgroundColor(resources.getColor(R.color.black))
            }

            // Download button
            val downloadView = TextView(requireContext())
            downloadView.apply {
                // The label depends on whether the cached file exists when the row is built; this
                // is why openPDF rebuilds the rows once a download has finished.
                text = if (pdf.cacheFile(context).exists())
                         context.getString(R.string.open).toUpperCase(Locale.getDefault())
                       else
                         context.getString(R.string.download).toUpperCase(Locale.getDefault())
                setTextAppearance(android.R.style.TextAppearance_Medium)
                textSize = 20f
                gravity = Gravity.RIGHT
                setTextColor(resources.getColor(R.color.red_dark))
                setPadding(0, 10, 15, 0)
                setPadding(0,30,20,20)
                setOnClickListener {
                    // Recorded before the call, but downloadAndOpenFile clears it again, and here
                    // the pdf is passed explicitly anyway.
                    selectedPDF = pdf
                    downloadAndOpenFile(it, pdf)
                }
            }

        viewContainer.addView(nameView)
        viewContainer.addView(lineSeparatorLayout)
        viewContainer.addView(downloadView)

        mainLayout.addView(imageView)
        mainLayout.addView(viewContainer)

        val slideInRight = AnimationUtils.loadAnimation(requireContext(), R.anim.right_to_left)
        // Row 0 starts at once, row 1 after 60 ms, row 2 after 120 ms, and so on.
        slideInRight.startOffset = (slideInDelay * sorting).toLong()

        mainLayout.startAnimation(slideInRight)

        return mainLayout
    }

    /**
     * Does nothing when no fragment with the dialog tag exists or when it is not an
     * AlertDialogFragment.
     */
    private fun dismissProgressDialog() {
        (parentFragmentManager.findFragmentByTag(TAG_DOWNLOAD_PROGRESS_DIALOG) as? AlertDialogFragment)?.dismiss()
    }

    private fun openPDF(pdf: PDF){
        val cacheFile = pdf.cacheFile(requireContext())
        val openableFile = pdf.openableFile(requireContext())

        // Logs any failure in the coroutine and closes the progress dialog so the spinner does not
        // stay on screen.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e(CataloguePDFFragment::class.java.name, "Exception thrown while coping catalogue", throwable)
            dismissProgressDialog()
        }

        // Runs the file copy on the IO dispatcher so the main thread is not blocked.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            // Copies only when a cache file exists and no openable copy exists yet; an existing
            // openable file is reused as it is.
            if(cacheFile.exists() && !openableFile.exists())
                Utils.copy(cacheFile, openableFile)

            // View changes must run on the main thread, so the rebuild is posted there from the IO
            // coroutine.
            launch(Dispatchers.Main) {
                refreshLayout(category)
            }

            dismissProgressDialog()

            val intent = Intent(Intent.ACTION_VIEW)
            // From documentation:
            //   If set, this activity will become the start of a new task on this history stack.
            //   A task (from the activity that started it to the next task activity) defines an atomic group of activities that the user can move to.
            //   Tasks can be moved to the foreground and background; all of the activities inside of a particular task always remain in the same order.
            //   If the new activity is already running in a task, then that task will simply be brought to the foreground with its existing state restored, and
            //   this Intent delivered to its onNewIntent() method.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            intent.setDataAndType(Uri.fromFile(openableFile), "application/pdf")

            // This content URI replaces the file URI set just above; the authority is the package
            // name plus ".provider" and has to match a FileProvider declared for the app.
            val uri =
                FileProvider.getUriForFile(requireContext(), "${requireContext().applicationContext.packageName}.provider", openableFile)
            intent.setDataAndType(uri, "application/pdf")
            // Lets the receiving viewer app read the content URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            requireContext().startActivity(intent)
        }
    }

    override fun onKeyBackPressed() {
        // The rows are the children after the first two, matching what refreshLayout removes;
        // their count is captured so the last row can be recognised.
        masterLayout?.children?.toList()?.drop(2)?.also { layouts ->
            val lastLayoutSize = layouts.size
            // With no rows yet, e.g. while the category loads, the fragment leaves at once.
            if (layouts.isEmpty()) parentFragmentManager.popBackStack()

            layouts.forEachIndexed { index, linearLayout ->

                val slideOutRight = AnimationUtils.loadAnimation(requireContext(), R.anim.left_to_right_out)

                // The first row slides out at once and row i waits 60 * i ms, so with 3 rows the
                // last one starts after 120 ms.
                if(index != 0)
                    slideOutRight.startOffset = (slideInDelay * index).toLong()

                slideOutRight.setAnimationListener(object : Animation.AnimationListener{

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Each row removes itself once its own animation has ended.
                        masterLayout?.removeView(linearLayout)

                        // Only the last row's animation end pops the back stack, so the fragment
                        // leaves after every row has slid out.
                        if(index == lastLayoutSize - 1)
                            parentFragmentManager.popBackStack()
                    }

                    override fun onAnimationStart(animation: Animation?) {

                    }

                })

                linearLayout.startAnimation(slideOutRight)
            }
        }
    }

    /**
     * With no argument the pdf stored in selectedPDF is used; a null pdf returns at once, and the
     * field is cleared so the same selection is not acted on twice.
     */
    fun downloadAndOpenFile(view: View?, pdf: PDF? = selectedPDF) {

        if(pdf == null) return
        selectedPDF = null

        // A cached file skips the dialog and the download and is opened directly.
        if (pdf.cacheFile(requireContext()).exists())
            openPDF(pdf)
        else {
            // The dialog is shown under the tag that dismissProgressDialog looks up, so openPDF
            // and the failure path can both close it.
            AlertDialogFragment.builder()
                .progress(true)
                .message(getString(R.string.catalogueDownload))
                .build()
                .show(parentFragmentManager, TAG_DOWNLOAD_PROGRESS_DIALOG)

            // Download pdf
            pdfViewModel.localPDFPath.observeOnce(viewLifecycleOwner) { result ->
                val success = result?.isSuccess

                // A null result counts as failure, just as an unsuccessful one does.
                if (success == true)
                    openPDF(pdf)
                else {
                    dismissProgressDialog()

                    // When the device has a connection the failure is reported as a server
                    // problem; otherwise it is reported as missing internet.
                    val message = if (Utils.hasConnection(requireContext()))
                        getString(R.string.no_server_connect)
                    else
                        getString(R.string.pdfDownloadNoInternetConnection)

                    // Tell the user the download failed
                    AlertDialogFragment.builder()
                        .title(getString(R.string.pdf_download_failed))
                        .message(message)
                        .positiveButton(getString(android.R.string.ok))
                        .build()
                        .show(parentFragmentManager, null)
                }
            }

            // The download starts only after the observer has been registered, so the result
            // posted to localPDFPath reaches it; the file is written to the same cache path that
            // the checks above test.
            pdfViewModel.downloadAndSavePDF(pdf, pdf.cacheFile(requireContext()))
        }
    }
}
