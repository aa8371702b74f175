/*
 * A predicate that matches an event op when its eventType equals the configured one and its
 * opValue equals expectedOpValue; a null expectedOpValue never matches anything.
 */
package com.welsalia.advertising

import com.welsalia.common.data.bean.StoreAdvertisingEventOp

/**
 * 事件类型+操作值过滤器
 */

class EventOpFilter(
    private val eventType: String,
    private val expectedOpValue: Any?
) : (StoreAdvertisingEventOp) -> Boolean {
    override fun invoke(op: StoreAdvertisingEventOp): Boolean {
        return op.eventType == eventType
                && expectedOpValue != null
                && op.opValue == expectedOpValue
    }
}
