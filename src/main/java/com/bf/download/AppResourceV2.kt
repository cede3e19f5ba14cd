/*
 * Downloads and extracts a zip like the V1 loader, but records a successful extraction in default
 * SharedPreferences, keyed by zipUrl and holding the extraction time. The zip is saved in the
 * external cache dir under the MD5 of the URL plus ".zip" and extracted into outputDir. isLoading
 * stops initiate from starting a second download. The listener gets onUpdate(code) after a
 * download error and after every extraction attempt.
 */
package com.bf.download

import android.content.Context
import android.preference.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bf.commonlib.util.postOnBackGround
import com.bf.utils.Md5Util
import com.rratchet.android.compress.CompressHelper
import okhttp3.OkHttpClient
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 跟V1的区别：
 * 1.使用zip文件的url，不再使用文件名等信息来判断资源是否存在，只使用zip文件的url来判断
 */
class AppResourceV2(
        private val context: Context,
        private val zipUrl: String,
        private val code: Int,
        private val outputDir: String,
        private val listener: ResListener?) {

    /**
     * Set to true when a download starts, and back to false after a download error or when
     * extraction ends.
     */
    private val isLoading =  AtomicBoolean(false)

    //判断资源文件是否存在，不存在则使用zip的url下载
    private fun check(): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        // A missing key reads as 0, so a URL that was never extracted counts as absent. Deleting
        // the extracted files does not reset this key.
        val lastUnzipTime = sp.getLong(zipUrl, 0)
        return lastUnzipTime > 0
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun doJob() {
        val okHttpClient = OkHttpClient().newBuilder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .build()

        // Hashing the full URL gives each distinct URL its own cache file, even when two URLs end
        // in the same file name.
        val zipName = "${Md5Util.md5(zipUrl)}.zip"
        // The !! throws NullPointerException when no external cache dir is available. initiate
        // does not catch it, so it reaches the caller.
        val cacheDir = context.externalCacheDir!!.absolutePath
        val zipFileName = cacheDir + "/" + zipName
        print("start to download zip to $zipFileName")

        val millis = System.currentTimeMillis()
        AndroidNetworking.download(zipUrl, cacheDir, zipName)
                .setTag(zipName)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .addHeaders("content-type", "application/zip")
                .addHeaders("Connection", "close")
                .build()
                .startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {
                        print("download totally spend ${(System.currentTimeMillis() - millis) / 1000f} seconds")
                        postOnBackGround {
                            extract(zipFileName, outputDir)
                        }
                    }

                    override fun onError(anError: ANError?) {
                        print("download error = ${anError?.message }")
                        setLoadState(false)
                        listener?.onUpdate(code)
                    }
                })
    }

    private fun extract(zipFileName: String, outputPath: String) {
        try {
            print("compress zip to = $outputPath")
            val millis = System.currentTimeMillis()
            CompressHelper.extract(zipFileName, outputPath)
            print("compress totally spend ${(System.currentTimeMillis() - millis) / 1000f} seconds")

            val sp = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            // The timestamp is written only after extraction succeeds, and commit writes it
            // synchronously. On failure the key stays unset, so the next initiate retries.
            sp.edit().putLong(zipUrl, System.currentTimeMillis()).commit()
        } catch (e : Throwable) {
            // Unlike V1, the zip and any partial output are not deleted here.
            print("compress zip error = ${e.message}")
        }finally {
            setLoadState(false)
            listener?.onUpdate(code)
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun initiate() {
        print("[$zipUrl] initiate...")
        // The download runs only when no timestamp is stored and isLoading is false.
        if (!check()) {
            if(! isLoading()){
                setLoadState(true)
                doJob()
            }else{
                print("it's doing job")
            }
        } else {
            print("no need to do job")
        }
    }

    // Logging is disabled.
    private fun print(msg: String) {
    }

    private fun isLoading(): Boolean {
        return isLoading.get()
    }

    private fun setLoadState(loading: Boolean) {
        isLoading.set(loading)
    }
}
