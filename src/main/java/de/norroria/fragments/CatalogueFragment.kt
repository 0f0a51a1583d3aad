/*
 * Shows product categories as animated cards and opens a category's PDF catalogue when a card is
 * tapped. Category data comes from the view model. Each list it emits makes dataFetched clear the
 * loading state and call hideOldViews, which slides the existing cards out; after the last one is
 * removed, refreshLayout builds the new cards. The slide direction follows back, which is set when
 * a cached list already exists at view creation. Card image sizes use the display metrics read in
 * onActivityCreated.
 */
package de.norroria.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.viewModels

import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import de.norroria.R
import de.norroria.data.objects.Category
import de.norroria.data.viewmodel.CatalogueViewModel
import de.norroria.framework.BundleParameter
import de.norroria.framework.view.LoadingStateView
import de.norroria.utils.Constant
import de.norroria.utils.Utils

@AndroidEntryPoint
class CatalogueFragment : Hilt_CatalogueFragment()
{
	private val viewModel : CatalogueViewModel by viewModels()

	/**
	 * Milliseconds of stagger between cards: card n starts its slide-in n × 60 ms late, so the
	 * third card waits 180 ms.
	 */
	private var slideInDelay = 60
	/**
	 * True when categories were already cached as the view was created; it selects the alternate
	 * animations for sliding both in and out.
	 */
	private var back = false
	private var description : TextView? = null
	private var masterLayout : LinearLayout? = null
	private var typeface : Typeface? = null
	/**
	 * Set from the tapped card's tag just before the PDF fragment is opened; it is -1 when that
	 * tag is not an Int.
	 */
	private var categoryID = 0
	/**
	 * Image size in pixels for each card: 27% of screen height and 30% of screen width, both set
	 * in onActivityCreated.
	 */
	private var displayHeight = 0.0
	private var displayWidth = 0.0
	private var loadingStateView : LoadingStateView? = null
	private var snapshotView : View? = null
	/**
	 * Puts text into the arguments under TEXT_FRAGMENT; it is called on an instance but returns a
	 * new fragment and leaves the receiver unchanged.
	 */
	fun newInstance(text : String?) : CatalogueFragment
	{
		val f = CatalogueFragment()
		val b = Bundle()
		b.putString(BundleParameter.TEXT_FRAGMENT, text)
		f.arguments = b
		return f
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
	{
		val v = inflater.inflate(R.layout.catalogue_layout, container, false)
		v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		loadingStateView = v.findViewById(R.id.loadingState)
		// Retry puts the view back into the busy state and fetches again; the result arrives
		// through the categories observer below.
		loadingStateView?.setOnReloadClickListener {
			loadingStateView?.state = LoadingStateView.State.BUSY
			viewModel.fetchCategories()
		}
		typeface = Typeface.createFromAsset(
			requireActivity().applicationContext.assets,
			"font/Roboto-Bold.ttf")
		masterLayout = v.findViewById(R.id.mainLayoutCatalogue)
		description = v.findViewById(R.id.catalogueDescription)
		description?.visibility = View.GONE
		back = !viewModel.categories.value.isNullOrEmpty()
		// Every emission while this view lives is handled: null shows the error state, any list
		// animates the old cards out and then rebuilds them.
		viewModel.categories.observe(viewLifecycleOwner) { dataFetched(it) }

		return v
	}

	/**
	 * Null means the fetch failed and leaves the current cards in place; any list, even an empty
	 * one, clears the loading state and replaces the cards.
	 */
	private fun dataFetched(data : List<Category>?)
	{
		if (data == null)
			loadingStateView?.state = LoadingStateView.State.ERRONEOUS
		else
		{
			loadingStateView?.state = LoadingStateView.State.IDLE
			hideOldViews()
		}
	}

	override fun onActivityCreated(savedInstanceState : Bundle?) {
		super.onActivityCreated(savedInstanceState)
		val metrics = DisplayMetrics()
		val display = requireActivity().windowManager.defaultDisplay
		display.getMetrics(metrics)
		// Example: a 1080 × 2340 screen gives 324 × 631.8, which createCategoryView truncates to a
		// 324 × 631 image.
		displayWidth = metrics.widthPixels * 0.3
		displayHeight = metrics.heightPixels * 0.27
		// Fetch only when nothing is cached yet; cached categories have already set the idle state.
		if (viewModel.categories.value.isNullOrEmpty()) {
			loadingStateView?.state = LoadingStateView.State.BUSY
			viewModel.fetchCategories()
		}
	}

	/**
	 * Appends one card per cached category, numbered from 1, so even the first card waits one
	 * delay step; it does nothing when no list is cached.
	 */
	fun refreshLayout() {
		viewModel.categories.value?.forEachIndexed { index, category ->
			masterLayout?.addView(createCategoryView(category, index + 1, back, false))
		}
	}

	/**
	 * Builds a horizontal card with the image on the left and the bold title over the description
	 * on the right; a null bean gives empty texts and tag -1.
	 */
	private fun createCategoryView(bean : Category?, sorting : Int, back : Boolean, last : Boolean) : View {
		if (!last) {
			val params =
				LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			params.gravity = Gravity.START
			val categoryRoot = LinearLayout(requireContext())
			categoryRoot.gravity = Gravity.CENTER
			categoryRoot.layoutParams = params
			categoryRoot.orientation = LinearLayout.HORIZONTAL
			categoryRoot.setBackgroundResource(R.drawable.cardpane_states)
			categoryRoot.isClickable = true
			val imageParams = LinearLayout.LayoutParams(displayWidth.toInt(), displayHeight.toInt())
			val image = ImageView(requireContext())
			// Loads the primary image asynchronously, showing the same drawable while loading and
			// when the load fails.
			Picasso.get().load(bean?.primaryImage?.url).placeholder(R.drawable.background_categories)
				.error(R.drawable.background_categories).into(image)
			image.layoutParams = imageParams
			val textsParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			val texts = LinearLayout(requireContext())
			texts.layoutParams = textsParams
			texts.orientation = LinearLayout.VERTICAL
			texts.setPadding(20, 10, 0, 10)
			val title = TextView(requireContext())
			title.gravity = Gravity.START
			title.text = bean?.name
			title.setTextAppearance(android.R.style.TextAppearance_Medium)
			title.typeface = typeface
			title.setPadding(10, 10, 10, 0)
			val text = TextView(requireContext())
			text.gravity = Gravity.START
			text.text = bean?.description
			text.setTextAppearance(android.R.style.TextAppearance_Small)
			text.setPadding(10, 10, 10, 0)
			texts.addView(title)
			texts.addView(text)
			categoryRoot.addView(image)
			categoryRoot.addView(texts)
			// The id travels on the view's tag so the click handler can read which category was
			// tapped.
			categoryRoot.tag = bean?.id ?: -1
			categoryRoot.setOnClickListener { v: View? ->
				categoryID = v?.tag as? Int ?: -1
				// Replaces the content frame with the PDF fragment for this category and adds it
				// to the back stack under that fragment's class name, so back returns here.
				parentFragmentManager.beginTransaction()
					.replace(
						R.id.content_frame,
						CataloguePDFFragment().newInstance(Utils.getTitleItem(requireContext(), Constant.MENU_CATALOGUE), categoryID),
						CataloguePDFFragment::class.java.name
					)
					.addToBackStack(CataloguePDFFragment::class.java.name)
					.commit()
			}
			val categorySlideIn =
				AnimationUtils.loadAnimation(
					requireContext(),
					if (back) R.anim.left_to_right else R.anim.right_to_left
				)
			categorySlideIn.startOffset =
				(sorting * slideInDelay).toLong()
			categoryRoot.startAnimation(categorySlideIn)
			// Remember the second category view
			if (sorting == 2)
				snapshotView = categoryRoot
			return categoryRoot
		} else {
			val params = LinearLayout.LayoutParams(50, 50)
			val lastLayout = LinearLayout(requireContext())
			lastLayout.layoutParams = params
			lastLayout.orientation = LinearLayout.VERTICAL
			lastLayout.setPadding(20, 10, 0, 10)
			return lastLayout
		}
	}

	/**
	 * Removes every child after the first two with staggered slide-out animations, then runs
	 * callback once; with nothing to remove, callback runs at once.
	 */
	private fun hideOldViews(callback : () -> Unit = {refreshLayout()}) {
		val views = masterLayout?.children?.toList()?.drop(2)
		if (views.isNullOrEmpty())
			callback()
		else {
			val size = views.size
			views.forEachIndexed { index, categoryView ->
				val animSlideOut = AnimationUtils.loadAnimation(
					context,
					if (back) R.anim.push_left_in else R.anim.right_to_left_out
				)
				if (index != 0)
					// Index 0 keeps no offset, while later views wait (index + 1) × 60 ms, so
					// index 1 starts at 120 ms and index 2 at 180 ms.
					animSlideOut.startOffset = ((index + 1) * slideInDelay).toLong()
				animSlideOut.setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationStart(animation : Animation?) {}
					override fun onAnimationEnd(animation : Animation?) {
						// Each view is removed only when its own animation ends; the callback
						// fires from the last view's listener, so new cards are added only after
						// that view is gone.
						masterLayout?.removeView(categoryView)
						if (index == size - 1)
							callback()
					}

					override fun onAnimationRepeat(animation : Animation?) {}
				})
				categoryView.startAnimation(animSlideOut)
			}
		}
	}
}
