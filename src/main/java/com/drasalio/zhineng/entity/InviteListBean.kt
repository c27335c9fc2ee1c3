package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 *     @desc   : 邀请列表
 */
data class InviteListBean (
  @SerializedName("base_reward")
  var baseReward: Int = 0,
  @SerializedName("extra_reward")
  var extraReward: Int = 0,
  @SerializedName("invite_number")
  var inviteNumber: Int = 0,
  @SerializedName("limit")
  var limit: Int = 0,
  @SerializedName("list")
  var list: List<InviteItemBean> = listOf(),
  @SerializedName("page")
  var page: Int = 0,
  @SerializedName("pages")
  var pages: Int = 0,
  @SerializedName("total")
  var total: Int = 0
)
