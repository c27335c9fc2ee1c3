package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 *     @desc   :我的-个人信息
 */
data class MinePersonBean(
  @SerializedName("invite_number")
  var inviteNumber: Int? = 0,
  @SerializedName("my_collect_number")
  var myCollectNumber: Int? = 0,
  @SerializedName("paint_count_number")
  var paintCountNumber: Int? = 0
)
