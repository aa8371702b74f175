// Smallest form: the Retrofit interface that com.njjlg.free.di's RingApi provider creates.
package com.njjlg.free.data.net

interface RingApi
