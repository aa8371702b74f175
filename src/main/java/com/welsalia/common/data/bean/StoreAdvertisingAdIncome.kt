package com.welsalia.common.data.bean

/**
 * The income of one ad show, sent to /store-advertising/app/ad_income/collect. tag names the
 * screen that was open when it was made (set while that screen lives, see setCurrentTag).
 */
data class StoreAdvertisingAdIncome(
    val ecpm: Float,
    val tag: String? = currentTag
) {
    companion object {
        private var currentTag: String? = null

        @JvmStatic
        fun setCurrentTag(tag: String) {
            currentTag = tag
        }

        @JvmStatic
        fun clearCurrentTag() {
            currentTag = null
        }
    }
}
