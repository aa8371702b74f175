// Smallest form: the Retrofit interface that com.njjlg.free.di's RingBackApi provider creates.
package com.njjlg.free.data.net

interface RingBackApi
