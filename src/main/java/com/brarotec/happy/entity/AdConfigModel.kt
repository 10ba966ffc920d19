package com.brarotec.happy.entity

/**
 * The config server's answer: code 200 carries the ad ids and amounts in obj.
 */
class AdConfigModel(
    var code: Int = 0,
    var obj: Map<String, String>? = null,
    var closeAd: Int = 0,
    var vacation: Int = 0
)
