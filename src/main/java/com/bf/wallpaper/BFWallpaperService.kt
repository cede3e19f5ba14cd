package com.bf.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.bf.ext.read
import com.bf.ext.write
import com.bf.utils.FileUtil

/**
 * Live wallpaper that shows the last wallpaper handed to [start]: a video (type 1) loops muted, a
 * picture is drawn to fill the screen.
 */
class BFWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = PlayEngine()

    inner class PlayEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val file = FileUtil.getUriFile(read(KEY_PATH, "")) ?: return
            if (read(KEY_TYPE, 0) == 1) {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(file.absolutePath)
                    isLooping = true
                    setVolume(0f, 0f)
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            } else {
                val bm = BitmapFactory.decodeFile(file.absolutePath) ?: return
                val canvas = holder.lockCanvas() ?: return
                canvas.drawBitmap(bm, null, Rect(0, 0, canvas.width, canvas.height), null)
                holder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) player?.start() else player?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        private const val KEY_PATH = "bf_wallpaper_path"
        private const val KEY_TYPE = "bf_wallpaper_type"
        const val REQUEST_CODE = 113

        /** Keeps [data] for the engine and opens the system preview that sets this live wallpaper. */
        fun start(activity: Activity, data: WallpaperData) {
            activity.write(KEY_PATH, data.filePath)
            activity.write(KEY_TYPE, data.type)
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(activity, BFWallpaperService::class.java)
                )
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /** True when this is the result of [start] and the preview set this live wallpaper. */
        fun onActivityResult(act: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK
    }
}
