/*
 * Acts as the download callback for one resource. When the file lands at dir/fileName,
 * onDownloadComplete picks a destination from the runtime type of data and either moves the file
 * there or extracts a zip archive, then reports to the optional DownloadMgr.Listener.
 * WallpaperData goes to its own filePath, CutoutData to CutoutData.cutoutDir, and a String to an
 * "image" folder under the app's external "app_resource" directory. Download failures are passed
 * straight through to the same listener.
 */
package com.bf.download

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bf.MhCameraApp
import com.bf.cutout.bean.CutoutData
import com.bf.wallpaper.WallpaperData
import com.rratchet.android.compress.CompressHelper
import java.io.File

data class ResRequest(
    val data: Any,
    val url: String,
    val dir: String,
    val fileName: String,
    val listener: DownloadMgr.Listener?
) : DownloadListener {
    //将old文件重命名为target
    private fun renameToTarget(old: File, target: File, notifyComplete: Boolean = true): Boolean {
        // An existing target is never overwritten, and a failed move is no success. The listener
        // gets an error instead, and the downloaded file stays at its download path.
        if (!target.exists()) {
            target.parentFile?.mkdirs()
            if (old.renameTo(target)) {
                if (notifyComplete) listener?.onDownloadComplete(data)
                return true
            }
            listener?.onError(ANError("rename failed"))
        } else {
            listener?.onError(ANError("file already exists"))
        }
        return false
    }

    override fun onDownloadComplete() {
        // The path the download library wrote to, built from the same dir and fileName this
        // request was created with.
        val file = File("$dir/$fileName")

        when {
            data is WallpaperData ->{
                renameToTarget(file, File(data.filePath))
            }
            data is CutoutData -> {
                // Zip archives are unpacked straight from the download path into the cutout
                // directory; any other file is moved there under the name in data.bg.
                if(fileName.endsWith(".zip")){
                    try{
                        if(CutoutData.cutoutDir.isEmpty()){
                            listener?.onError(ANError("目录获取失败"))
                            return
                        }
                        CompressHelper.extract(file.absolutePath, CutoutData.cutoutDir)
                        listener?.onDownloadComplete(data)
                    }catch (e: Exception){
                        listener?.onError(ANError("zip error = ${e.message}"))
                    }
                }else{
                    if(CutoutData.cutoutDir.isEmpty()){
                        return
                    }
                    val target = File(CutoutData.cutoutDir + "/" + data.bg)
                    renameToTarget(file, target)
                }
            }
            data is String -> {
                val parentDir = MhCameraApp.getApplication().getExternalFilesDir("app_resource")?.absolutePath  + "/image"
                if(fileName.endsWith(".zip")){
                    try{
                        if(parentDir.isEmpty()) {
                            listener?.onError(ANError("目录获取失败"))
                            return
                        }
                        //重命名文件; the listener hears once, after the extraction
                        val target = File(parentDir + "/" + fileName)
                        // The archive is first moved next to its extraction folder, so the extract
                        // call below reads it from parentDir + "/" + fileName.
                        if (!renameToTarget(file, target, false)) return
                        //执行解压
                        val outputDir = MhCameraApp.getApplication().getExternalFilesDir("app_resource")
                        CompressHelper.extract(outputDir?.absolutePath + "/image/" + fileName, parentDir)
                        listener?.onDownloadComplete(data)
                    }catch (e: Exception){
                        listener?.onError(ANError("zip error = ${e.message}"))
                    }
                }else{
                    val target = File(parentDir + "/" + fileName)
                    renameToTarget(file, target)
                }
            }
            else -> {
                // Only the three types above are handled; for anything else the listener hears an
                // error naming the class, and the file stays where it was downloaded.
                listener?.onError(ANError("unsupported type:" + data.javaClass.simpleName))
            }
        }
    }

    override fun onError(anError: ANError?) {
        listener?.onError(anError)
    }
}
