// Stand-in for Xiaomi push SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package com.xiaomi.push.service;

/** The push service (the type only). */
public class PushService {
}
