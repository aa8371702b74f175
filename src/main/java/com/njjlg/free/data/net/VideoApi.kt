// Smallest form: the Retrofit interface that com.njjlg.free.di's VideoApi provider creates.
package com.njjlg.free.data.net

interface VideoApi
