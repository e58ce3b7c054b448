package com.tormeria.da.dafit.mine

/**
 * 问题反馈
 */
class FeedBackActivity
