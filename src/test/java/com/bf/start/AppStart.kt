package com.bf.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bf.localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * The start: launches the manifest's MAIN/LAUNCHER activity as the Android launcher would (the Application
 * comes from the manifest), lets the main looper run, prints the activity it ends on and writes a PNG of it.
 * The local replacement server from stubs/ runs first, and the app's server setting (NetHost) points at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START: local server at ${LocalServer.start(app)}")
        // The host gives the network a phone on a network has: its active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        val launcher = try {
            Class.forName(info.name)
        } catch (e: ClassNotFoundException) {
            println("START: the launcher ${info.name} is not yet in the build")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(launcher as Class<android.app.Activity>, launch.setClassName(app, info.name))
        controller.setup()
        val deadline = System.currentTimeMillis() + 20_000
        var top: android.app.Activity = controller.get()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            val next = shadowOf(top).nextStartedActivity ?: continue
            top = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        }
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: ended on ${top.javaClass.name}; screen written to ${png.absolutePath}")
    }
}
