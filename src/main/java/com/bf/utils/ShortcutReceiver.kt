package com.bf.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bf.commonlib.util.preference.BfSp

/** Told when the app's widget was pinned; records it under ShortcutUtils.KEY_SHORTCUT_ADD. */
class ShortcutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        BfSp.putBool(ShortcutUtils.KEY_SHORTCUT_ADD, true)
    }
}
