// Stand-in for Firebase datatransport's job scheduler service (com.google.android.datatransport, not on Maven
// Central): the members app/task/TaskRunner uses; its static a was renamed by the shrinker.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
