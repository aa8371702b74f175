/*
 * Declares a CommonAdapter over any item type whose layout lookup returns 0.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class ListAdapter1 protected constructor() : CommonAdapter<Any>() {

    override fun getLayoutResId(position: Int): Int = 0
}
