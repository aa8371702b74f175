// Smallest form: the Retrofit interface that app.di2's RingBackApi provider creates.
package com.njjlg.free.data.net

interface RingBackApi
