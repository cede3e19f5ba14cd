package com.frame.main.bean

typealias ResultData<T> = com.bf.bean.ResultData<T>
