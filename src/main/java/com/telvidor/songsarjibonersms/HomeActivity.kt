/*
 * Runs the home screen: a side drawer, a bottom navigation bar and a list of 20 cards, each card
 * opening its own Telvidor screen. onCreate wires all of it, storing the drawer and its toggle in
 * fields that onOptionsItemSelected and onBackPressed later rely on. The ad helper is asked for an
 * interstitial once at startup, after the AppLovin SDK is initialized, and again through showInter
 * on some card taps. The exit flag gates the same rate-or-exit dialog from the bottom bar's Exit
 * item and from the back button.
 */
package com.telvidor.songsarjibonersms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

/**
 * Silences deprecation warnings across the class, such as the one for
 * setOnNavigationItemSelectedListener.
 */
@Suppress("DEPRECATION")
class HomeActivity : AppCompatActivity () {

    /**
     * These three fields are null until onCreate assigns them, so every later use with !! assumes
     * onCreate has already run.
     */
    private var dwLayout : DrawerLayout? = null
    private var abdToggle: ActionBarDrawerToggle? = null
    private var nView: NavigationView? = null
    /**
     * While false, the Exit item and the back button both show the exit dialog; if it were true,
     * both would do nothing at all.
     */
    var exit: Boolean = false
    /**
     * Assigned in onCreate before its click listener is attached.
     */
    lateinit var mListView : ListView

   /**
    * Built while the activity object is constructed, with this activity passed in; onCreate and
    * showInter share the same instance.
    */
   var applovinAds : ApplovinAds = ApplovinAds(this)

    /**
     * Sent as plain text by both Share items.
     */
    val share = "market://details?id=com.example.statusapp"
    /**
     * Opened by the Rate items and sent as text by the drawer's Send item.
     */
    val rate ="market://details?id=com.example.statusapp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // The !! throws if the theme gives no action bar; the home-as-up button it enables is the
        // tap that abdToggle handles in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F

        this.dwLayout = findViewById(R.id.gmDrawerLayout)

        // The two string resources describe the open and close actions of the drawer icon.
        this.abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close)

        this.dwLayout!!.addDrawerListener(abdToggle!!)

        // Brings the toggle icon into line with the drawer's current open or closed state.
        this.abdToggle!!.syncState()

        // The SDK is initialized before the first interstitial request on the next line.
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")

        val nav_View:BottomNavigationView = findViewById(R.id.new_menu)

        // Each branch acts directly, and the lambda returns true even for ids it does not match,
        // so the tapped item is always shown as selected.
        nav_View.setOnNavigationItemSelectedListener { item ->

            when (item.itemId) {
                R.id.Exit -> {

                    // The dialog is built here each time Exit is tapped, and it is never reused.
                    if (!exit) {

                        val builder = AlertDialog.Builder(this)

                        builder.setIcon(R.drawable.ic_warning_black)
                        builder.setTitle("Exit")
                        // Back presses and outside taps are ignored, so only one of the three
                        // buttons closes the dialog.
                        builder.setCancelable(false)
                        builder.setMessage("Please Five Star Rate")
                        builder.setNeutralButton("RATE US") { _, _ ->
                            Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.statusapp")))
                        }
                        // No just closes the dialog; Yes finishes this activity.
                        builder.setNegativeButton("No") { _, _ -> }
                        builder.setPositiveButton("Yes") { _, _ -> finish() }

                        builder.show()
                    }
                }

                R.id.about -> {
                    val mBuilder1 = AlertDialog.Builder(this)
                    // The dialog body is inflated from a layout resource and has no title or
                    // message.
                    mBuilder1.setView(R.layout.activity_about)
                    mBuilder1.setNeutralButton(R.string.alert) { _, _ ->  Toast.makeText(this, "Thank you for comment", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.statusapp"))) }
                    mBuilder1.show()
                }

                R.id.Rate -> {
                    Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                }

                R.id.Share -> {
                    // A plain-text send intent wrapped in a chooser, so the user picks the target
                    // app each time.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    val shareBody: String = share
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleDeveloper")
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(intent, "Share"))
                }
            }

            true
        }

        this.nView = findViewById(R.id.newnavigation_menu)

        // Only Home closes the drawer; the other items start an activity or show a dialog and
        // leave the drawer as it is.
        this.nView!!.setNavigationItemSelectedListener {menuItem ->
            when(menuItem.itemId) {
                R.id.Home -> {
                    this.dwLayout!!.closeDrawer(GravityCompat.START)
                }
                R.id.Update -> {
                    Toast.makeText(this, "update check", Toast.LENGTH_LONG).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.statusapp")))
                }

                R.id.Policy -> {
                    val mBuilder1 = AlertDialog.Builder(this)
                    // Unlike the About dialog, this one has no buttons, so it is closed by a back
                    // press or an outside tap.
                    mBuilder1.setView(R.layout.policy)
                    mBuilder1.show()
                }
                R.id.Share -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    val shareBody: String = share
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleDeveloper")
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(intent, "Share"))
                }
                R.id.Send -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // Same send flow as Share, except that the text is the rate link and the
                    // chooser title differs.
                    val shareBody: String = rate
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleDeveloper")
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(intent, "send"))
                }
                R.id.Rate -> { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.statusapp"))) }
                R.id.More_app -> {

                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")))
                }
            }
            true
        }

        mListView = findViewById(R.id.listView)

        // Holds 20 entries, index i for i = 0..19, each paired with screen Telvidor(i+1) in the
        // click listener.
        val card = ArrayList<Card>()

        // Every card gets the same image string, built by appending the integer resource id to the
        // prefix; the titles differ only in their trailing numeral.
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ২"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৩"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৪"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৫"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৬"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৭"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৮"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ৯"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১০"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১১"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১২"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৩"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৪"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৫"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৬"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৭"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৮"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ১৯"))
        card.add(Card("drawable://" + R.drawable.card_image, "সংসার জীবনের\n কষ্টের স্ট্যাটাস - ২০"))

        // The adapter inflates activity_cardview for each card, in list order.
        val adapter = CustomListAdapter(this, R.layout.activity_cardview, card)
        mListView.adapter = adapter
        // Each position opens screen Telvidor(position+1); for example, position 4 opens
        // Telvidor5. Positions 0, 3 and 9 never call showInter. For the others, showInter only
        // acts on even positions, so 1, 5, 7 and so on get no ad.
        mListView.setOnItemClickListener { _, _, position, _ ->

            if (position == 0) {
                // Wrapping one Intent in another uses the copy constructor, so the started intent
                // is the same as the inner one.
                startActivity(Intent(Intent(this, Telvidor1::class.java)))

            }
            if (position == 1) {
                startActivity(Intent(Intent(this, Telvidor2::class.java)))
                // The ad request is made after startActivity, so it happens while the new screen
                // is launching.
                showInter(position)
            }
            if (position == 2) {
                startActivity(Intent(Intent(this, Telvidor3::class.java)))
                showInter(position)
            }
            if (position == 3) {
                startActivity(Intent(Intent(this, Telvidor4::class.java)))

            }
            if (position == 4) {
                startActivity(Intent(Intent(this, Telvidor5::class.java)))
                showInter(position)
            }
            if (position == 5) {
                startActivity(Intent(Intent(this, Telvidor6::class.java)))
                showInter(position)
            }
            if (position == 6) {
                startActivity(Intent(Intent(this, Telvidor7::class.java)))
                showInter(position)
            }

            if (position == 7) {
                startActivity(Intent(Intent(this, Telvidor8::class.java)))
                showInter(position)
            }
            if (position == 8) {
                startActivity(Intent(Intent(this, Telvidor9::class.java)))
                showInter(position)
            }
            if (position == 9) {
                startActivity(Intent(Intent(this, Telvidor10::class.java)))

            }
            if (position == 10) {
                startActivity(Intent(Intent(this, Telvidor11::class.java)))
                showInter(position)
            }
            if (position == 11) {
                startActivity(Intent(Intent(this, Telvidor12::class.java)))
                showInter(position)
            }
            if (position == 12) {
                startActivity(Intent(Intent(this, Telvidor13::class.java)))
                showInter(position)
            }

            if (position == 13) {
                startActivity(Intent(Intent(this, Telvidor14::class.java)))
                showInter(position)
            }
            if (position == 14) {
                startActivity(Intent(Intent(this, Telvidor15::class.java)))
                showInter(position)
            }
            if (position == 15) {
                startActivity(Intent(Intent(this, Telvidor16::class.java)))
                showInter(position)
            }
            if (position == 16) {
                startActivity(Intent(Intent(this, Telvidor17::class.java)))
                showInter(position)
            }
            if (position == 17) {
                startActivity(Intent(Intent(this, Telvidor18::class.java)))
                showInter(position)
            }
            if (position == 18) {
                startActivity(Intent(Intent(this, Telvidor19::class.java)))
                showInter(position)
            }
            if (position == 19) {
                startActivity(Intent(Intent(this, Telvidor20::class.java)))
                showInter(position)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home-button tap to open or close the drawer; other items fall
        // through to the default handling.
        return if (this.abdToggle!!.onOptionsItemSelected(item))
            true
        else
            super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open drawer takes the first back press, and the exit dialog comes only when the
        // drawer is already closed.
        if (this.dwLayout!!.isDrawerOpen(GravityCompat.START))
            this.dwLayout!!.closeDrawer(GravityCompat.START)
        else {
            // super.onBackPressed is never called, so back alone does not close the activity; it
            // ends only through the dialog's Yes button.
            if (!exit) {

                val builder = AlertDialog.Builder(this)

                builder.setIcon(R.drawable.ic_warning_black)
                builder.setTitle("Exit")
                builder.setCancelable(false)
                builder.setMessage("Please Five Star Rate")
                builder.setNeutralButton("RATE US") { _, _ ->
                    Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.statusapp")))
                }
                builder.setNegativeButton("No") { _, _ -> }
                builder.setPositiveButton("Yes") { _, _ -> finish() }

                builder.show()
            }
        }
    }

    // Shows an interstitial only for even list positions
    private fun showInter(position: Int){


        // For example, position 4 gives 4 % 2 == 0 and an interstitial is requested, while
        // position 5 gives 1 and nothing happens.
        if (position % 2 == 0) {
            applovinAds.load_Applovin_Interstitial("show")

        }
    }
}
