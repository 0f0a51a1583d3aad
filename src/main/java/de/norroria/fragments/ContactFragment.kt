/*
 * Shows the contact screen, where each of three buttons opens a page whose URL is read from the
 * app's properties by key. Every button goes through openURLFragment, which shows the page in a
 * WebViewFragment in place of the content frame and puts the change on the back stack, so back
 * returns to this screen.
 */
package de.norroria.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import de.norroria.R
import de.norroria.framework.BundleParameter
import de.norroria.utils.PropertyUtils

import kotlin.jvm.JvmStatic

class ContactFragment : Fragment()
{
	companion object
	{
		@JvmStatic
		fun newInstance(text : String) : ContactFragment
		{
			val f = ContactFragment()
			val b = Bundle()
			b.putString(BundleParameter.TEXT_FRAGMENT, text)
			f.arguments = b
			return f
		}
	}

	private fun openURLFragment(url : String)
	{
		val webViewFragment = WebViewFragment().newInstance("", url)
		// The animations are given in the order enter, exit, pop enter, pop exit, so leaving the
		// page also slides it out at the bottom; the fragment is tagged "d".
		parentFragmentManager.beginTransaction()
			.setCustomAnimations(
				R.anim.slide_in_bottom,
				R.anim.slide_out_bottom,
				R.anim.pop_enter,
				R.anim.slide_out_bottom)
			.replace(R.id.content_frame, webViewFragment, "d")
			.addToBackStack(null)
			.commit()
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View?
	{
		val contactView = inflater.inflate(R.layout.contact, container, false)
		val btnSendMail = contactView.findViewById<Button>(R.id.btnSendMail)
		val btnRequestCatalogue = contactView.findViewById<Button>(R.id.btnRequestCatalogue)
		val btnRegisterEmail = contactView.findViewById<Button>(R.id.btnRegisterEmail)

		btnSendMail.setOnClickListener { v ->
			openURLFragment(PropertyUtils.getProperties(requireContext(), "MAIL_URL_HOMEPAGE"))
		}

		btnRegisterEmail.setOnClickListener { v ->
			openURLFragment(PropertyUtils.getProperties(requireContext(), "REGISTER_EMAIL_HOMEPAGE"))
		}

		btnRequestCatalogue.setOnClickListener { v ->
			openURLFragment(PropertyUtils.getProperties(requireContext(), "MAIL_CATALOGUE_HOMEPAGE"))
		}
		return contactView
	}
}
