// Smallest form: app.di2.AppModules.dataModule keeps one of these as a single.
package com.njjlg.free.data.net

class NetConfig
