/*
 * Supplies the fixed frame options, each pairing an id with two drawable resources.
 */
package com.drasalio.zhineng.entity

import com.drasalio.zhineng.R

data class PicFrameBean(var id: Int, var itemBg: Int, var itemBgP: Int) {
    companion object {
        /**
         * Returns a fresh list per call, so mutation stays local; ids run 4 down to 0, so index
         * differs from id (index 0 holds id 4).
         */
        fun getList(): MutableList<PicFrameBean> {
            val list = arrayListOf<PicFrameBean>()
            list.add(PicFrameBean(4, R.drawable.ic_frame_9_16, R.drawable.ic_frame_9_16_p))
            list.add(PicFrameBean(3, R.drawable.ic_frame_16_9, R.drawable.ic_frame_16_9_p))
            list.add(PicFrameBean(2, R.drawable.ic_frame_1_1, R.drawable.ic_frame_1_1_p))
            list.add(PicFrameBean(1, R.drawable.ic_frame_3_4, R.drawable.ic_frame_3_4_p))
            list.add(PicFrameBean(0, R.drawable.ic_frame_4_3, R.drawable.ic_frame_4_3_p))
            return list
        }
    }
}
