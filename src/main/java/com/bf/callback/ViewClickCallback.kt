package com.bf.callback

typealias ViewClickCallback = com.frame.main.callback.ViewClickCallback
