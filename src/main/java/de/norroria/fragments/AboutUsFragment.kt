/*
 * Screen that lists about-us entries from AboutUsViewModel and shows the fetch state in a
 * LoadingStateView. Each time the view is created, it sets the state to busy, observes the view
 * model's list for the view's lifetime and then requests a fetch. Each emission either shows the
 * entries and goes idle, or, when the list is null or empty, shows the error state, whose reload
 * button sets busy and fetches again. Creating the view also counts toward the rate-us dialog, and
 * back presses open the host activity's drawer.
 */
package de.norroria.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.norroria.MainActivity
import de.norroria.R
import de.norroria.adapter.AboutUsAdapter
import de.norroria.data.viewmodel.AboutUsViewModel
import de.norroria.framework.BundleParameter
import de.norroria.framework.view.LoadingStateView
import hotchemi.android.rate.AppRate

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment(), IFragment {

    private var adapter: AboutUsAdapter? = null
    private var loadingStateView: LoadingStateView? = null

    private val viewModel: AboutUsViewModel by viewModels()

    /**
     * This is an instance method, so a caller needs a fragment to build another one. The text
     * travels in the arguments bundle, which is kept when the fragment is recreated.
     */
    fun newInstance(text: String?): AboutUsFragment? {
        val aboutUsFragment = AboutUsFragment()
        val args = Bundle()
        args.putString(BundleParameter.TEXT_FRAGMENT, text)
        aboutUsFragment.arguments = args
        return aboutUsFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.about_us, container, false)

        loadingStateView = view.findViewById(R.id.loadingState)
        loadingStateView?.setState(LoadingStateView.State.BUSY)

        loadingStateView?.setOnReloadClickListener {
            loadingStateView?.setState(LoadingStateView.State.BUSY)
            viewModel.fetchAboutUs()
        }

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewAboutUs)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // recreating the view does not add a second one.
        viewModel.aboutUsList.observe(viewLifecycleOwner) { aboutUsList ->
            if (!aboutUsList.isNullOrEmpty()) {
                loadingStateView?.setState(LoadingStateView.State.IDLE)

                // The adapter is rebuilt on every emission, with a reversed copy of the list, so
                // the last entry appears at the top.
                adapter = AboutUsAdapter(aboutUsList.reversed())
                recyclerView.adapter = adapter
            } else {
                loadingStateView?.setState(LoadingStateView.State.ERRONEOUS)
            }
        }
        viewModel.fetchAboutUs()

        showRateUsDialog()

        return view
    }

    private fun showRateUsDialog(){

        // monitor() counts a launch on every call, and this runs each time the view is created.
        // With 0 install days and 3 launches, the dialog can first appear on the third creation,
        // and after "later" it can appear again 2 days on.
        AppRate.with(requireContext())
            .setInstallDays(0)
            .setLaunchTimes(3)
            .setRemindInterval(2)
            .setShowLaterButton(true)
            .setDebug(false)
            .monitor()

        AppRate.showRateDialogIfMeetsConditions(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The safe cast means that if the host is not MainActivity, back does nothing here.
     */
    override fun onKeyBackPressed() {
        (activity as? MainActivity)?.openDrawer()
    }
}
