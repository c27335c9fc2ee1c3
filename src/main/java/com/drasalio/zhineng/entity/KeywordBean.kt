package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 *     @desc   :关键词搜索
 */
data class KeywordBean constructor(
  val id: Int = 0,
  @SerializedName("title")
  val keyword: String,//关键词
  val createTime: Long = System.currentTimeMillis()
) {

  override fun toString(): String {
    return "KeywordBean(id=$id, keyword=$keyword, createTime=$createTime)"
  }

  /**
   * Beans with the same keyword are equal whatever their id or createTime, so a repeated search
   * matches the earlier entry.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other is KeywordBean && other.keyword == keyword
  }

  // Equality is by keyword only, so the hash must be too
  override fun hashCode(): Int {
    return keyword.hashCode()
  }
}
