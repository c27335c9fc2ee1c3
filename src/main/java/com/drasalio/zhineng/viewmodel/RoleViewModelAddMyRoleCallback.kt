/*
 * Handles a finished add-role request: onSuccess always runs first, then a non-null returned bean
 * goes to viewModel.addMyRoleNative, and a null bean skips that step.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyRoleBean

class RoleViewModelAddMyRoleCallback(
    private val onSuccess: () -> Unit,
    private val viewModel: RoleViewModel
) :
    (MyRoleBean?) -> Unit {

    override fun invoke(bean: MyRoleBean?) {
        onSuccess()
        bean?.apply {
            viewModel.addMyRoleNative(bean)
        }
    }

}
