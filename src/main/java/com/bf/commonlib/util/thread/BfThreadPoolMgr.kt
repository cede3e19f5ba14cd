package com.bf.commonlib.util.thread

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object BfThreadPoolMgr {

    private val pool = Executors.newScheduledThreadPool(4)

    fun runOnBackGround(delay: Long, block: () -> Unit) {
        pool.schedule(block, delay, TimeUnit.MILLISECONDS)
    }
}
