package com.drasalio.zhineng.entity

import cn.jiguang.imui.commons.models.IUser

/**
 * The author of a chat message: id, shown name and avatar address.
 */
class DefaultUser(
    private val id: String,
    val displayName: String,
    val avatar: String
) : IUser {

    override fun getId(): String {
        return id
    }
}
