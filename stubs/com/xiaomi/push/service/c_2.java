// Stand-in for the Xiaomi push SDK's job service (renamed by the shrinker; no registry serves the SDK): the members app/worker/WorkerHandler uses (those of android.app.job.JobService).
package com.xiaomi.push.service;

import android.app.job.JobService;

public abstract class c_2 extends JobService {
}
