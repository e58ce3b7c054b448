package com.tormeria.common.network.entity.health;

public class RiskStateModel {

}
