// Smallest form: the Retrofit interface that com.njjlg.free.di's DownloadApi provider creates.
package com.njjlg.free.data.net

interface DownloadApi
