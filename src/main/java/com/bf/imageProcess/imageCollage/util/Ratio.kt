package com.bf.imageProcess.imageCollage.util

/** Width:height ratios a collage can take. */
class Ratio {
    enum class RATIO(val w: Int, val h: Int, val text: String) {
        RATIO_1_1(1, 1, "1:1"), RATIO_3_4(3, 4, "3:4"), RATIO_4_3(4, 3, "4:3"),
        RATIO_9_16(9, 16, "9:16"), RATIO_16_9(16, 9, "16:9")
    }
}
