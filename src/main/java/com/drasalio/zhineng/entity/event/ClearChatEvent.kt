package com.drasalio.zhineng.entity.event

/**
 * Posted when a chat's history was cleared; key is the chat's key (the MyRoleBean id as text).
 */
class ClearChatEvent(
    val key: String
)
