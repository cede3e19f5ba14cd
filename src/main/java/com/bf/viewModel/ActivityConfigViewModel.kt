package com.bf.viewModel

/**
 * View model of the config page: its modules requested and listed through the base.
 */
class ActivityConfigViewModel : BaseConfigViewMode()
