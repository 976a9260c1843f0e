/*
 * Robolectric tests of AlarmScheduler: storing records, scheduling through AlarmManager, computing
 * trigger times, and its display-corner and notification helpers. Before each test the default
 * zone is set so local time is near noon, which makes "11:00" past and "13:00" ahead today; it is
 * restored after. Scheduling is checked through the shadow AlarmManager and the pending intent it
 * holds. Storage is checked by reading back, or by writing JSON straight into the preferences
 * AlarmScheduler reads.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.RoundedCorner;

import com.mybibi.my_bibi.AlarmReceiver;

import compat.RoundedCornerInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private static final long HOUR = 3600000L;

    private final Application context = RuntimeEnvironment.getApplication();
    private TimeZone savedZone;

    /**
     * A zone whose local time is now about noon, so "11:00" has passed today and "13:00" has not.
     */
    @Before
    public void setNoon() {
        savedZone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // The offset that moves now to 12:00. At 03:30 UTC it is 12h minus 3.5h, 510 minutes,
        // giving GMT+08:30; at 20:00 UTC it is -480, giving GMT-08:00. Dividing by 60000 drops the
        // leftover seconds, so local time is within a minute of noon.
        long offsetMinutes = (12 * HOUR - now % (24 * HOUR)) / 60000;
        // Hours and minutes come from the absolute value and the sign is written separately, so
        // -90 becomes GMT-01:30.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+",
                Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    private static AlarmRecord record(String routineId, String time, List weekdays, boolean once, long triggerAtMillis) {
        // Only the id, time, weekdays, once flag and trigger vary between tests; the title and the
        // other arguments are fixed.
        return new AlarmRecord(routineId, "Wake", time, weekdays, once, true, false, triggerAtMillis, null);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * A fired alarm reaches onReceive only if the operation is a broadcast with this action, aimed
     * explicitly at AlarmReceiver.
     */
    private static void assertFiresAlarmReceiver(ShadowAlarmManager.ScheduledAlarm alarm) {
        ShadowPendingIntent pending = shadowOf(alarm.operation);
        Intent intent = pending.getSavedIntent();
        assertTrue(pending.isBroadcast());
        assertEquals("com.mybibi.my_bibi.ALARM_FIRE", intent.getAction());
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void scheduleStoresOneRecordPerIdAndSetsTheAlarmThatCancelRemoves() {
        // With exact alarms permitted, the alarm is expected as an alarm clock that carries its
        // trigger time.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmScheduler.scheduleAlarm(context, record("r1", "13:00", Collections.emptyList(), false, 0));
        // Scheduling the same routineId twice must replace, not add: one record and one alarm
        // remain.
        AlarmScheduler.scheduleAlarm(context, record("r1", "13:00", Collections.emptyList(), false, 0));

        List<AlarmRecord> alarms = AlarmScheduler.loadAlarms(context);
        assertEquals(1, alarms.size());
        long trigger = alarms.get(0).triggerAtMillis;
        // The stored trigger 0 lies in the past, so the time is computed. 13:00 is still ahead at
        // noon, so it is today's 13:00.
        assertEquals(AlarmScheduler.parseTime("13:00").getTimeInMillis(), trigger);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager()).peekNextScheduledAlarm();
        assertEquals(1, shadowOf(alarmManager()).getScheduledAlarms().size());
        // The alarm clock's trigger must equal the one stored in the record.
        assertEquals(trigger, alarm.getAlarmClockInfo().getTriggerTime());
        assertFiresAlarmReceiver(alarm);

        // Cancelling must remove the stored record and the pending alarm together.
        AlarmScheduler.cancelAlarm(context, "r1");
        assertTrue(AlarmScheduler.loadAlarms(context).isEmpty());
        assertNull(AlarmScheduler.findAlarm(context, "r1"));
        assertTrue(shadowOf(alarmManager()).getScheduledAlarms().isEmpty());
    }

    @Test
    public void withoutTheExactAlarmRightTheAlarmIsInexact() {
        // Without the exact-alarm right there is no clock info, but the alarm still wakes the
        // device while idle.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        AlarmScheduler.scheduleAlarm(context, record("r2", "13:00", Collections.emptyList(), true, 0));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager()).peekNextScheduledAlarm();
        assertNull(alarm.getAlarmClockInfo());
        assertTrue(alarm.isAllowWhileIdle());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertFiresAlarmReceiver(alarm);
        // The record is stored even though only an inexact alarm was set.
        assertNotNull(AlarmScheduler.findAlarm(context, "r2"));
    }

    @Test
    public void loadAlarmsTakesDefaultsAndReadsAMalformedStoreAsEmpty() {
        // Writes the stored JSON directly: only routineId is given, plus a soundPath of spaces
        // alone.
        context.getSharedPreferences("shamay_alarm_clock", 0).edit()
                .putString("alarms", "[{\"routineId\":\"r3\",\"soundPath\":\"  \"}]").commit();
        AlarmRecord alarmRecord = AlarmScheduler.findAlarm(context, "r3");
        // Every missing key takes its default, and the whitespace-only soundPath becomes null.
        assertEquals(new AlarmRecord("r3", "Shamay Suchi", "00:00", Collections.emptyList(), false, true, false, 0, null), alarmRecord);

        context.getSharedPreferences("shamay_alarm_clock", 0).edit()
                .putString("alarms", "[{\"routineId\":\"r3\"},{\"title\":\"no id\"}]").commit();
        assertTrue(AlarmScheduler.loadAlarms(context).isEmpty());
    }

    @Test
    public void parseTimeTreatsMissingAndNonNumericPartsAsZero() {
        // In "7:xx" the hour parses as 7 and the non-numeric minute becomes 0; the empty string
        // gives 00:00.
        Calendar calendar = AlarmScheduler.parseTime("7:xx");
        assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, calendar.get(Calendar.MINUTE));
        assertEquals(0, AlarmScheduler.parseTime("").get(Calendar.HOUR_OF_DAY));
        assertEquals(30, AlarmScheduler.parseTime("7:30").get(Calendar.MINUTE));
    }

    @Test
    public void nextWeekdayTriggerChoosesTheDay() {
        Calendar today = Calendar.getInstance();
        // Converts Calendar's Sunday-first numbering to the Monday-first 1 to 7 that the scheduler
        // takes: Monday, 2, becomes 1 and Sunday, 1, becomes 7.
        int weekday = today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : today.get(Calendar.DAY_OF_WEEK) - 1;
        List onlyToday = Arrays.asList(weekday);

        // Today while its time is ahead, next week once it has passed.
        assertEquals(AlarmScheduler.parseTime("13:00").getTimeInMillis(), AlarmScheduler.nextWeekdayTrigger("13:00", onlyToday));
        // The expected value is today's 11:00 from parseTime plus seven calendar days.
        Calendar nextWeek = AlarmScheduler.parseTime("11:00");
        nextWeek.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals(nextWeek.getTimeInMillis(), AlarmScheduler.nextWeekdayTrigger("11:00", onlyToday));

        // 7 is Sunday.
        Calendar sunday = Calendar.getInstance();
        sunday.setTimeInMillis(AlarmScheduler.nextWeekdayTrigger("11:00", Arrays.asList(7)));
        assertEquals(Calendar.SUNDAY, sunday.get(Calendar.DAY_OF_WEEK));
        // Whatever today is, the next Sunday 11:00 is after now and at most a week away. On a
        // Sunday, 11:00 has already passed, so it is exactly seven days ahead.
        long ahead = sunday.getTimeInMillis() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 7 * 24 * HOUR);
    }

    @Test
    public void computeTriggerTimeKeepsAFutureTriggerAndMovesAPastOneTimeAlarmToTomorrow() {
        long ahead = System.currentTimeMillis() + HOUR;
        // A trigger still in the future is returned unchanged, even though it does not fall at
        // 11:00.
        assertEquals(ahead, AlarmScheduler.computeTriggerTime(record("r4", "11:00", Collections.emptyList(), true, ahead)));

        Calendar tomorrow = AlarmScheduler.parseTime("11:00");
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // A one-time alarm whose trigger has passed moves to the next 11:00, which is tomorrow
        // because 11:00 has passed today.
        assertEquals(tomorrow.getTimeInMillis(), AlarmScheduler.computeTriggerTime(record("r4", "11:00", Collections.emptyList(), true, 0)));
    }

    @Test
    public void getRoundedCornerPassesKnownPositionsAndFailsOnOthers() {
        // A mocked display where only top right has a corner; every other position gets Mockito's
        // default, null.
        Display display = mock(Display.class);
        when(display.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)).thenReturn(new RoundedCorner(RoundedCorner.POSITION_TOP_RIGHT, 24, 300, 24));
        RoundedCornerInfo info = AlarmScheduler.getRoundedCorner(display, RoundedCorner.POSITION_TOP_RIGHT);
        // POSITION_TOP_RIGHT maps to 1 in RoundedCornerInfo's 0 to 3 order, and the radius, 24, is
        // carried over.
        assertEquals(1, info.position);
        assertEquals(24, info.radius);
        assertEquals(300, info.center.x);
        // A position with no corner gives null rather than an exception.
        assertNull(AlarmScheduler.getRoundedCorner(display, RoundedCorner.POSITION_BOTTOM_LEFT));

        RoundedCorner unknown = mock(RoundedCorner.class);
        // A corner that reports position 9, outside 0 to 3, must be rejected with exactly the
        // message checked below.
        when(unknown.getPosition()).thenReturn(9);
        when(display.getRoundedCorner(9)).thenReturn(unknown);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AlarmScheduler.getRoundedCorner(display, 9));
        assertEquals("Invalid position: 9", e.getMessage());
    }

    @Test
    public void setAuthenticationNotRequiredClearsTheFlag() {
        // Starts with authentication required, so the assertion shows the helper clearing it
        // rather than a default.
        Notification.Action.Builder builder = new Notification.Action.Builder(null, "Stop", null).setAuthenticationRequired(true);
        AlarmScheduler.setAuthenticationNotRequired(builder);
        assertFalse(builder.build().isAuthenticationRequired());
    }
}
