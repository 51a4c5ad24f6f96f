/*
 * Each numbered subclass fixes one string resource. The shared onCreate sets the status layout and
 * puts that string into its status TextView, so TelvidorN shows R.string.telvidorN.
 */
package com.telvidor.songsarjibonersms

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A status screen: shows the statuses of the string resource that its subclass names. */
open class StatusActivity(private val statuses: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findViewById, or the lookup finds no view.
        setContentView(R.layout.status)
        // setText with an Int resolves it as a string resource id, not as the number's text.
        findViewById<TextView>(R.id.status).setText(statuses)
    }
}

/**
 * The system creates activities by class with no arguments, so each screen is its own subclass
 * that supplies its resource.
 */
class Telvidor1 : StatusActivity(R.string.telvidor1)
class Telvidor2 : StatusActivity(R.string.telvidor2)
class Telvidor3 : StatusActivity(R.string.telvidor3)
class Telvidor4 : StatusActivity(R.string.telvidor4)
class Telvidor5 : StatusActivity(R.string.telvidor5)
class Telvidor6 : StatusActivity(R.string.telvidor6)
class Telvidor7 : StatusActivity(R.string.telvidor7)
class Telvidor8 : StatusActivity(R.string.telvidor8)
class Telvidor9 : StatusActivity(R.string.telvidor9)
class Telvidor10 : StatusActivity(R.string.telvidor10)
class Telvidor11 : StatusActivity(R.string.telvidor11)
class Telvidor12 : StatusActivity(R.string.telvidor12)
class Telvidor13 : StatusActivity(R.string.telvidor13)
class Telvidor14 : StatusActivity(R.string.telvidor14)
class Telvidor15 : StatusActivity(R.string.telvidor15)
class Telvidor16 : StatusActivity(R.string.telvidor16)
class Telvidor17 : StatusActivity(R.string.telvidor17)
class Telvidor18 : StatusActivity(R.string.telvidor18)
class Telvidor19 : StatusActivity(R.string.telvidor19)
class Telvidor20 : StatusActivity(R.string.telvidor20)
