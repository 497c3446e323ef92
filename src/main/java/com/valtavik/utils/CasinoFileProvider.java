package com.valtavik.utils;

import androidx.core.content.FileProvider;

/**
 * The casino plugin's own FileProvider (authority "<package>.ImageCacheProvider", paths in
 * res/xml/casino_image_cache_paths.xml): it hands the camera app a content uri for the photo
 * chooser's cache file. A subclass so that it can stand in the manifest beside the app's own.
 */
public class CasinoFileProvider extends FileProvider {
}
