/*
 * Holds one storage location's path, mount state, removability, and total and available sizes.
 */
package ru.quavilio.texteditor.model

data class StorageBean(
    val path: String,
    val status: Status,
    val isRemovable: Boolean,
    val totalSize: Long,
    val availableSize: Long
) {
    enum class Status {
        UNMOUNTED, MOUNTED, UNKNOWN
    }
}
