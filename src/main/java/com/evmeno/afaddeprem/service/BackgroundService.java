package com.evmeno.afaddeprem.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class BackgroundService extends BroadcastReceiver
{
    private Context context;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        // From Android O a foreground service does the location check; older versions queue
        // periodic WorkManager work with LocationWorker instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Intent serviceIntent = new Intent(context.getApplicationContext(), Foreground.class);
            ContextCompat.startForegroundService(context, serviceIntent);
        }
        else{
            // 15 minutes is the shortest repeat interval WorkManager accepts for periodic work.
            PeriodicWorkRequest workerRequest = new PeriodicWorkRequest.Builder(LocationWorker.class, 15, TimeUnit.MINUTES).build();
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.enqueueUniquePeriodicWork("LocationWorker", ExistingPeriodicWorkPolicy.KEEP, workerRequest);
        }
    }
}
