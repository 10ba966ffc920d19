package com.brarotec.happy.entity

import java.io.Serializable

/**
 * One article of the bundled database.
 */
class DataModel(
    var title: String = "",
    var img: String = "",
    var miaoshu: String = "",
    var content: String = ""
) : Serializable
