// Smallest form: the Retrofit interface that app.di2's DownloadApi provider creates.
package com.njjlg.free.data.net

interface DownloadApi
