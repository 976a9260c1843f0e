/*
 * Holds one stored alarm as a value with nine final fields, and the scheduler reads, writes and
 * reschedules these records. withTriggerAt builds a copy that differs only in the trigger time.
 * equals and hashCode use all nine fields. weekdays and soundPath go through Objects.equals in
 * equals, so two null values match.
 */
package app.alarm;

import java.util.List;
import java.util.Objects;

public final class AlarmRecord {

    public final String routineId;
    public final String title;
    /**
     * Hour and minute text such as "07:30". The scheduler parses it with parseTime, where a
     * missing or non-numeric part counts as 0.
     */
    public final String time;
    /**
     * Day numbers as the scheduler reads them: 1 = Monday through 7 = Sunday. An empty list means
     * every day.
     */
    public final List weekdays;
    public final boolean once;
    public final boolean vibrate;
    public final boolean silent;
    /**
     * Epoch milliseconds of the next firing. It is 0 when the stored record had none.
     */
    public final long triggerAtMillis;

    /**
     * Path of the alarm sound, or {@code null} when none was stored.
     */
    public final String soundPath;

    public AlarmRecord(String routineId, String title, String time, List weekdays, boolean once, boolean vibrate, boolean silent, long triggerAtMillis, String soundPath) {
        this.routineId = routineId;
        this.title = title;
        this.time = time;
        this.weekdays = weekdays;
        this.once = once;
        this.vibrate = vibrate;
        this.silent = silent;
        this.triggerAtMillis = triggerAtMillis;
        this.soundPath = soundPath;
    }

    /**
     * scheduleAlarm uses this copy to store the computed trigger time without changing the
     * caller's record.
     */
    public static AlarmRecord withTriggerAt(AlarmRecord alarmRecord, long triggerAtMillis) {
        return new AlarmRecord(alarmRecord.routineId, alarmRecord.title, alarmRecord.time, alarmRecord.weekdays, alarmRecord.once, alarmRecord.vibrate, alarmRecord.silent, triggerAtMillis, alarmRecord.soundPath);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmRecord)) {
            return false;
        }
        AlarmRecord alarmRecord = (AlarmRecord) obj;
        return this.routineId.equals(alarmRecord.routineId) && this.title.equals(alarmRecord.title) && this.time.equals(alarmRecord.time) && Objects.equals(this.weekdays, alarmRecord.weekdays) && this.once == alarmRecord.once && this.vibrate == alarmRecord.vibrate && this.silent == alarmRecord.silent && this.triggerAtMillis == alarmRecord.triggerAtMillis && Objects.equals(this.soundPath, alarmRecord.soundPath);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the eight fields before soundPath, in declaration
        // order, so equal records give equal hashes.
        int partial = (Long.hashCode(this.triggerAtMillis) + ((Boolean.hashCode(this.silent) + ((Boolean.hashCode(this.vibrate) + ((Boolean.hashCode(this.once) + ((this.weekdays.hashCode() + ((this.time.hashCode() + ((this.title.hashCode() + (this.routineId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
        // A null soundPath adds 0, matching the null-tolerant comparison in equals.
        return partial + (this.soundPath == null ? 0 : this.soundPath.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlarmRecord(routineId=");
        sb.append(this.routineId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", weekdays=");
        sb.append(this.weekdays);
        sb.append(", once=");
        sb.append(this.once);
        sb.append(", vibrate=");
        sb.append(this.vibrate);
        sb.append(", silent=");
        sb.append(this.silent);
        sb.append(", triggerAtMillis=");
        sb.append(this.triggerAtMillis);
        sb.append(", soundPath=");
        sb.append(this.soundPath);
        sb.append(")");
        return sb.toString();
    }
}
