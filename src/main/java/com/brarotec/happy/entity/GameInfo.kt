/*
 * Describes a game by image path, name and tag, prefixing the image path with a fixed media host.
 */
package com.brarotec.happy.entity

class GameInfo(
    var imgUrl:String = "",
    var name:String = "",
    var tag:String = ""
) {

    fun getRealImgUrl():String{
        return "http://media.example/" + imgUrl
    }
}
