// Smallest form: the Retrofit interface that app.di2's RingCostApi provider creates.
package com.njjlg.free.data.net

interface RingCostApi
