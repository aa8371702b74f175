/*
 * Wraps a CommonAdapter and inserts a native ad row after every adInterval real rows, translating
 * positions both ways and forwarding view creation, binding and change events. enableAdFlow is
 * called on each lookup, so while it returns false the wrapper passes positions and counts
 * straight through. Ad rows use view type 3456 and are bound by loading the native placement into
 * their ATNativeAdView.
 */
package com.welsalia.modulecommon.base

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.nativead.api.ATNativeAdView
import logging.AppLogger

/**
 * 任意列表开启信息流广告的适配器
 * */
class AdFlowAdapter<T, VH : RecyclerView.ViewHolder>(
    private val adInterval: Int,
    private val realAdapter: CommonAdapter<T>,
    private val enableAdFlow: () -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Re-announces the real adapter's changes in merged positions so the RecyclerView stays in
        // step with the inserted ad rows.
        realAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onChanged() {
                super.onChanged()
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                notifyItemRangeChanged(toMergedPosition(positionStart), itemCount)
            }

            // Example with interval 3: inserting 2 rows at 4 into 4 rows maps the start to 5, and
            // the merged count goes from 5 to 8, so 3 items are announced.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // The merged count grows by the inserted rows and the ad slots they bring.
                notifyItemRangeInserted(toMergedPosition(positionStart), toMergedPosition(realAdapter.itemCount) - toMergedPosition(realAdapter.itemCount - itemCount))
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                notifyItemMoved(toMergedPosition(fromPosition), toMergedPosition(toPosition))
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                notifyItemRangeRemoved(toMergedPosition(positionStart), toMergedPosition(realAdapter.itemCount + itemCount) - toMergedPosition(realAdapter.itemCount))
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                notifyItemRangeChanged(toMergedPosition(positionStart), itemCount, payload)
            }
        })
    }

    private val placementId = "TOPON_NATIVE_PLACEMENT_ID"

    /**
     * With adInterval 3, real row 3 maps to 3 + 3 / 3 = 4, because merged 3 holds the first ad.
     */
    private fun toMergedPosition(realPosition: Int): Int {
        if (!enableAdFlow()) return realPosition
        return realPosition + realPosition / adInterval
    }

    /**
     * Inverse for content rows: merged 5 gives 5 - 5 / 4 = 4. Ad positions are screened out by
     * getItemViewType before this is used in binding.
     */
    private fun toRealPosition(mergedPosition: Int): Int {
        if (!enableAdFlow()) return mergedPosition
        return mergedPosition - mergedPosition / (adInterval + 1)
    }

    /**
     * Each full group of adInterval rows adds one ad: 6 real rows with interval 3 give 8, the last
     * being an ad.
     */
    override fun getItemCount(): Int {
        if (!enableAdFlow()) return realAdapter.itemCount

        val oldCount = realAdapter.itemCount
        return (oldCount + oldCount / adInterval).also {
            AppLogger.log("$this \t itemCount = $it")
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (!enableAdFlow()) return realAdapter.getItemViewType(position)

        // With interval 3, ads sit at merged 3, 7, 11, every (adInterval + 1)th row.
        return if ((position + 1) % (adInterval + 1) == 0 && position != 0) {
            3456
        } else {
            realAdapter.getItemViewType(toRealPosition(position))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        // Binding relies on the item view's tag already holding a NativeAdHelper and sizes the ad
        // to the view's current width.
        if (itemViewType == 3456) {
            (holder.itemView.tag as NativeAdHelper)
                .loadAd(
                    placementId,
                    holder.itemView as ATNativeAdView,
                    holder.itemView.width
                )
        } else {
            (realAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                .onBindViewHolder(holder, toRealPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3456 -> {
                AdFlowViewHolder(parent, ATNativeAdView(parent.context))
            }

            else -> {
                realAdapter.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
