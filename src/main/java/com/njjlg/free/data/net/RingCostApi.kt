// Smallest form: the Retrofit interface that com.njjlg.free.di's RingCostApi provider creates.
package com.njjlg.free.data.net

interface RingCostApi
