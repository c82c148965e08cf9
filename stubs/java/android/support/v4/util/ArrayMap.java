package android.support.v4.util;

/**
 * Link shim only, not a library class: the served play-services-base 8.4.0 (GoogleApiClient, used
 * by the legacy screens' app-indexing calls) builds its API maps from the support library's
 * ArrayMap. The app is AndroidX only, so this is AndroidX's ArrayMap under the old name.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
