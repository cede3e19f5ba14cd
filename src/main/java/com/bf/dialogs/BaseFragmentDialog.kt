package com.bf.dialogs

typealias BaseFragmentDialog<VB> = com.frame.main.dialog.BaseFragmentDialog<VB>
