/*
 * A title and image path stored as a LitePal database record through LitePalSupport.
 */
package com.brarotec.happy.entity

import org.litepal.crud.LitePalSupport

class MyProduct(var title: String = "",var imgPath:String = ""): LitePalSupport()
