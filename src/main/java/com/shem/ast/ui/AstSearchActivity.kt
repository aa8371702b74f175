package com.shem.ast.ui

import androidx.fragment.app.Fragment

/**
 * Named by a FragmentClickListener branch that no caller selects (another app's search page,
 * treated there as a fragment); only the form that compiles.
 */
abstract class AstSearchActivity : Fragment()
