package com.tormeria.common.temp

/**
 * A message a view model sends to its screen through defUI.msgEvent; BaseActivity and
 * BaseFragment hand it to handleEvent.
 */
class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var obj: Any? = null
)
