// Smallest form: only a branch no caller can select (MultiActionClickListener case 2) names it.
package com.njjlg.free.data.bean.ring

class CollectRing(val title: String?)
