// Smallest form: com.njjlg.free.di.AppModules.dataModule keeps one of these as a single.
package com.njjlg.free.data.net

class NetCache
