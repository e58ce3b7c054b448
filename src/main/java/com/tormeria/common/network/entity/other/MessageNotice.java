package com.tormeria.common.network.entity.other;

public class MessageNotice {

}
