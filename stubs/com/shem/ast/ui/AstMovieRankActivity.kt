// Smallest compiling form of another app's screen: only a branch no caller can select
// (DispatchClickListener's last branch) names this class.
package com.shem.ast.ui

import androidx.appcompat.app.AppCompatActivity

class AstMovieRankActivity : AppCompatActivity()
