/*
 * Handles the actions on one wallpaper item (Ops): fetching the item list, downloading the
 * original file, showing an ad, choosing which popup buttons appear, saving, sharing, and applying
 * it as wallpaper. Most methods branch on ops_property.originalImage, treating a path ending in
 * ".mp4" as a video and anything else as an image. popSetting compares case-sensitively, while the
 * save, lock-screen, share and wallpaper methods ignore case. Results reach the caller through
 * Boolean or list callbacks, not return values. download and requestData wrap their work in the
 * base class's loading dialog.
 */
package com.bf.viewModel

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.ad.SimpleAdListenerProxy
import com.ad.XMAdLoader
import com.ad.isOverTimed
import com.androidnetworking.error.ANError
import com.bf.MhCameraApp
import com.bf.activity.WallpaperActivity
import com.bf.bean.HomeConfigBean
import com.bf.bean.Ops
import com.bf.download.DownloadMgr
import com.bf.ext.adjustScreen
import com.bf.ext.asyncCopy
import com.bf.net.NetManager
import com.bf.statistics.StatisticsMgr
import com.bf.utils.CommonUtils
import com.bf.utils.FileUtil
import com.bf.utils.save
import com.bf.utils.toastInCenter
import com.bf.wallpaper.BFWallpaperService
import com.bf.wallpaper.BfWallpaperPopup
import com.bf.wallpaper.WallpaperData
import com.bf.wallpaper.util.StaticWallpaperManager
import com.camera.funfun.R
import com.frame.main.viewModel.BaseViewModel

import java.io.File
import java.io.IOException

import org.json.JSONObject

class WallpaperViewModel : BaseViewModel() {
    /**
     * If FileUtil.isExit already finds the file, the callback gets true at once and no dialog is
     * shown. Otherwise the dialog stays up until the download either completes or fails. A null
     * originalImage becomes "" both for this check and as the download source.
     */
    fun download(activity: FragmentActivity, ops: Ops, downloadCallback: (Boolean) -> Unit) {
        if (FileUtil.isExit(ops.ops_property?.originalImage ?: "")) {
            downloadCallback(true)
            return
        }
        showLoadingDialog(activity)
        DownloadMgr.get().download(
            ops.ops_property?.originalImage ?: "",
            object : DownloadMgr.Listener {
                override fun onDownloadComplete(data: Any) {
                    hideLoadingDialog()
                    downloadCallback(true)
                }

                // On failure the dialog is hidden before the callback receives false, after a
                // centered toast built from the application context.
                override fun onError(anError: ANError?) {
                    MhCameraApp.application.toastInCenter(
                        MhCameraApp.application.getString(R.string.bbxDownloadErrorTip)
                    )
                    hideLoadingDialog()
                    downloadCallback(false)
                }

            })
    }

    /**
     * The callback gets true only after the ad is closed and false only when loading fails. A
     * loaded ad is shown immediately under the same id it was loaded with.
     */
    fun loadAd(activity: Activity, callback: (Boolean) -> Unit) {
        XMAdLoader.load(activity, "1438", object :
            SimpleAdListenerProxy(activity, 1) {
            override fun onAdClosed() {
                super.onAdClosed()
                // The ad is destroyed under that same id before success is reported.
                XMAdLoader.destroyAd("1438")
                callback(true)
            }

            override fun onAdFailed(reason: String?) {
                super.onAdFailed(reason)
                Toast.makeText(
                    activity,
                    "获取视频失败",
                    Toast.LENGTH_SHORT
                )
                    .show()
                callback(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // When isOverTimed reports true, the ad is not shown, and this path never invokes
                // the callback.
                if (isOverTimed()) {
                    return
                }
                XMAdLoader.show(
                    activity,
                    "1438"
                )
            }
        })
    }
  /**
   * For videos the "both" and lock-screen buttons are hidden, matching setLocker, which throws for
   * videos. The home-wallpaper button is also hidden when no live wallpaper is available. Because
   * the check here is case-sensitive, a ".MP4" path keeps all buttons visible.
   */
  fun popSetting(pop: BfWallpaperPopup,item: Ops){
    if (item.ops_property?.originalImage?.endsWith(".mp4") == true) {
      pop.setBothBtnVisibility(View.GONE)
      pop.setLockerBtnVisibility(View.GONE)
      if (!CommonUtils.isLiveWallpaperAvailable()) {
        pop.setWallpaperBtnVisibility(View.GONE)
      }
    } else {
      pop.setBothBtnVisibility(View.VISIBLE)
      pop.setLockerBtnVisibility(View.VISIBLE)
      pop.setWallpaperBtnVisibility(View.VISIBLE)
    }
    pop.show()
  }

    fun requestData(requestId: Int, activity: FragmentActivity, callback: (List<Ops>) -> Unit) {
        // -1 means there is nothing to request, so the method returns without a dialog or a
        // callback.
        if (requestId == -1){
            return
        }
        doUILaunch({
            showLoadingDialog(activity)
            val map = HashMap<String, Any>()
            map["opsId"] = requestId
            val resultEntity = NetManager.requestNetSource<HomeConfigBean>(
                activity,
                "http://203.0.113.10:8092/resources/operation/get_ops_list",
                map
            )
            // A null at any level of the response yields an empty list, so the callback receives a
            // list rather than null.
            val ops_subs = resultEntity.data?.response_data?.ops?.ops_subs ?: arrayListOf()
            callback(ops_subs)
            // The dialog is hidden only after the callback returns.
            hideLoadingDialog()
        })
    }

    fun saveToGallery(item: Ops, activity: Activity) {

        // A video is copied under external storage as Download/<current millis>.mp4, so each save
        // creates a new file.
        if (item.ops_property?.originalImage?.endsWith(".mp4", true) == true) {
            val dstFile = File(
                Environment.getExternalStorageDirectory(),
                "Download/" + System.currentTimeMillis() + ".mp4"
            )
            val parentFile = dstFile.parentFile
            // mkdir creates only this one missing level, not any missing ancestors.
            if (!parentFile.exists()) {
                parentFile.mkdir()
            }
            val uriFile = FileUtil.getUriFile(item.ops_property?.originalImage)
            // When no file backs the path, nothing is copied and no toast appears.
            if (uriFile != null) {
                asyncCopy(uriFile, dstFile) {
                    if (it) {
                        CommonUtils.insertVideo2AlbumOLD(activity, dstFile.absolutePath)
                        activity.toastInCenter("已保存到相册")
                    } else {
                        activity.toastInCenter("保存失败")
                    }
                }
            }
        } else {
            // An image is decoded once into <ops_id>.jpg in the image cache folder, and later
            // saves of the same ops_id reuse that file.
            val dest = File(FileUtil.getImageCacheFolder(), "${item.ops_id}.jpg")
            if (!dest.exists()) {
                val fileUri = FileUtil.getFileUri(item.ops_property?.originalImage ?: "")
                val input = activity.contentResolver.openInputStream(fileUri)
                // Closed once decoded, also when decoding throws.
                val bitmap = input.use { BitmapFactory.decodeStream(it) }
                bitmap.save(dest)
            }
            // The toast reports whatever insertAlbumOLD returns for the cached file.
            if (FileUtil.insertAlbumOLD(activity, dest)) {
                activity.toastInCenter("已保存到相册")
            } else {
                activity.toastInCenter("保存失败")
            }
        }

    }

    /**
     * Only images on API 24 (N) and above reach the lock-screen call, because that is where the
     * flag-taking setBitmap and FLAG_LOCK are available. Videos and older devices fall through to
     * the RuntimeException, so callers must catch it.
     */
    @Throws(IOException::class)
    fun setLocker(activity: Activity, ops: Ops) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ops.ops_property?.originalImage?.endsWith(".mp4", true) != true) {
                val fileUri = FileUtil.getFileUri(ops.ops_property?.originalImage ?: "")
                val openInputStream = activity.contentResolver.openInputStream(fileUri)
                val bm = BitmapFactory.decodeStream(openInputStream)
                val wallpaper = bm.adjustScreen()
                openInputStream?.close()
                bm.recycle()
                // A null crop uses the whole bitmap, true allows backup, and FLAG_LOCK changes
                // only the lock screen.
                WallpaperManager.getInstance(activity).setBitmap(
                    wallpaper, null, true,
                    WallpaperManager.FLAG_LOCK
                )
                return
            }
        }
        throw RuntimeException("set locker failed")
    }

    /**
     * Videos are shared as the file itself with type "video/mpeg". Images are first written out as
     * a decoded bitmap if the file is not there yet, then shared with type "image/jpeg". In either
     * branch, a null file produces the share-error toast.
     */
    fun share(item: Ops, activity: Activity) {
        if (item.ops_property?.originalImage?.endsWith(".mp4", true) == true) {
            val uriFile = FileUtil.getUriFile(item.ops_property?.originalImage ?: "")
            if (uriFile != null) {
                FileUtil.share(activity, uriFile, "video/mpeg")
            } else {
                MhCameraApp.application
                    .toastInCenter(MhCameraApp.application.getString(R.string.bfShareError))
            }
        } else {
            val uriFile = FileUtil.getUriFile(item.ops_property?.originalImage ?: "")
            // The bitmap is written only when a target file is known and it does not exist yet.
            if (uriFile != null && !uriFile.exists()) {
                val fileUri = FileUtil.getFileUri(item.ops_property?.originalImage ?: "")
                val input = activity.contentResolver.openInputStream(fileUri)
                val bitmap = BitmapFactory.decodeStream(input)
                bitmap.save(uriFile)
                input?.close()
            }
            if (uriFile != null) {
                FileUtil.share(activity, uriFile, "image/jpeg")
            } else {
                MhCameraApp.application
                    .toastInCenter(MhCameraApp.application.getString(R.string.bfShareError))
            }
        }
    }

    /**
     * With a null name only the event is tracked. Otherwise the event carries {"name": name}.
     */
    fun statistics(event: String, name: String?) {
        if (name == null) {
            StatisticsMgr.track(event)
        } else {
            StatisticsMgr.track(event, JSONObject().apply {
                put("name", name)
            })
        }
    }

    fun wallpaperSetting(activity: Activity, item: Ops) {
        // The type argument is 1 for a ".mp4" path and 0 otherwise. Null preview and path become
        // "", and a null isVip becomes false.
        val data = WallpaperData(
            FileUtil.getUriName(item.ops_property?.originalImage ?: ""),
            item.ops_property?.isVip ?: false,
            -1, 1,
            if (item.ops_property?.originalImage?.endsWith(
                    ".mp4", true
                ) == true
            ) 1 else 0,
            item.ops_property?.preview ?: "",
            item.ops_property?.originalImage ?: ""
        )
        // The live wallpaper service is used when it is available. Otherwise the static manager
        // receives the file path along with WallpaperActivity's request code.
        if (CommonUtils.isLiveWallpaperAvailable()) {
            BFWallpaperService.start(activity, data)
        } else {
            StaticWallpaperManager.setWallpaper(data.filePath, activity, WallpaperActivity.REQUEST_CODE)
        }
    }
}
