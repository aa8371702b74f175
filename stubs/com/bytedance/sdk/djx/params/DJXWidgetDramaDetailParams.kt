// Stand-in for the drama content SDK's DJXWidgetDramaDetailParams: where a drama detail page was
// entered from.
package com.bytedance.sdk.djx.params

class DJXWidgetDramaDetailParams {
    enum class DJXDramaEnterFrom {
        DRAMA_CARD
    }
}
