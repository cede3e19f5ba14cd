package com.bf.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.AnyRes
import androidx.core.content.FileProvider
import com.bf.MhCameraApp
import com.bf.common.constants.BfAppConst
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object FileUtil {

    /**
     * DICM根目录路径
     */
    val DICM_ROOT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    /**
     * 获取DICM/Camera路径
     * 若不存在，则获取私有照片目录路径
     */
    private fun getDCIMPath(): File? {
        val dicmCameraPath = "$DICM_ROOT_PATH${File.separator}Camera"
        val dicmCameraFolder = File(dicmCameraPath)
        // Falls back to the app's Pictures folder unless DCIM/Camera exists and is both readable
        // and writable; that fallback is null when shared storage is unavailable, and cache then
        // returns null without writing.
        if (dicmCameraFolder.exists() && dicmCameraFolder.canRead() && dicmCameraFolder.canWrite()) {
            return dicmCameraFolder
        } else {
            return getImageCacheFolder()
        }
    }

    private fun saveBitmap2SelfDirectroy(bmp: Bitmap, picName: String) {
        val rootDir = BfAppConst.SD_INTERNAL_PIC_DIR
        val f = File(rootDir, picName)
        try {
            val fOut = FileOutputStream(f)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            try {
                fOut.flush()
                fOut.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Save the picture to the local cache
     */
    fun cache(bm: Bitmap): Uri? {
        // The name is the current time in milliseconds, e.g. 1700000000000.jpg. Two saves in the
        // same millisecond get the same name, and the later write replaces the earlier file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val cacheFolder = getImageCacheFolder()
        return cache(bm, cacheFolder, fileName)
    }

    /**
     * 保存到/sdcard/DICM/Camera路径
     */
    fun cache2DCIM(bm: Bitmap): Uri? {
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val cacheFolder = getDCIMPath()
        return cache(bm, cacheFolder, fileName)
    }

    /**
     * 保存至本应用的 Pictures 文件夹下 [dirName] 目录中，文件名为 [fileName]
     */
    fun cacheToPictureDir(bm: Bitmap, dirName: String, fileName: String): Uri? {
        // Returns null only when the external Pictures folder is unavailable. Otherwise
        // Pictures/<dirName> is created if needed and the file is written. An IOException from
        // save propagates, and the non-local return inside also hands back the file's Uri.
        getImageCacheFolder(dirName)?.let { folder ->
            File(folder, fileName).also { file ->
                bm.save(file)
                return Uri.fromFile(file)
            }
        }
        return null
    }

    fun getFileUri(uri: String?): Uri? {
        if (uri.isNullOrEmpty()) {
            return null
        }
        // Keeps the text after the last '/', so "a/b/c.png" gives "c.png"; with no '/',
        // lastIndexOf is -1 and the whole string is kept. The Uri is built whether or not the file
        // exists.
        val name = uri.substring(uri.lastIndexOf('/') + 1)
        return Uri.fromFile(File(MhCameraApp.application!!.getExternalFilesDir("app_resource")
            ?.absolutePath + "/image/" + name))
    }

    /**
     * 获取路径所在目录
     */
    fun getImageCacheFolder(): File? {
        // Null when shared storage is not available; getImageCacheFolder(dirName), getDCIMPath and
        // insertAlbumOLD all depend on this folder.
        return appContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 获取Uri路径
     */
    fun getImageFileByName(name: String): Uri? {
        // Unlike getFileUri, name is used exactly as given, so it must already be a bare file
        // name; getUriFile and isExit use the same app_resource/image folder.
        if (name.isEmpty()) {
            return null
        }
        val root = MhCameraApp.application!!.getExternalFilesDir("app_resource")
        return Uri.fromFile(File(root?.absolutePath + "/image/" + name))
    }

    /**
     * 获取File
     */
    fun getUriFile(uri: String?): File? {
        if (uri.isNullOrEmpty()) {
            return null
        }
        // Uses the same last-segment rule as getFileUri, but returns the File itself so callers
        // can test or read it.
        val name = uri.substring(uri.lastIndexOf('/') + 1)
        val root = MhCameraApp.application!!.getExternalFilesDir("app_resource")
        return File(root?.absolutePath + "/image/" + name)
    }

    fun getUriFromFilePath(path: String): Uri {
        return Uri.fromFile(File(path))
    }

    fun getUriFromRes(context: Context, @AnyRes id: Int): Uri {
        val resources = context.resources
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    resources.getResourcePackageName(id) + "/" +
                    resources.getResourceTypeName(id) + "/" +
                    resources.getResourceEntryName(id)
        )
    }

    /**
     * Returns "" for null or empty input; otherwise returns the text after the last '/', or the
     * whole string when there is no '/'.
     */
    fun getUriName(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * Returns false when the insert adds no row or the insert or the broadcast throws.
     */
    fun insertAlbum(context: Context, file: File): Boolean {
        try {
            val contentValues = ContentValues()
            // Registers the file in place by its absolute path in the DATA column; the content Uri
            // of the new row is then sent in the scan broadcast.
            contentValues.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            // A null result from insert means no row was added.
            var uri: Uri = appContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: return false
            //刷新相册
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.setData(uri)
            appContext().sendBroadcast(intent)

        } catch (e: Exception) {
            // Any exception, including one thrown while sending the broadcast, is logged and
            // reported as false.
            e.printStackTrace()
            return false
        }
        return true
    }

    fun insertAlbumOLD(context: Context, file: File): Boolean {
        return try {
            val path = file.path
            // Files inside the app's Pictures folder go through insertImage, which reads the image
            // from that path. Any other file is registered in place by path in the DATA column.
            // True is returned whenever no FileNotFoundException is thrown, whatever either insert
            // returns.
            if (getImageCacheFolder()?.let { path.startsWith(it.path) } == true) {
                MediaStore.Images.Media.insertImage(
                    context.contentResolver, file.absolutePath,
                    file.name, null
                )
            } else {
                val main = ContentValues()
                main.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
                main.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    main
                )
            }
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    fun isExit(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // True only when a file named by the last path segment of url exists in
        // app_resource/image; a null or empty url gives false without touching storage.
        val name = url.substring(url.lastIndexOf('/') + 1)
        val root = MhCameraApp.application!!.getExternalFilesDir("app_resource")
        return File(root?.absolutePath + "/image/" + name).exists()
    }

    /**
     * Because T is reified, the anonymous TypeToken keeps the full generic type, e.g. List<Foo>,
     * for Gson to build. An empty string from readRawFileCache is passed to Gson as it is.
     */
    inline fun <reified T> readObjectFromRaw(fileName: String): T {
        val rawFileStr = readRawFileCache(fileName)
        val type = object : TypeToken<T>() {}.type
        return Gson().fromJson(rawFileStr, type)
    }

    fun readRawFileCache(fileName: String): String {
        // Looks up the raw resource by name at run time. getIdentifier returns 0 for an unknown
        // name, openRawResource(0) then throws, and the catch turns that into an empty string.
        val id: Int = MhCameraApp.application!!.resources.getIdentifier(
            fileName, "raw",
            MhCameraApp.application!!.packageName
        )
        try {
            var text = ""
            val inputStream = MhCameraApp.application!!.applicationContext.resources.openRawResource(id)
            // The buffer is sized by available() and filled by a single read; the bytes are then
            // decoded as UTF-8.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()

            text = String(buffer, Charset.forName("utf8"))
            return text
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun saveBitmap(name: String?, bm: Bitmap, mContext: Context) {
        // Writes to cacheDir/images/<name>, creating one folder level with mkdir, then calls
        // insertAlbumOLD. Because that path lies outside the Pictures folder, the DATA-column
        // branch of insertAlbumOLD is taken.
        var dirFile = File(mContext.cacheDir.path + "/images/")
        if (dirFile.exists() && !dirFile.isFile) dirFile.mkdir()
        else if (!dirFile.exists()) dirFile.mkdir()
        val file = File(mContext.cacheDir.path + "/images/", name)
        Log.i("日志", "保存位置：" + file.path)

        try {
            val out = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            insertAlbumOLD(mContext, file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun share(context: Context, file: File, type: String) {
        val imgUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context, context.packageName + ".BFFileProvider", file
            )
        } else {
            Uri.fromFile(file)
        }
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            putExtra(Intent.EXTRA_STREAM, imgUri)
            // The read grant lets the app picked in the chooser open the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享图片"))
    }

    private fun getImageCacheFolder(dirName: String): File? {
        var dirPath = "";
        // Returns null when the external Pictures folder is unavailable. Otherwise it returns
        // Pictures/<dirName>, created with mkdirs if missing, so dirName may contain several
        // levels separated by '/'.
        var externalFile = appContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (null != externalFile) {
            dirPath = externalFile?.absolutePath + File.separator + dirName;
        } else {
            return null;
        }
        var file = File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 将 [bm] 保存于 [dir] 目录，文件名为 [name]
     */
    private fun cache(bm: Bitmap, dir: File?, name: String): Uri? {
        return if (dir == null) {
            null
        } else File(dir, name).also { file ->
            bm.save(file)
        }.let { Uri.fromFile(it) }
    }
}
