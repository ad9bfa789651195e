// Stand-in for Xiaomi push internals (renamed by the shrinker), which no registry serves under these
// names: an entry of the job heap that f/io/SampleQueue orders, whether it was cancelled (a) and
// its time (b).
package com.xiaomi.push.service;

public class x0_2 {

    public boolean a;

    public long b;
}
