/*
 * Treats a Media with no uri as a resource item, whatever its ref holds.
 */
@file:JvmName("IMediaCollectionProviderKt")

package drug.vokrug.media

fun IMediaCollectionProvider.Media.isResource(): Boolean = this.uri == null
