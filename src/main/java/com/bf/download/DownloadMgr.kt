package com.bf.download

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.bf.MhCameraApp
import com.bf.net.NetHost
import java.io.File

/**
 * Downloads a file by its url into the app's download cache; the ResRequest of the download then
 * moves the file where its data belongs and tells the listener.
 */
class DownloadMgr private constructor() {

    interface Listener {
        fun onError(anError: ANError?)
        fun onDownloadComplete(data: Any)
    }

    companion object {
        private val instance by lazy { DownloadMgr() }

        @JvmStatic
        fun get(): DownloadMgr = instance
    }

    /**
     * The url itself is the request's data, so the file lands in app_resource/image under the
     * url's last segment.
     */
    fun download(url: String, listener: Listener?) {
        val app = MhCameraApp.getApplication()
        val dir = File(app.externalCacheDir ?: app.cacheDir, "download").absolutePath
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        AndroidNetworking.download(NetHost.at(url), dir, fileName)
            .setTag(fileName)
            .setPriority(Priority.HIGH)
            .build()
            .startDownload(ResRequest(url, url, dir, fileName, listener))
    }
}
