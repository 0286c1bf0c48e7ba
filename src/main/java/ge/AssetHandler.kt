/*
 * Each handler carries only the Context it was created with; the three subclasses add nothing of
 * their own beyond their type.
 */
package ge

import android.content.Context

/**
 * The handler of one image source type for the image plugin; the app registers one per type in
 * [xe.AssetHandlerRegistry].
 */
open class AssetHandler(val context: Context)

class NetworkAssetHandler(context: Context) : AssetHandler(context)

class NativeAssetHandler(context: Context) : AssetHandler(context)

class FileAssetHandler(context: Context) : AssetHandler(context)
