// Smallest form: the Retrofit interface that app.di2's RingApi provider creates.
package com.njjlg.free.data.net

interface RingApi
