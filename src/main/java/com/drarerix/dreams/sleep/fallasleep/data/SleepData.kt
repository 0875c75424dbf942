/*
 * Holds an item's title and resource IDs; Serializable for Java serialization.
 */
package com.drarerix.dreams.sleep.fallasleep.data

import java.io.Serializable

data class SleepData(
    val title: String,
    val rawId: Int,
    val imageId: Int,
    val imageThumpId: Int,
    val headId: Int
) :Serializable
