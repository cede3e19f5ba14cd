/*
 * An invisible trampoline screen: it hands off to MainRouter.start with the fixed value 14,
 * reduces its own window to a one-pixel transparent area with no decor background, and finishes in
 * the same onCreate, so it shows nothing of its own.
 */
package com.bf.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.bf.MainRouter

class AliasActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hand-off happens before the window is shrunk and before finish(), so the routing
        // call runs while this activity is still starting.
        MainRouter.start(this, 14)
        // Shrink the window to a single transparent pixel in the top-left corner
        window.run {
            setGravity(Gravity.LEFT or Gravity.TOP)
            val localLayoutParams = attributes
            localLayoutParams.x = 0
            localLayoutParams.y = 0
            localLayoutParams.width = 1
            localLayoutParams.height = 1
            attributes = localLayoutParams

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window.decorView?.let {
            it.background = null
        }
        // Finishing inside onCreate means this activity never reaches a visible, interactive
        // state.
        finish()
    }
}
