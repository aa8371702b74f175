// Smallest form: the Retrofit interface that app.di2's VideoApi provider creates.
package com.njjlg.free.data.net

interface VideoApi
