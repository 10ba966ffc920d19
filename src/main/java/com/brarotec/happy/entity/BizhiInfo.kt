/*
 * Holds a relative path and prefixes it with a fixed media host to build an image URL.
 */
package com.brarotec.happy.entity

class BizhiInfo(var path: String = "") {

    fun getRealImgUrl(): String {
        return "http://media.example/" + path
    }
}
