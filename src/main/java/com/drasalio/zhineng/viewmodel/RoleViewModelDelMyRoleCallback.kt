/*
 * Ignores the response value, runs the given function, then passes the captured role to
 * viewModel.delMyRoleNative.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyRoleBean

class RoleViewModelDelMyRoleCallback(
    private val function: () -> Unit,
    private val viewModel: RoleViewModel,
    private val myRoleBean: MyRoleBean
) :
    (Any?) -> Unit {

    override fun invoke(o: Any?) {
        function()
        viewModel.delMyRoleNative(myRoleBean)
    }

}
