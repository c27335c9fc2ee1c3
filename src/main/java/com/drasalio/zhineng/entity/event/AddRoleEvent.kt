package com.drasalio.zhineng.entity.event

/**
 * Posted when a role was added; id is the role's openai_role_id.
 */
class AddRoleEvent(
    val id: Int
)
