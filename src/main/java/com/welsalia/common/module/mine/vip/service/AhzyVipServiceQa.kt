package com.welsalia.common.module.mine.vip.service

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable question-and-answer record with a category and an optional drawable string, so it can
 * travel in a Bundle.
 */
@Parcelize
data class AhzyVipServiceQa(
    val category: String,
    val question: String,
    val answer: String,
    val drawable: String?
) : Parcelable
