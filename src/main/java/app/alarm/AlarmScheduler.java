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

import lists.ListHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.NumberParsing;
import strings.TextHelpers;

public abstract class AlarmScheduler {
    /**
     * Cancels the system alarm through the same request code and intent, then removes every stored
     * record with this id.
     */
    public static void cancelAlarm(Context context, String routineId) {
        Context applicationContext = context.getApplicationContext();
        Object systemService = applicationContext.getSystemService("alarm");
        ((AlarmManager) systemService).cancel(createAlarmIntent(applicationContext, routineId));
        List alarms = loadAlarms(applicationContext);
        ArrayList remaining = new ArrayList();
        for (Object obj : alarms) {
            if (!((AlarmRecord) obj).routineId.equals(routineId)) {
                remaining.add(obj);
            }
        }
        saveAlarms(applicationContext, remaining);
    }

    /**
     * Cancel and reschedule match this PendingIntent by action, component and request code; extras
     * don't count in matching.
     */
    public static PendingIntent createAlarmIntent(Context context, String routineId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.mybibi.my_bibi.ALARM_FIRE");
        intent.putExtra("routineId", routineId);
        // The request code is derived from the routine id, so every routine gets its own PendingIntent.
        return PendingIntent.getBroadcast(context, (routineId.hashCode() & 0x3fffffff) % 2000000000, intent,
                201326592);
    }

    public static AlarmRecord findAlarm(Context context, String routineId) {
        Context applicationContext = context.getApplicationContext();
        Iterator iterator = loadAlarms(applicationContext).iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((AlarmRecord) obj).routineId.equals(routineId)) {
                return (AlarmRecord) obj;
            }
        }
        return null;
    }

    /**
     * Returns null below API 31 or when the display reports no corner; positions 0 to 3 pass
     * through, any other throws IllegalArgumentException.
     */
    public static RoundedCornerInfo getRoundedCorner(Display display, int corner) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(corner);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                int cornerPosition;
                if (position == 0) {
                    cornerPosition = 0;
                } else if (position == 1) {
                    cornerPosition = 1;
                } else if (position == 2) {
                    cornerPosition = 2;
                } else if (position == 3) {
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
     * Any failure, such as malformed JSON or a missing routineId, yields an empty list for all
     * alarms, not only the bad entry.
     */
    public static List loadAlarms(Context context) {
        String string = context.getSharedPreferences("shamay_alarm_clock", 0).getString("alarms", "[]");
        try {
            JSONArray jSONArray = new JSONArray(string != null ? string : "[]");
            ArrayList alarms = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                JSONArray optJSONArray = jSONObject.optJSONArray("weekdays");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                String routineId = jSONObject.getString("routineId");
                String title = jSONObject.optString("title", "Shamay Suchi");
                String time = jSONObject.optString("time", "00:00");
                ArrayList weekdays = new ArrayList();
                int weekdayCount = optJSONArray.length();
                for (int j = 0; j < weekdayCount; j++) {
                    weekdays.add(Integer.valueOf(optJSONArray.getInt(j)));
                }
                // saveAlarms writes a null path as "", so blank reads back as null.
                String soundPath = jSONObject.optString("soundPath", "");
                if (TextHelpers.isBlank(soundPath)) {
                    soundPath = null;
                }
                alarms.add(new AlarmRecord(routineId, title, time, ListHelpers.readOnlyCopy(weekdays), jSONObject.optBoolean("once", false), jSONObject.optBoolean("vibrate", true), jSONObject.optBoolean("silent", false), jSONObject.optLong("triggerAtMillis", 0L), soundPath));
            }
            return ListHelpers.readOnlyCopy(alarms);
        } catch (Exception e) {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Returns the first time at or after now on a listed day. Example: Wednesday 10:00, "07:00",
     * weekdays [1] skips today as past and returns Monday 07:00.
     */
    public static long nextWeekdayTrigger(String time, List weekdays) {
        if (weekdays.isEmpty()) {
            weekdays = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        }
        Calendar now = Calendar.getInstance();
        Calendar calendar = parseTime(time);
        // Eight passes cover today plus seven days, so any day 1..7 is found; with no such day the
        // result lands nine days ahead.
        for (int i = 0; i < 8; i++) {
            // Today counts only while its time is still ahead.
            if (calendar.after(now) || i > 0) {
                // Calendar counts Sunday as 1; weekdays use 1 = Monday ... 7 = Sunday.
                int weekday = calendar.get(7);
                if (weekday == 1) {
                    weekday = 7;
                } else {
                    weekday--;
                }
                if (weekdays.contains(weekday)) {
                    return calendar.getTimeInMillis();
                }
            }
            // Field 6 is DAY_OF_YEAR; add rolls across year ends.
            calendar.add(6, 1);
        }
        calendar.add(6, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Keeps a stored trigger more than one second ahead; otherwise a one-time alarm fires today at
     * its time, or tomorrow once that has passed.
     */
    public static long computeTriggerTime(AlarmRecord alarmRecord) {
        long currentTimeMillis = System.currentTimeMillis();
        long triggerAtMillis = alarmRecord.triggerAtMillis;
        if (triggerAtMillis > 1000 + currentTimeMillis) {
            return triggerAtMillis;
        }
        boolean once = alarmRecord.once;
        String time = alarmRecord.time;
        if (once) {
            Calendar calendar = parseTime(time);
            if (!calendar.after(Calendar.getInstance())) {
                calendar.add(6, 1);
            }
            return calendar.getTimeInMillis();
        }
        return nextWeekdayTrigger(time, alarmRecord.weekdays);
    }

    /**
     * Replaces the whole stored array; any exception, checked JSONException included, is rethrown
     * unchanged.
     */
    public static void saveAlarms(Context context, ArrayList list) {
        try {
            JSONArray jSONArray = new JSONArray();
            int size = list.size();
            int i = 0;
            while (i < size) {
                AlarmRecord alarmRecord = (AlarmRecord) list.get(i);
                i++;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("routineId", alarmRecord.routineId);
                jSONObject.put("title", alarmRecord.title);
                jSONObject.put("time", alarmRecord.time);
                jSONObject.put("weekdays", new JSONArray(alarmRecord.weekdays));
                jSONObject.put("once", alarmRecord.once);
                jSONObject.put("vibrate", alarmRecord.vibrate);
                jSONObject.put("silent", alarmRecord.silent);
                jSONObject.put("triggerAtMillis", alarmRecord.triggerAtMillis);
                String str = alarmRecord.soundPath;
                if (str == null) {
                    str = "";
                }
                jSONObject.put("soundPath", str);
                jSONArray.put(jSONObject);
            }
            // apply writes to disk in the background, but later reads in this process already see
            // the new value.
            context.getSharedPreferences("shamay_alarm_clock", 0).edit().putString("alarms", jSONArray.toString()).apply();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Drops any record with the same id first, so each id is stored once, and saves before setting
     * the system alarm.
     */
    public static void scheduleAlarm(Context context, AlarmRecord alarmRecord) {
        Context applicationContext = context.getApplicationContext();
        List alarms = loadAlarms(applicationContext);
        ArrayList arrayList = new ArrayList();
        for (Object obj : alarms) {
            if (!((AlarmRecord) obj).routineId.equals(alarmRecord.routineId)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        // The stored copy carries the computed time, so a reload keeps it while it is still in the
        // future.
        AlarmRecord scheduled = AlarmRecord.withTriggerAt(alarmRecord, computeTriggerTime(alarmRecord));
        arrayList2.add(scheduled);
        saveAlarms(applicationContext, arrayList2);
        setAlarm(applicationContext, scheduled);
    }

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static void setAlarm(Context context, AlarmRecord alarmRecord) {
        Object systemService = context.getSystemService("alarm");
        // Throws NullPointerException here when no alarm service is returned.
        systemService.getClass();
        AlarmManager manager = (AlarmManager) systemService;
        String routineId = alarmRecord.routineId;
        PendingIntent alarmIntent = createAlarmIntent(context, routineId);
        // Same code as the broadcast; the differing component keeps the two PendingIntents apart.
        int requestCode = (routineId.hashCode() & 0x3fffffff) % 2000000000;
        Intent showIntent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP, needed to start an activity from a
        // non-activity context.
        showIntent.setFlags(805306368);
        showIntent.putExtra("routineId", routineId);
        showIntent.putExtra("alarm", true);
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, showIntent, 201326592);
        long triggerAtMillis = alarmRecord.triggerAtMillis;
        AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(triggerAtMillis, activity);
        // Without the exact alarm permission, fall back to an inexact alarm.
        if (Build.VERSION.SDK_INT >= 31 && !manager.canScheduleExactAlarms()) {
            // Type 0 is RTC_WAKEUP, a wall-clock time that wakes the device.
            manager.setAndAllowWhileIdle(0, triggerAtMillis, alarmIntent);
            return;
        }
        manager.setAlarmClock(info, alarmIntent);
    }

    /**
     * Parses "H:mm" into today's date; missing or non-numeric parts become 0, and seconds and
     * milliseconds are zeroed. "7:30" gives 07:30:00.000 today.
     */
    public static Calendar parseTime(String time) {
        List parts = TextHelpers.split(time, new String[]{":"});
        Calendar instance = Calendar.getInstance();
        String hourText = (String) (parts.size() > 0 ? parts.get(0) : null);
        Integer hour;
        int hourValue;
        if (hourText != null && (hour = NumberParsing.toIntOrNull(hourText)) != null) {
            hourValue = hour;
        } else {
            hourValue = 0;
        }
        // Calendar is lenient by default, so "25:00" rolls to 01:00 tomorrow.
        instance.set(11, hourValue);
        String minuteText = (String) (1 < parts.size() ? parts.get(1) : null);
        Integer minute;
        int minuteValue;
        if (minuteText != null && (minute = NumberParsing.toIntOrNull(minuteText)) != null) {
            minuteValue = minute;
        } else {
            minuteValue = 0;
        }
        instance.set(12, minuteValue);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
