package com.tormeria.common.network.entity.friend;

public class MemberMangerResponse {

}
