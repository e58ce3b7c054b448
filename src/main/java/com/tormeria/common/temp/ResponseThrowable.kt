package com.tormeria.common.temp

/**
 * A failed request as the view models see it: the server's or ExceptionHandle's code and a
 * message to show.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) :
    Exception(errMsg, cause)
