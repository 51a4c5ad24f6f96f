/*
 * Robolectric tests that start the app through its launcher intent and drive HomeActivity's card
 * list, bottom bar, drawer and dialogs. They check the intents it starts, its latest toast and the
 * count of shown dialogs. The helpers trigger menu items as taps do and run queued main-looper
 * work, since ad callbacks and clicks finish only after that.
 */
package com.telvidor.songsarjibonersms

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test launches its own HomeActivity.
     */
    private val home = launch() as HomeActivity
    private val list = home.findViewById<ListView>(R.id.listView)
    private val drawer = home.findViewById<DrawerLayout>(R.id.gmDrawerLayout)
    private val store = "market://details?id=com.example.statusapp"

    private fun bottom(id: Int) = home.findViewById<BottomNavigationView>(R.id.new_menu).menu.performIdentifierAction(id, 0)
    private fun drawerItem(id: Int) = home.findViewById<NavigationView>(R.id.newnavigation_menu).menu.performIdentifierAction(id, 0)
    /**
     * Runs tasks posted to the main looper, such as the onAdLoaded callback that loadAd posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun dialogs() = ShadowDialog.getShownDialogs().size
    /**
     * Searches all visible text of the latest dialog for the resolved string.
     */
    private fun shows(text: Int) = shadowOf(dialog().window!!.decorView).innerText().contains(home.getString(text))

    private fun click(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }

    /** The drawer slides only while it is drawn. */
    private fun drawerOpenAfter(action: () -> Unit): Boolean {
        action()
        // Lets a second of animation time pass before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Only the draw call matters here; the 1x1 bitmap is never read.
        home.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        idle()
        return drawer.isDrawerOpen(GravityCompat.START)
    }

    /**
     * A null toast means no toast is expected since the last reset.
     */
    private fun assertOpened(link: String, toast: String?) {
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link, intent.dataString)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeShowsActionBarTwentyCardsBottomBarAndDrawer() {
        // Tests the home-as-up bit of the action bar's display flags.
        assertTrue(home.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // A null convertView makes the adapter inflate a fresh row for every position.
        val titles = (0 until list.adapter.count).map { p ->
            val row = list.adapter.getView(p, null, list)
            assertEquals(R.drawable.card_image, shadowOf(row.findViewById<ImageView>(R.id.cardImage).drawable).createdFromResId)
            row.findViewById<TextView>(R.id.cardTitle).text.toString()
        }
        assertEquals("সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১", titles[0])
        // Twenty distinct titles means no two cards share one.
        assertEquals(20, titles.toSet().size)
    }

    @Test
    fun eachCardOpensItsOwnScreenWithItsOwnText() {
        for (p in 0 until 20) {
            list.performItemClick(null, p, 0)
            val screen = open(shadowOf(home).nextStartedActivity)
            // Position p maps to the resource named telvidor(p+1), so p = 0 expects telvidor1, the
            // text of Telvidor1.
            val statuses = home.resources.getIdentifier("telvidor${p + 1}", "string", home.packageName)
            assertEquals(home.getString(statuses), screen.findViewById<TextView>(R.id.status).text.toString())
        }
    }

    @Test
    fun interstitialAtStartAndAfterEvenPositionsFromTwoOnly() {
        idle()
        // One dialog already shows after launch: the interstitial, whose text is "Ad" plus its
        // "Close" button.
        assertEquals("Ad Close", shadowOf(ShadowDialog.getLatestDialog().window!!.decorView).innerText())
        // Each pair is a position and the expected running total of dialogs. Positions 0 and 1
        // leave it at 1, 2 raises it to 2, 3 leaves it, 18 raises it to 3, and 19 leaves it.
        for ((position, ads) in listOf(0 to 1, 1 to 1, 2 to 2, 3 to 2, 18 to 3, 19 to 3)) {
            list.performItemClick(null, position, 0)
            idle()
            assertEquals("after position $position", ads, dialogs())
        }
    }

    @Test
    fun homeButtonHomeItemAndBackKeyWorkTheDrawer() {
        // None of the drawer actions below may show a dialog, including back while the drawer is
        // open.
        val shown = dialogs()
        assertTrue(drawerOpenAfter { home.onOptionsItemSelected(RoboMenuItem(android.R.id.home)) })
        assertFalse(drawerOpenAfter { home.onOptionsItemSelected(RoboMenuItem(android.R.id.home)) })
        assertTrue(drawerOpenAfter { drawer.openDrawer(GravityCompat.START) })
        assertFalse(drawerOpenAfter { drawerItem(R.id.Home) })
        drawerOpenAfter { drawer.openDrawer(GravityCompat.START) }
        // With the drawer open, back is expected to close it instead of asking to exit.
        assertFalse(drawerOpenAfter { home.onBackPressed() })
        assertEquals(shown, dialogs())
    }

    @Test
    fun exitDialogFromBackKeyAndExitItemUnlessExitIsSet() {
        // With the drawer closed, back shows the exit dialog, which must not be cancelable; its
        // negative button keeps the activity running.
        home.onBackPressed()
        assertFalse(shadowOf(dialog()).isCancelable)
        click(BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        bottom(R.id.Exit)
        click(BUTTON_NEUTRAL)
        assertOpened(store, "Please Five Star Rate")
        // While exit is true, neither back nor the Exit item may show another dialog.
        home.exit = true
        val shown = dialogs()
        home.onBackPressed()
        bottom(R.id.Exit)
        assertEquals(shown, dialogs())
        home.exit = false
        bottom(R.id.Exit)
        // The positive button of the exit dialog finishes the activity.
        click(BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aboutDialogShowsAboutAndItsButtonOpensTheStore() {
        bottom(R.id.about)
        assertTrue(shows(R.string.about))
        // The about dialog's neutral button is labelled with R.string.alert.
        assertEquals(home.getString(R.string.alert), dialog().getButton(BUTTON_NEUTRAL).text)
        click(BUTTON_NEUTRAL)
        assertOpened(store, "Thank you for comment")
    }

    @Test
    fun policyDialogShowsPolicy() {
        drawerItem(R.id.Policy)
        assertTrue(shows(R.string.policy))
    }

    @Test
    fun shareAndSendOpenAChooserOverTheStoreLink() {
        // The bottom Share item, the drawer Share item and the drawer Send item are each expected
        // to start a chooser around a plain-text send of the store link.
        for (tap in listOf({ bottom(R.id.Share) }, { drawerItem(R.id.Share) }, { drawerItem(R.id.Send) })) {
            tap()
            val chooser = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun rateUpdateAndMoreAppsOpenTheirLinks() {
        bottom(R.id.Rate)
        assertOpened(store, "Please Five Star Rate")
        // Clears the earlier toast, so the drawer's Rate item is checked as showing none.
        ShadowToast.reset()
        drawerItem(R.id.Rate)
        assertOpened(store, null)
        drawerItem(R.id.Update)
        assertOpened(store, "update check")
        drawerItem(R.id.More_app)
        // More_app is expected to show the same "update check" toast as Update.
        assertOpened("https://play.google.com/store/apps/developer?id=ExampleDeveloper", "update check")
    }
}
