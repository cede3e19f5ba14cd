/*
 * Tracks which templates and features the user has unlocked. Per-template unlocks live in a
 * persisted map under "unlockFunctionSign". unlockTemplate stores a timestamp under a key derived
 * from the Ops, and both isUnlockTemplate overloads derive the same key and check only that it
 * exists. Daily unlocks use a separate preferences file with today's date in each key, so they
 * lapse when the date changes.
 */
package com.bf.utils

import android.content.Context
import android.content.SharedPreferences
import com.bf.MhCameraApp
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.ext.read
import com.bf.ext.write
import com.bf.vip.VIPMgr
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object ResUnlockUtil {

    /**
     * Review mode or VIP unlocks everything. Examples of the key: actionCode 1 with age 60 looks
     * up "old_60", and actionPath "2" with age 20 looks up "youth_20". Anything else looks up the
     * original image's URI name.
     */
    fun isUnlockTemplate(
        ops: Ops?
    ): Boolean {
        // 常驻判断审核开关
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip) return true

        var unlockList = MhCameraApp.application.read(
            "unlockFunctionSign", HashMap<String, String>(), Context.MODE_PRIVATE
        )
        // The let block yields Unit, so the elvis return fires only when ops is null.
        ops?.let { data ->
            val configHandle = ConfigHandle(data)
            // The old branch is tested first, so an Ops with actionCode 2 but actionPath "1"
            // counts as old.
            when {
                data.ops_property?.actionCode == 1
                        || configHandle.actionPath == 1.toString() -> {
                    if (unlockList["old_${data.ops_property?.age}"] != null) {
                        return true
                    }
                }

                data.ops_property?.actionCode == 2 ||
                        configHandle.actionPath == 2.toString() -> {
                    if (unlockList["youth_${data.ops_property?.age}"] != null) {
                        return true
                    }
                }

                else -> {
                    if (unlockList[FileUtil.getUriName(data.ops_property?.originalImage)] != null) {
                        return true
                    }
                }
            }
        } ?: return false
        return false
    }

    /**
     * Does the same check against a caller-supplied map such as unlockMapTable, so several
     * templates can share one read. A null map means locked unless the review or VIP check already
     * passed.
     */
    fun isUnlockTemplate(
        ops: Ops?, map: HashMap<String, String>?
    ): Boolean {
        // 常驻判断审核开关
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip) return true

        map?:return false

        ops?.let { data ->
            val configHandle = ConfigHandle(data)
            when {
                data.ops_property?.actionCode == 1
                        || configHandle.actionPath == 1.toString() -> {
                    if (map["old_${data.ops_property?.age}"] != null) {
                        return true
                    }
                }

                data.ops_property?.actionCode == 2 ||
                        configHandle.actionPath == 2.toString() -> {
                    if (map["youth_${data.ops_property?.age}"] != null) {
                        return true
                    }
                }

                else -> {
                    if (map[FileUtil.getUriName(data.ops_property?.originalImage)] != null) {
                        return true
                    }
                }
            }
        } ?: return false
        return false
    }

    /**
     * Reads the map first so earlier entries survive the write-back. Old and youth keys are
     * skipped when age is -1, but the image-name key has no such guard.
     */
    fun unlockTemplate(ops: Ops?) {
        ops?.let { data ->
            val configHandle = ConfigHandle(data)
            var unlockList = MhCameraApp.application.read(
                "unlockFunctionSign", HashMap<String, String>(), Context.MODE_PRIVATE
            )
            when {
                data.ops_property?.actionCode == 1 ||
                        configHandle.actionPath == 1.toString() -> {
                    if (data.ops_property?.age != -1) {
                        unlockList["old_${data.ops_property?.age}"] =
                            System.currentTimeMillis().toString()
                    }
                }

                data.ops_property?.actionCode == 2 ||
                        configHandle.actionPath == 2.toString() -> {
                    if (data.ops_property?.age != -1) {
                        unlockList["youth_${data.ops_property?.age}"] =
                            System.currentTimeMillis().toString()
                    }
                }

                else -> {
                    unlockList[FileUtil.getUriName(data.ops_property?.originalImage)] =
                        System.currentTimeMillis().toString()
                }
            }
            MhCameraApp.application.write("unlockFunctionSign", unlockList)
        }
    }

    val unlockMapTable: HashMap<String, String> get() {
        val unlockList = MhCameraApp.application.read(
            "unlockFunctionSign",
            HashMap<String, String>(),
            Context.MODE_PRIVATE
        )
        return unlockList
    }

    /**
     * JvmName renames the accessors so they don't clash on the JVM with the explicit functions
     * below. The flag lives only in memory.
     */
    @get:JvmName("isUnlockMegeValue") @set:JvmName("setUnlockMegeValue") var isUnlockMege = false
    fun isUnlockMege() = isUnlockMege
    fun setUnlockMege(value: Boolean) { isUnlockMege = value }

    private var unlockMattingCateId = -10
    fun getUnlockMattingCateId() = unlockMattingCateId
    fun setUnlockMattingCateId(value: Int) { unlockMattingCateId = value }

    private fun getSp(): SharedPreferences =
        MhCameraApp.application.getSharedPreferences("app_func_res", Context.MODE_PRIVATE)

    private fun getTodayFormatStr(): String =
        SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))

    /**
     * Example: type 3 gives "func[3]unlocked[<today as yyyy-MM-dd>]". The key changes at local
     * midnight, so yesterday's flag no longer matches.
     */
    private fun generateKey(type: Int): String = "func[$type]unlocked[${getTodayFormatStr()}]"

    fun isUnlockedToday(type: Int): Boolean {
        return getSp().getBoolean(generateKey(type), false)
    }


    /**
     * apply() writes to disk asynchronously but updates the in-memory preferences at once.
     */
    fun setTodayUnlocked(type: Int) {
        getSp().edit().putBoolean(generateKey(type), true).apply()
    }
}
