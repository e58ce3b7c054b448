package com.tormeria.common.base

/**
 * A result handed back asynchronously: code (0 = ok) and the data.
 */
abstract class BaseCallback<T> {
    abstract fun callback(code: Int, t: T)
}
