/*
 * Hosts the app's screens in one content frame that is switched from a navigation drawer list. A
 * drawer click or a launch extra picks a menu position. setFragmentList turns that position into a
 * fragment, replaces the frame's content, and updates the action bar and the checked drawer row.
 * lastPosition is the shared state: it is saved with the instance state and read back on
 * recreation, and oldLastPosition lets the video entries, which open an external viewer, put it
 * back. Back presses, the home button and back stack changes decide whether the drawer opens,
 * closes or is locked, and permission results are passed to the catalogue or countdown fragment
 * that is current.
 */
package de.norroria

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.norroria.adapter.NavigationAdapter
import de.norroria.fragments.AboutUsFragment
import de.norroria.fragments.CatalogueFragment
import de.norroria.fragments.CataloguePDFFragment
import de.norroria.fragments.ContactFragment
import de.norroria.fragments.CountdownFragment
import de.norroria.fragments.IFragment
import de.norroria.fragments.WebViewFragment
import de.norroria.framework.BundleParameter
import de.norroria.navigation.NavigationList
import de.norroria.utils.Constant
import de.norroria.utils.Utils
import de.norroria.utils.Utils.deleteTempFolder
import de.norroria.utils.Utils.getTitleItem

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), FragmentManager.OnBackStackChangedListener {

    /**
     * Opens and closes the drawer from the action bar and keeps its indicator in step; it is only
     * created when the layout has a drawer list, so it stays null otherwise and every use of it is
     * null-safe.
     */
    private var drawerToggle: ActionBarDrawerToggleCompat? = null

    // Drawer Layout
    private var layoutDrawer: DrawerLayout? = null

    // Drawer Layout
    private var relativeDrawer: RelativeLayout? = null

    // Navigation Drawer reference to the adapter
    private var navigationAdapter: NavigationAdapter? = null
    /**
     * Menu position of the screen now shown, compared against the Constant.MENU_* values in
     * setFragmentList and saved under LAST_POSITION.
     */
    private var lastPosition = 0
    /**
     * Position held before the latest drawer click, written back when that click only opened a
     * video.
     */
    private var oldLastPosition = 0
    /**
     * Fragment last put into the content frame; setFragmentList checks its type so that a screen
     * already shown is not replaced.
     */
    var fragment: Fragment? = null
    private var mActionBarDrawerToggle: ActionBarDrawerToggle? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportActionBar?.setIcon(R.drawable.ic_launcher)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        setContentView(R.layout.navigation_main)
      // Optional name of the screen to show first; a name the when below does not list leaves the
      // position at 0.
      val targetFragment = intent.getStringExtra(BundleParameter.TARGET_FRAGMENT)

        //Using List inside Drawer
        val listDrawer = findViewById<ListView>(R.id.listDrawer)

        //reference to the relativeview for controlling the drawer
        relativeDrawer = findViewById(R.id.relativeDrawer)
            layoutDrawer = findViewById(R.id.layoutDrawer)
            // Tapping the user header in the drawer only closes the drawer.
            findViewById<View>(R.id.userDrawer).setOnClickListener(onClickListener)
        if (listDrawer != null) {
            // The list and the counter array are handed to NavigationList to build the drawer
            // rows; the catalogue row's counter comes from the PDF_LIST_SIZE extra and is 0 when
            // that extra is absent.
            val listPdf = ArrayList<Int>()
            listPdf.add(6)
            val listCounterPdf = SparseIntArray()
            if (intent.extras != null) listCounterPdf.put(Constant.MENU_CATALOGUE, intent.extras!!.getInt(BundleParameter.PDF_LIST_SIZE, 0))
            navigationAdapter = NavigationAdapter(this@MainActivity, NavigationList
                    .getNavigationAdapter(this@MainActivity, listPdf, listCounterPdf, null))
            listDrawer.adapter = navigationAdapter
            listDrawer.onItemClickListener = DrawerItemClickListener()
            drawerToggle = ActionBarDrawerToggleCompat(this, layoutDrawer)
            layoutDrawer?.addDrawerListener(drawerToggle!!)
            // The launch name is mapped only when the drawer list exists; the chosen position is
            // applied below.
            if (targetFragment != null){
                when(targetFragment){
                    "about"-> lastPosition = Constant.MENU_ABOUT_US
                    "catalogue"-> lastPosition = Constant.MENU_CATALOGUE
                    "contact"->lastPosition = Constant.MENU_CONTACT
                    "countdown"-> lastPosition = Constant.MENU_COUNTDOWN
                    "privacy"-> lastPosition = Constant.MENU_PRIVACY
                    "imprint"-> lastPosition = Constant.MENU_IMPRINT

                }
            }

        }
        // After recreation the fragment manager restores the shown fragment itself, so only the
        // title and the checked row are rebuilt here instead of calling setFragmentList again.
        if (savedInstanceState != null) {
            setLastPosition(savedInstanceState.getInt(BundleParameter.LAST_POSITION))
            setTitleFragments(lastPosition)
            //Now we need only to reload the navigation adapter
            navigationAdapter?.resetCheck()
            navigationAdapter?.setChecked(lastPosition, true)
        } else {
            // On a fresh start the first screen is set and the drawer is opened over it so the
            // menu is visible.
            setLastPosition(lastPosition)
            setFragmentList(lastPosition)
            if (relativeDrawer != null) layoutDrawer?.openDrawer(relativeDrawer!!)
        }
        // A launch that names a screen goes straight to it: the drawer opened in the branch above
        // is closed again.
        if(targetFragment != null){
            if(relativeDrawer != null && layoutDrawer != null && layoutDrawer!!.isDrawerOpen(relativeDrawer!!)){
                layoutDrawer!!.closeDrawer(relativeDrawer!!)
            }
        }

        //handle when user click in the back button
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Turns a menu position into the screen to show. For the four fixed screens, a new fragment is
     * made only when the current one has another type, so tapping the entry already shown changes
     * nothing. The imprint and privacy entries always make a new web view fragment, since both
     * share one type. The video entries start an external view intent instead and leave change
     * false. Example: the contact screen is shown and the catalogue is tapped, so a new
     * CatalogueFragment is made, change becomes true, and the title, checked row and frame content
     * are updated.
     */
    fun setFragmentList(position: Int) {
        var change = false
        val fragmentManager = supportFragmentManager
        when (position) {
            Constant.MENU_ABOUT_US ->{
                change = if (fragment !is AboutUsFragment) {
                    fragment = AboutUsFragment().newInstance(getTitleItem(this, Constant.MENU_ABOUT_US))
                    true
                } else {
                    false
                }
            }
                Constant.MENU_CATALOGUE -> {
                change = if (fragment !is CatalogueFragment) {
                    fragment = CatalogueFragment().newInstance(getTitleItem(this, Constant.MENU_CATALOGUE))
                    true
                } else {
                    false
                }
            }
            Constant.MENU_CONTACT -> {
                change = if (fragment !is ContactFragment) {
                    fragment = ContactFragment.newInstance(getTitleItem(this, Constant.MENU_CONTACT))
                    true
                } else {
                    false
                }
            }
            Constant.MENU_COUNTDOWN -> {
                change = if (fragment !is CountdownFragment) {
                    fragment = CountdownFragment().newInstance(getTitleItem(this, Constant.MENU_COUNTDOWN))
                    true
                } else {
                    false
                }
            }
            Constant.MENU_IMPRINT -> {
                fragment = WebViewFragment().newInstance(getTitleItem(this, Constant.MENU_IMPRINT), "https://builder.example/impressum")
                change = true
            }
            Constant.MENU_PRIVACY -> {
                fragment =
                    WebViewFragment().newInstance(getTitleItem(this, Constant.MENU_PRIVACY), "https://builder.example/datenschutzerklaerung-neu")

                change = true
            }
            Constant.MENU_VIDEO, Constant.MENU_VIDEO_2 -> {
                // No screen replaces the current one, so the position goes back to the one before
                // the click, keeping the saved position and title in line with what is shown.
                lastPosition = oldLastPosition
                val urlVideo = if (position == Constant.MENU_VIDEO) "https://www.youtube.com/watch?v=W4ZUkQR7Now" else "https://www.youtube.com/watch?v=yj0wlCk9Axc"
                val youtubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlVideo))
                startActivity(youtubeIntent)
            }
            else -> {
            }
        }
        // The title uses lastPosition, which every caller sets to position before calling.
        if (change) {
            setTitleFragments(lastPosition)
            navigationAdapter?.resetCheck()
            navigationAdapter?.setChecked(position, true)
            // The fragment is replaced without addToBackStack, so switching from the drawer never
            // adds back stack entries.
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment ?: return).commit()
        }
        // This runs after every call, whether or not the screen changed, but only while the write
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            deleteTempFolder()
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // A topmost IFragment handles back itself. Otherwise one back stack entry is popped, and
        // with none left the drawer opens instead of leaving the activity.
        if (fragments.lastOrNull() is IFragment) {
            val fragment = fragments.last() as IFragment
            fragment.onKeyBackPressed()
        } else if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else {
            openDrawer()
        }
    }

    private fun setTitleFragments(position: Int) {
        // The countdown screen leaves the action bar unchanged
        if (position == Constant.MENU_COUNTDOWN) {
            return
        }
        // Utils.iconNavigation is indexed by menu position, so every position reaching this line
        // needs an entry there.
        setIconActionBar(Utils.iconNavigation[position])
        setSubtitleActionBar(getTitleItem(applicationContext, position))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets onCreate rebuild the title and checked row after recreation.
        outState.putInt(BundleParameter.LAST_POSITION, lastPosition)
        super.onSaveInstanceState(outState)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            if (relativeDrawer == null) return false
            // The home button closes an open drawer first. With the drawer closed, an empty back
            // stack opens it and otherwise one entry is popped, matching the non-IFragment path of
            // onBackPressed.
            if (layoutDrawer != null && layoutDrawer!!.isDrawerOpen(relativeDrawer!!)) layoutDrawer!!.closeDrawer(relativeDrawer!!) else if (supportFragmentManager.backStackEntryCount == 0) openDrawer() else supportFragmentManager.popBackStack()
            return true
        }
        // Other items go to the toggle first, then to the default handling.
        return if (drawerToggle != null && drawerToggle!!.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncing after the activity has restored its state makes the indicator match whether the
        // drawer is open.
        drawerToggle?.syncState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No items are added; returning true still lets the menu be shown.
        return true
    }

    fun setTitleActionBar(title: CharSequence?) {
        supportActionBar?.title = title
    }

    private fun setSubtitleActionBar(subtitle: CharSequence?) {
        supportActionBar?.subtitle = subtitle
    }

    private fun setIconActionBar(icon: Int) {
        supportActionBar?.setIcon(icon)
    }

    /**
     * While back stack entries exist, the drawer is locked closed and the indicator is hidden, so
     * the home button pops instead of toggling. At zero entries the drawer is unlocked and the
     * indicator comes back.
     */
    override fun onBackStackChanged() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            layoutDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            drawerToggle?.isDrawerIndicatorEnabled = true
            drawerToggle?.syncState()
        } else {
            layoutDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle?.isDrawerIndicatorEnabled = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle is given configuration changes so it can update its indicator.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    private inner class DrawerItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, l: Long) {
            // The previous position is stored before it is overwritten so that a video entry can
            // restore it; the drawer is closed after the screen is set.
            oldLastPosition = lastPosition
            setLastPosition(position)
            setFragmentList(lastPosition)
            if (layoutDrawer != null) layoutDrawer!!.closeDrawer(relativeDrawer!!)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The catalogue's write grant is acted on only while the catalogue screen is current.
            // The PDF fragment is looked up by its class name tag and asked to download and open
            // with a null argument; a denial does nothing.
            CataloguePDFFragment.REQUEST_CODE_WRITE_PDF_FIRST -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (fragment is CatalogueFragment) {
                    val fragment = supportFragmentManager.findFragmentByTag(CataloguePDFFragment::class.java.name)
                    if (fragment is CataloguePDFFragment) fragment.downloadAndOpenFile(null)
                }
            }
            CountdownFragment.REQUEST_CODE_CAMERA_COUNTDOWN -> {
                // One call either way: a denial opens the gallery alone, a grant the full picker.
                if (fragment is CountdownFragment)
                (fragment as? CountdownFragment)?.requestPermission(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            }
            CountdownFragment.REQUEST_CODE_WRITE_COUNTDOWN ->{
                // A write grant is handled like a camera grant; a denial does nothing here.
                if (fragment is CountdownFragment && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    (fragment as? CountdownFragment)?.requestPermission(true)
                }
            }
        }
    }

    /**
     * Used by the drawer header; it does nothing when the layout has no drawer panel.
     */
    private val onClickListener = View.OnClickListener {
        if (relativeDrawer == null) return@OnClickListener
        layoutDrawer?.closeDrawer(relativeDrawer!!)
    }

    /**
     * This needs both the layout and the panel; if either is null, nothing happens.
     */
    fun openDrawer() {
        if (layoutDrawer != null) {
            layoutDrawer?.openDrawer(relativeDrawer ?: return)
        }
    }

    fun setLastPosition(lastPosition: Int) {
        this.lastPosition = lastPosition
    }

    /**
     * Invalidates the options menu on both drawer events, and redraws the drawer rows each time
     * the drawer opens.
     */
    private inner class ActionBarDrawerToggleCompat(mActivity: Activity?, mDrawerLayout: DrawerLayout?) : ActionBarDrawerToggle(mActivity, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

        override fun onDrawerClosed(view: View) {
            supportInvalidateOptionsMenu()
        }

        override fun onDrawerOpened(drawerView: View) {
            navigationAdapter?.notifyDataSetChanged()
            supportInvalidateOptionsMenu()
        }
    }

}
