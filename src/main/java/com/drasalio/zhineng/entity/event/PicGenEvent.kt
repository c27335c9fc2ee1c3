/*
 * A plain holder for one read-only integer state, with no behaviour of its own.
 */
package com.drasalio.zhineng.entity.event

class PicGenEvent(
    val state:Int
)
