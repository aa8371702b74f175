// Replacement for EasyAdapter's ViewHolder: a RecyclerView holder over one item view.
package com.lxj.easyadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView)
