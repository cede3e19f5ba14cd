package com.bf.viewModel

/**
 * View model of the pre-life upload screen: only the reward video before the result.
 */
class PreLifeUploadViewModel : BaseConfigViewMode()
