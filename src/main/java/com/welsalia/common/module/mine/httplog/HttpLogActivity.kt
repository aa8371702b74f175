/*
 * Shows stored HTTP logs in a sticky-section list. Each log becomes one section that uses the same
 * HttpLog as its header, which shows the request, and as its single item, which shows the
 * response. onInit adds a clear button to the top bar and attaches the adapter. loadLogs then
 * reads the JSON log file on the lifecycle scope, parses it with Moshi, replaces the sections and
 * posts a scroll action. Clicks are handled by separate listener classes that receive this
 * activity or the adapter.
 */
package com.welsalia.common.module.mine.httplog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.R
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.common.databinding.ActivityHttpLogBinding
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import display.DeviceUtils
import kotlinx.coroutines.launch
import okio.buffer
import okio.source
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import org.koin.core.context.GlobalContext
import repository.AppRepository

class HttpLogActivity : BaseActivity<ActivityHttpLogBinding>() {
    /**
     * Header and item types are both HttpLog because each section reuses one log object for both
     * roles.
     */
    val adapter = object : QMUIDefaultStickySectionAdapter<HttpLog, HttpLog>() {
        // Shared by header and item binding; milliseconds keep requests made within the same
        // second distinguishable.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

        override fun onBindSectionHeader(
            holder: QMUIStickySectionAdapter.ViewHolder,
            position: Int,
            section: QMUISection<HttpLog, HttpLog>,
        ) {
            // reqTime goes straight into SimpleDateFormat.format, so it must be a Date or Number.
            holder.itemView.findViewById<TextView>(android.R.id.text1)
                .text = dateFormat.format(section.header.reqTime)
            // Folded sections are white and expanded ones light grey, which makes the open entry
            // stand out.
            holder.itemView.setBackgroundColor(
                if (section.isFold) Color.WHITE
                else 0xFFEEEEEE.toInt()
            )
            val requestView = holder.itemView.findViewById<TextView>(android.R.id.text2)
            requestView.text = section.header.request
            // Tapping the request text passes this adapter, the header's adapter position and 0 to
            // AdapterItemClickListener.
            requestView.setOnClickListener(AdapterItemClickListener(this, position, 0))
            holder.itemView.findViewById<TextView>(android.R.id.copy)
                .setOnClickListener(
                    HttpLogActionClickListener(0, section, this@HttpLogActivity)
                )
        }

        override fun onBindSectionItem(
            holder: QMUIStickySectionAdapter.ViewHolder,
            adapterPosition: Int,
            section: QMUISection<HttpLog, HttpLog>,
            position: Int,
        ) {
            // Items show the time and body of the response for the log at this in-section
            // position.
            holder.itemView.findViewById<TextView>(android.R.id.text1)
                .text = dateFormat.format(section.getItemAt(position).responseTime)
            holder.itemView.findViewById<TextView>(android.R.id.text2)
                .apply {
                    text = section.getItemAt(position).response
                }
            holder.itemView.findViewById<TextView>(android.R.id.copy)
                .apply {
                    // Copy is enabled only when the header log has a response. Header and item are
                    // the same object, so this matches the response shown.
                    isEnabled = section.header.response != null
                    setOnClickListener(
                        CopyResponseClickListener(section, this@HttpLogActivity)
                    )
                }
        }

        // Headers and items inflate the same two-line layout. Only the horizontal padding differs,
        // 8dp here and 16dp for items, so items appear indented under their header.
        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): QMUIStickySectionAdapter.ViewHolder {
            val view = layoutInflater.inflate(
                R.layout.simple_expandable_list_item_2, parent, false
            )

            view.updatePadding(
                left = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 8),
                right = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 8)
            )

            return QMUIStickySectionAdapter.ViewHolder(view)
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): QMUIStickySectionAdapter.ViewHolder {
            val view = layoutInflater.inflate(
                R.layout.simple_expandable_list_item_2, parent, false
            )

            view.updatePadding(
                left = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 16),
                right = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 16)
            )

            return QMUIStickySectionAdapter.ViewHolder(view)
        }
    }

    /**
     * The top bar is optional; without it there is no clear button, but the list still loads.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        topBar?.apply {
            setTitle("网络请求日志")
            // The generated id only has to be unique, since the click goes to HttpLogClickListener
            // type 0, which deletes the log file and reloads.
            addRightTextButton("清除", View.generateViewId())
                .apply {
                    setTextColor(0xFF333333.toInt())
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 8)
                    // Reassigning the modified params makes the view apply the 8dp end margin.
                    this.layoutParams = layoutParams
                    setOnClickListener(
                        HttpLogClickListener(this@HttpLogActivity, 0)
                    )
                }
        }
        // The list is wired up before loadLogs so that data loaded later lands in an attached
        // adapter.
        binding.sticky.layoutManager = LinearLayoutManager(this)
        binding.sticky.adapter = adapter
        loadLogs()
    }

    /**
     * Can be called repeatedly, as the clear button does, to re-read the file and replace every
     * section.
     */
    fun loadLogs() {
        val jsonAdapter = GlobalContext.get().get<Moshi>().adapter<List<HttpLog>>(
            Types.newParameterizedType(List::class.java, HttpLog::class.java)
        )
        lifecycleScope.launch {
            // A missing file, a parse error or a null JSON result all yield an empty list. Other
            // I/O exceptions are not caught here.
            val logs = try {
                AppRepository.logFile.source().buffer().use {
                    try {
                        jsonAdapter.fromJson(it)?.toMutableList() ?: mutableListOf()
                    } catch (e: Exception) {
                        mutableListOf()
                    }
                }
            } catch (e: FileNotFoundException) {
                mutableListOf<HttpLog>()
            }
            // The third argument true makes every section start folded, so only request headers
            // show until one is expanded.
            val list = logs.map { log ->
                QMUISection(log, listOf(log), true, false, false, false)
            }

            // 用新的分组替换当前数据并刷新
            adapter.setData(list)
            // Posted so it runs after the new data has been handed to the adapter; it receives 1,
            // this activity and the new section list.
            binding.sticky.post(ScrollToFirstSection(1, this@HttpLogActivity, list))
        }
    }
}
