/*
 * Keeps every alarm as one JSON array under key "alarms" in the "shamay_alarm_clock" preferences,
 * and registers each with AlarmManager. scheduleAlarm loads the list, drops any record with the
 * same routineId, computes the trigger time, saves the list and then sets the system alarm.
 * cancelAlarm cancels the system alarm and removes the record. Both work on the application
 * context. createAlarmIntent and setAlarm derive the PendingIntent request code from the routineId
 * hash in the same way, so one routine always maps to the same intents. A display rounded-corner
 * lookup and a notification action setting sit alongside.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

import com.mybibi.my_bibi.AlarmReceiver;
import com.mybibi.my_bibi.MainActivity;

import compat.RoundedCornerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lists.ListHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.NumberParsing;
import strings.TextHelpers;

public abstract class AlarmScheduler {
    /**
     * Cancelling needs an equal PendingIntent, so createAlarmIntent rebuilds it with the same
     * action, receiver and request code.
     */
    public static void cancelAlarm(Context context, String routineId) {
        Context applicationContext = context.getApplicationContext();
        ((AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE)).cancel(createAlarmIntent(applicationContext, routineId));
        // Every record with this id is dropped. An unknown id leaves the list unchanged, but the
        // list is still written back.
        List<AlarmRecord> alarms = loadAlarms(applicationContext);
        ArrayList<AlarmRecord> remaining = new ArrayList<>();
        for (AlarmRecord alarm : alarms) {
            if (!alarm.routineId.equals(routineId)) {
                remaining.add(alarm);
            }
        }
        saveAlarms(applicationContext, remaining);
    }

    public static PendingIntent createAlarmIntent(Context context, String routineId) {
        // Masking with 0x3fffffff gives 0 to 1073741823, which is always below 2000000000, so the
        // modulo leaves the value unchanged. For example, a hash of -1 becomes 1073741823.
        // Different ids can share a code.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.mybibi.my_bibi.ALARM_FIRE");
        intent.putExtra("routineId", routineId);
        // The request code is derived from the routine id, so every routine gets its own PendingIntent.
        return PendingIntent.getBroadcast(context, (routineId.hashCode() & 0x3fffffff) % 2000000000, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns the first match, or null. Because loadAlarms yields an empty list on unreadable
     * storage, corrupt data reads as not found.
     */
    public static AlarmRecord findAlarm(Context context, String routineId) {
        Context applicationContext = context.getApplicationContext();
        Iterator<AlarmRecord> iterator = loadAlarms(applicationContext).iterator();
        while (iterator.hasNext()) {
            AlarmRecord alarm = iterator.next();
            if (alarm.routineId.equals(routineId)) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Returns null below API 31 or when the display reports no corner; positions 0 to 3 pass
     * through, any other throws IllegalArgumentException.
     */
    public static RoundedCornerInfo getRoundedCorner(Display display, int corner) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RoundedCorner roundedCorner = display.getRoundedCorner(corner);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                int cornerPosition;
                // Platform positions map clockwise from the top left to 0 to 3.
                if (position == RoundedCorner.POSITION_TOP_LEFT) {
                    cornerPosition = 0;
                } else if (position == RoundedCorner.POSITION_TOP_RIGHT) {
                    cornerPosition = 1;
                } else if (position == RoundedCorner.POSITION_BOTTOM_RIGHT) {
                    cornerPosition = 2;
                } else if (position == RoundedCorner.POSITION_BOTTOM_LEFT) {
                    cornerPosition = 3;
                } else {
                    throw new IllegalArgumentException("Invalid position: " + position);
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new RoundedCornerInfo(cornerPosition, radius, center);
            }
        }
        return null;
    }

    /**
     * Any exception, such as malformed JSON, a missing routineId or a non-integer weekday,
     * discards the whole list and returns an empty one rather than a partial list. Missing fields
     * take defaults: title "Shamay Suchi", time "00:00", vibrate true, once and silent false,
     * triggerAtMillis 0.
     */
    public static List<AlarmRecord> loadAlarms(Context context) {
        String json = context.getSharedPreferences("shamay_alarm_clock", Context.MODE_PRIVATE).getString("alarms", "[]");
        try {
            JSONArray array = new JSONArray(json != null ? json : "[]");
            ArrayList<AlarmRecord> alarms = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);
                JSONArray weekdayArray = item.optJSONArray("weekdays");
                if (weekdayArray == null) {
                    weekdayArray = new JSONArray();
                }
                String routineId = item.getString("routineId");
                String title = item.optString("title", "Shamay Suchi");
                String time = item.optString("time", "00:00");
                ArrayList<Integer> weekdays = new ArrayList<>();
                int weekdayCount = weekdayArray.length();
                for (int j = 0; j < weekdayCount; j++) {
                    weekdays.add(weekdayArray.getInt(j));
                }
                // saveAlarms writes "" for a null path, so a blank value is turned back into null
                // here.
                String soundPath = item.optString("soundPath", "");
                if (TextHelpers.isBlank(soundPath)) {
                    soundPath = null;
                }
                alarms.add(new AlarmRecord(routineId, title, time, ListHelpers.readOnlyCopy(weekdays), item.optBoolean("once", false), item.optBoolean("vibrate", true), item.optBoolean("silent", false), item.optLong("triggerAtMillis", 0L), soundPath));
            }
            return ListHelpers.readOnlyCopy(alarms);
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Day 0 counts only while today's time is still ahead, so eight passes reach the same weekday
     * a week later. For example, on a Wednesday at 10:00 with time "09:00" and weekdays [3], today
     * is skipped, Thursday to Tuesday are not listed, and pass 7 returns next Wednesday at 09:00.
     */
    public static long nextWeekdayTrigger(String time, List weekdays) {
        if (weekdays.isEmpty()) {
            // An empty list stands for every day.
            weekdays = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        }
        Calendar now = Calendar.getInstance();
        Calendar calendar = parseTime(time);
        for (int i = 0; i < 8; i++) {
            if (calendar.after(now) || i > 0) {
                // Calendar counts Sunday as 1; weekdays use 1 = Monday ... 7 = Sunday.
                int weekday = calendar.get(Calendar.DAY_OF_WEEK);
                if (weekday == 1) {
                    weekday = 7;
                } else {
                    weekday--;
                }
                if (weekdays.contains(weekday)) {
                    return calendar.getTimeInMillis();
                }
            }
            // Adding a day rolls across year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Reached only when no listed number is 1 to 7. The loop has then added eight days, so
        // this returns the time nine days after today.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * A stored trigger more than one second ahead is kept. Otherwise a one-time alarm fires at its
     * time today or tomorrow, and a repeating one uses nextWeekdayTrigger. For example, a one-time
     * "07:30" alarm checked at 08:00 returns tomorrow at 07:30.
     */
    public static long computeTriggerTime(AlarmRecord alarmRecord) {
        long currentTimeMillis = System.currentTimeMillis();
        long triggerAtMillis = alarmRecord.triggerAtMillis;
        if (triggerAtMillis > 1000 + currentTimeMillis) {
            return triggerAtMillis;
        }
        if (alarmRecord.once) {
            Calendar calendar = parseTime(alarmRecord.time);
            // A time equal to now counts as passed and moves to tomorrow.
            if (!calendar.after(Calendar.getInstance())) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            return calendar.getTimeInMillis();
        }
        return nextWeekdayTrigger(alarmRecord.time, alarmRecord.weekdays);
    }

    /**
     * Replaces the stored list with exactly this one. apply commits to memory at once and writes
     * to disk in the background. A JSONException from building the array is rethrown unchecked.
     */
    public static void saveAlarms(Context context, ArrayList<AlarmRecord> list) {
        try {
            JSONArray array = new JSONArray();
            int size = list.size();
            int i = 0;
            while (i < size) {
                AlarmRecord alarmRecord = list.get(i);
                i++;
                JSONObject item = new JSONObject();
                item.put("routineId", alarmRecord.routineId);
                item.put("title", alarmRecord.title);
                item.put("time", alarmRecord.time);
                // Integer elements are written as plain JSON numbers, which loadAlarms reads back
                // with getInt.
                item.put("weekdays", new JSONArray(alarmRecord.weekdays));
                item.put("once", alarmRecord.once);
                item.put("vibrate", alarmRecord.vibrate);
                item.put("silent", alarmRecord.silent);
                item.put("triggerAtMillis", alarmRecord.triggerAtMillis);
                String soundPath = alarmRecord.soundPath;
                if (soundPath == null) {
                    soundPath = "";
                }
                item.put("soundPath", soundPath);
                array.put(item);
            }
            context.getSharedPreferences("shamay_alarm_clock", Context.MODE_PRIVATE).edit().putString("alarms", array.toString()).apply();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The list is saved before the system alarm is set. The new record goes at the end, and its
     * stored trigger time is what computeTriggerTime returns later while it is still ahead.
     */
    public static void scheduleAlarm(Context context, AlarmRecord alarmRecord) {
        Context applicationContext = context.getApplicationContext();
        List<AlarmRecord> alarms = loadAlarms(applicationContext);
        ArrayList<AlarmRecord> remaining = new ArrayList<>();
        for (AlarmRecord alarm : alarms) {
            if (!alarm.routineId.equals(alarmRecord.routineId)) {
                remaining.add(alarm);
            }
        }
        AlarmRecord scheduled = AlarmRecord.withTriggerAt(alarmRecord, computeTriggerTime(alarmRecord));
        remaining.add(scheduled);
        saveAlarms(applicationContext, remaining);
        setAlarm(applicationContext, scheduled);
    }

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        // Lets the action run without the user unlocking the device first.
        builder.setAuthenticationRequired(false);
    }

    /**
     * Uses the record's triggerAtMillis as given and does not recompute it.
     */
    public static void setAlarm(Context context, AlarmRecord alarmRecord) {
        AlarmManager manager = Objects.requireNonNull((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        String routineId = alarmRecord.routineId;
        PendingIntent alarmIntent = createAlarmIntent(context, routineId);
        // Same formula as createAlarmIntent. The activity and broadcast intents target different
        // components, so the shared code does not make them collide.
        int requestCode = (routineId.hashCode() & 0x3fffffff) % 2000000000;
        Intent showIntent = new Intent(context, MainActivity.class);
        // A new task is needed to start an activity from a non-activity context.
        showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        showIntent.putExtra("routineId", routineId);
        showIntent.putExtra("alarm", true);
        // The system alarm-clock UI uses this intent to open MainActivity for the routine.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent.
        PendingIntent showPendingIntent = PendingIntent.getActivity(context, requestCode, showIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerAtMillis = alarmRecord.triggerAtMillis;
        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(triggerAtMillis, showPendingIntent);
        // Without the exact alarm permission, fall back to an inexact alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager.canScheduleExactAlarms()) {
            // A wall-clock time that wakes the device.
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
            return;
        }
        // An alarm-clock alarm is exact and visible to the user as the next alarm.
        manager.setAlarmClock(info, alarmIntent);
    }

    /**
     * Returns today's date at the given hour and minute with seconds cleared. For example, "7"
     * gives 07:00 and "7:5" gives 07:05. The default Calendar is lenient, so "25:00" rolls to
     * 01:00 tomorrow.
     */
    public static Calendar parseTime(String time) {
        List<String> parts = TextHelpers.split(time, new String[]{":"});
        Calendar calendar = Calendar.getInstance();
        String hourText = parts.size() > 0 ? parts.get(0) : null;
        Integer hour;
        int hourValue;
        if (hourText != null && (hour = NumberParsing.toIntOrNull(hourText)) != null) {
            hourValue = hour;
        } else {
            hourValue = 0;
        }
        calendar.set(Calendar.HOUR_OF_DAY, hourValue);
        String minuteText = 1 < parts.size() ? parts.get(1) : null;
        Integer minute;
        int minuteValue;
        if (minuteText != null && (minute = NumberParsing.toIntOrNull(minuteText)) != null) {
            minuteValue = minute;
        } else {
            minuteValue = 0;
        }
        calendar.set(Calendar.MINUTE, minuteValue);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to a type variable is erased and so is never checked. The declared return type
        // lets callers write "throw rethrow(t)".
        throw (T) th;
    }
}
