package com.bf.viewModel

/**
 * View model of the config page: its modules requested and listed as the found tab does.
 */
class ActivityConfigViewModel : FragmentFoundViewModel()
