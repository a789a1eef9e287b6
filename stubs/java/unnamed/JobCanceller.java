/* Stands for WorkManager's SystemJobScheduler job helpers (not served): the app's pending JobScheduler jobs. */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.ArrayList;

public final class JobCanceller {
    public static final String tag = "WM-SystemJobScheduler";

    private JobCanceller() {
    }

    /** The jobs this app has pending, or null when the scheduler cannot say. */
    public static ArrayList<JobInfo> listJobs(Context context, JobScheduler jobScheduler) {
        if (jobScheduler == null) {
            return null;
        }
        ArrayList<JobInfo> jobs = new ArrayList<>();
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            if (job.getService() == null || context.getPackageName().equals(job.getService().getPackageName())) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    public static void cancelJob(JobScheduler jobScheduler, int id) {
        jobScheduler.cancel(id);
    }
}
