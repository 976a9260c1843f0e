/*
 * Runs the alarm app under Robolectric. An alarm is scheduled through AlarmScheduler, its stored
 * record is backdated, its PendingIntent is sent, and the main looper is idled so AlarmReceiver
 * handles it. The tests then check the stored and re-armed trigger times, the vibration, the
 * ringtone player and the activity started. Other tests open MainActivity with an alarm intent or
 * from the launcher and read the text it shows.
 */
package com.mybibi.my_bibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.alarm.AlarmRecord;
import app.alarm.AlarmScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app as the manifest joins it: a scheduled alarm fires into AlarmReceiver, which opens
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The create listener adds every MediaPlayer made during a test, so the tests can see whether
     * a ringtone player exists and what state it reached.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpSound() {
        // ShadowMediaPlayer rejects data sources it has no info for, so the default alarm ringtone
        // is registered with a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
    }

    private static AlarmRecord record(String routineId, String title, boolean once, boolean vibrate, boolean silent) {
        // 00:00 has always passed today, so the alarm is set for tomorrow.
        return new AlarmRecord(routineId, title, "00:00", Collections.emptyList(), once, vibrate, silent, 0, null);
    }

    /**
     * Schedules the alarm, lets its time pass and fires it; returns what AlarmReceiver started.
     */
    private Intent fire(AlarmRecord alarmRecord) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Scheduling arms AlarmManager and stores the record; the stored copy is then replaced
        // with one timed a minute ago, so the receiver sees a trigger time that has passed.
        AlarmScheduler.scheduleAlarm(context, alarmRecord);
        AlarmRecord passed = AlarmRecord.withTriggerAt(alarmRecord, System.currentTimeMillis() - 60000);
        AlarmScheduler.saveAlarms(context, new ArrayList<>(Collections.singletonList(passed)));
        try {
            // getNextScheduledAlarm takes the alarm off the shadow's list, so any alarm that peek
            // finds later was set by the receiver; sending the PendingIntent delivers the
            // broadcast without waiting for its time.
            shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        } catch (Exception e) {
            // A failed send fails the test instead of being ignored.
            throw new AssertionError(e);
        }
        // The broadcast is delivered on the main looper; idling it runs AlarmReceiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context).getNextStartedActivity();
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /**
     * The flags must be exactly NEW_TASK and SINGLE_TOP, with nothing else set.
     */
    private static void assertOpensTheAlarm(Intent started, String routineId) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(routineId, started.getStringExtra("routineId"));
        assertTrue(started.getBooleanExtra("alarm", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
    }

    @Test
    public void aRepeatingAlarmFiresRingsVibratesIsArmedAgainAndOpensMainActivity() {
        // A repeating alarm that vibrates and is not silent.
        Intent started = fire(record("daily", "Wake", false, true, false));

        // The expected re-arm time is parseTime's result for 00:00 moved one day on; both the
        // stored record and the alarm held by AlarmManager must carry it.
        Calendar tomorrow = AlarmScheduler.parseTime("00:00");
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(tomorrow.getTimeInMillis(), AlarmScheduler.findAlarm(context, "daily").triggerAtMillis);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(tomorrow.getTimeInMillis(), shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
        assertTrue(vibrating());
        // Setting the alarm stream makes the ringtone build its player again: the last one plays.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(AudioAttributes.USAGE_ALARM, player.getAudioAttributes().getUsage());
        assertOpensTheAlarm(started, "daily");
    }

    @Test
    public void aSilentOneTimeAlarmStaysStoredAndQuiet() {
        // Once and silent: the record keeps the past time set in fire, nothing is re-armed, no
        // player is made and nothing vibrates, yet MainActivity still opens.
        Intent started = fire(record("once", "Nap", true, false, true));

        assertTrue(AlarmScheduler.findAlarm(context, "once").triggerAtMillis < System.currentTimeMillis());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        assertFalse(vibrating());
        assertTrue(players.isEmpty());
        assertOpensTheAlarm(started, "once");
    }

    /**
     * The first child of MainActivity's content view is a TextView, and its text is what the tests
     * compare.
     */
    private static String shown(MainActivity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * Carries the same extras the receiver sets, so MainActivity opens as it does when an alarm
     * fires.
     */
    private Intent showIntent(String routineId) {
        return new Intent(context, MainActivity.class).putExtra("routineId", routineId).putExtra("alarm", true);
    }

    @Test
    public void mainActivityShowsTheFiredAlarm() {
        AlarmScheduler.scheduleAlarm(context, record("daily", "Wake", false, true, false));
        // With the alarm extras, only that alarm is shown, as title, a space, then time.
        assertEquals("Wake 00:00", shown(Robolectric.buildActivity(MainActivity.class, showIntent("daily")).setup().get()));
    }

    @Test
    public void mainActivityFromTheLauncherListsTheStoredAlarmsUntilOneFires() {
        AlarmScheduler.scheduleAlarm(context, record("daily", "Wake", false, true, false));
        AlarmScheduler.scheduleAlarm(context, record("once", "Nap", true, false, true));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Opened from the launcher, each stored alarm is shown as title and time on its own line,
        // in the order the alarms were scheduled.
        assertEquals("Wake 00:00\nNap 00:00\n", shown(controller.get()));

        // The show intent is single-top: on top already, the activity gets it as a new intent.
        assertEquals("Nap 00:00", shown(controller.newIntent(showIntent("once")).get()));
    }
}
