// Stand-in for the datatransport library's CCT backend factory (Firebase/Play services, not on Maven Central): the type app/media/dispatch/MediaDispatcher loads by name.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
