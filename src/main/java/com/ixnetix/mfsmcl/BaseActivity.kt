package com.ixnetix.mfsmcl

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's own screens. */
open class BaseActivity : AppCompatActivity()
