package com.frame.main

/** Base of the per-screen option holders. */
open class BaseConfig
