/*
 * Declares a CommonAdapter over items of any type, overriding its layout lookup.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class PageAdapter2 protected constructor() : CommonAdapter<Any>() {

    override fun getLayoutResId(position: Int): Int = null!!
}
