// Smallest compiling form of another app's screen: only a branch no caller can select
// (ActionClickListener type 1) names this class.
package com.njjlg.free.module.home

import androidx.appcompat.app.AppCompatActivity

class VestRankDetailNewActivity : AppCompatActivity()
