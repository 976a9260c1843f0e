/*
 * Handles a fired alarm broadcast. It finds the stored record by the routineId extra and
 * reschedules repeating alarms first. It then vibrates and rings as the record says, and finally
 * opens MainActivity on that alarm. All alarm state lives in the records that AlarmScheduler
 * stores; the receiver keeps none of its own.
 */
package com.mybibi.my_bibi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.alarm.AlarmRecord;
import app.alarm.AlarmScheduler;

/**
 * Receives every alarm that AlarmScheduler sets (action com.mybibi.my_bibi.ALARM_FIRE).
 */
public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String routineId = intent.getStringExtra("routineId");
        AlarmRecord alarmRecord = AlarmScheduler.findAlarm(context, routineId);
        // A cancelled alarm whose broadcast was already on its way.
        if (alarmRecord == null) {
            return;
        }
        // The stored trigger has just passed, so computeTriggerTime picks the next listed day. A
        // one-time alarm stays stored as it is, for MainActivity to show.
        if (!alarmRecord.once) {
            // Rescheduling comes before anything else, so the next occurrence is already set even
            // if vibrating, ringing or starting the activity throws.
            AlarmScheduler.scheduleAlarm(context, alarmRecord);
        }
        if (alarmRecord.vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // A single 2000 ms pulse at the device's default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        if (!alarmRecord.silent) {
            // A stored sound path is parsed as a URI and used as given. With none, the system's
            // default alarm sound plays.
            Uri sound = alarmRecord.soundPath != null ? Uri.parse(alarmRecord.soundPath)
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            // Null where the sound can't be opened.
            Ringtone ringtone = RingtoneManager.getRingtone(context, sound);
            if (ringtone != null) {
                // Alarm usage makes the system treat this sound as an alarm, with alarm volume and
                // routing.
                ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
                ringtone.play();
            }
        }
        // The same extras and flags as setAlarm's show intent.
        Intent showIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context, which has no activity
        // task of its own.
        showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        showIntent.putExtra("routineId", routineId);
        showIntent.putExtra("alarm", true);
        context.startActivity(showIntent);
    }
}
