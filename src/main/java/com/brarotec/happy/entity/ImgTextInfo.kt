/*
 * Plain holder for a title, description, link, image URL and image resource id, defaulting to
 * empty strings and zero.
 */
package com.brarotec.happy.entity

class ImgTextInfo(
    var title : String = "",
    var desc : String = "",
    var url : String = "",
    var imgUrl : String = "",
    var imgResId : Int = 0
)
