/*
 * Downloads a zip from zipUrl into zipDir and extracts it into resDir/resName, unless that output
 * path already exists. initiate calls check, which validates the parameters and creates both
 * directories, and then starts an asynchronous download when none is running. A finished download
 * hands extraction to a background thread. A download error and the end of extraction, successful
 * or not, both clear isLoading and call listener.onUpdate(code). contain and path build file paths
 * inside the extracted folder.
 */
package com.bf.download

import android.text.TextUtils
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bf.commonlib.util.postOnBackGround
import com.rratchet.android.compress.CompressHelper
import okhttp3.OkHttpClient
import java.io.File
import java.security.InvalidParameterException
import java.util.concurrent.TimeUnit

/**
 * 从网上下载zip
 */
class AppResource(private val code: Int,
                  private val resName: String,
                  private val zipDir: String,
                  private val resDir: String,
                  private val zipUrl: String) {

    /**
     * It is notified with code after every attempt, whether it succeeded or failed, and it
     * receives no success flag.
     */
    var listener: ResListener? = null

    /**
     * Keeps initiate from starting a second download. It is reset only on a download error or when
     * extraction ends.
     */
    var isLoading:Boolean = false

    /**
     * Throws InvalidParameterException when any of the four strings is empty. It returns true when
     * resDir/resName exists, and that counts as already installed.
     */
    private fun check(): Boolean {
        if (TextUtils.isEmpty(resName) || TextUtils.isEmpty(zipDir) ||
                TextUtils.isEmpty(resDir) || TextUtils.isEmpty(zipUrl)) {
            throw InvalidParameterException("parameter can't be empty")
        }
        checkDirExist(File(zipDir))
        checkDirExist(File(resDir))

        val filePath = "$resDir${File.separator}$resName"
        val file = File(filePath)
        return file.exists()
    }

    private fun checkDirExist(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    private fun doJob() {
        val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .build()

        // For example, ".../pack/res.zip" gives "res.zip". With no slash, lastIndexOf returns -1,
        // the index becomes 0 and the whole URL is used as the name.
        val index = zipUrl.lastIndexOf("/") + 1
        val zipName = zipUrl.substring(index)
        print("file name = $zipName")

        val zipFileName = zipDir + File.separator + zipName
        print("start to download zip to $zipFileName")

        val millis = System.currentTimeMillis()
        AndroidNetworking.download(this.zipUrl, zipDir , zipName)
                .setTag(zipName)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()
                .startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {
                        print("download zip to = $zipFileName")
                        print("download totally spend ${(System.currentTimeMillis() - millis) / 1000f} seconds")

                        val outputPath = "${resDir}${File.separator}${resName}"
                        // Extraction runs on a background thread instead of the download callback.
                        postOnBackGround {
                            extract(zipFileName, outputPath)
                        }
                    }

                    override fun onError(anError: ANError?) {
                        print("download error = ${anError?.message}")
                        isLoading = false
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
        } catch (e : Throwable) {
            // Both the zip and any partly extracted output are deleted, so the next initiate finds
            // no output and downloads again.
            val zipFile = File(zipFileName)
            zipFile.delete()
            val resFile = File(outputPath)
            resFile.deleteRecursively()
            print("compress zip error = ${e.message}")
        }finally {
            // This runs after both success and failure, so the listener is told in both cases.
            isLoading = false
            listener?.onUpdate(code)
        }
    }

    fun contain(name: String): Boolean {
        val path = "$resDir/$resName/$name"
        val file = File(path)
        return file.exists()
    }

    /**
     * Does nothing when the output already exists, and allows only one download while isLoading is
     * true.
     */
    fun initiate() {
        print("$resName initiate...")
        if (!check()) {
            if(!isLoading) {
                isLoading = true
                doJob()
            }else{
                print("it's doing job")
            }
        } else {
            print("no need to do job")
        }
    }

    fun path(name: String): String {
        return "$resDir/$resName/$name"
    }

    // Logging is disabled.
    private fun print(msg: String) {
    }

}
