/*
 * Pairs a required title with a required integer named rawId.
 */
package com.brarotec.happy.entity

class VideoInfo(var title:String,var rawId:Int) {
}
