/*
 * Maps each login method to an integer platform code: providers use 1–6, and account and one-key
 * login use 21 and 22.
 */
package com.tormeria.da.module.login

enum class LoginEnum(val platform: Int) {
    WECHAT(1), //微信
    QQ(2),//QQ
    FACEBOOK(3),
    WEIBO(4),
    GOOGLE(5),
    TWITTER(6),
    ACCOUNT_PASSWORD(21),
    ONE_KEY(22)
}
