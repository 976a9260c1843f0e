/*
 * Shows alarms as plain text in one TextView built in code, with no layout. onCreate and
 * onNewIntent both pass through show, which reads the intent's extras each time. A repeated alarm
 * therefore refreshes the same screen.
 */
package com.mybibi.my_bibi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.alarm.AlarmRecord;
import app.alarm.AlarmScheduler;

/**
 * The start. Opened by a firing alarm ("alarm" = true) it shows that alarm; opened otherwise, the
 * stored alarms, one line each.
 */
public class MainActivity extends Activity {

    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);
        show(getIntent());
    }

    /**
     * The show intent is single-top, so an alarm that fires while this activity is on top arrives
     * here instead of in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so later reads don't see the
        // launch intent.
        setIntent(intent);
        show(intent);
    }

    private void show(Intent intent) {
        StringBuilder sb = new StringBuilder();
        if (intent.getBooleanExtra("alarm", false)) {
            AlarmRecord alarmRecord = AlarmScheduler.findAlarm(this, intent.getStringExtra("routineId"));
            // The record may be gone, for instance cancelled after it fired; the view then shows
            // empty text.
            if (alarmRecord != null) {
                sb.append(alarmRecord.title).append(' ').append(alarmRecord.time);
            }
        } else {
            for (AlarmRecord alarmRecord : AlarmScheduler.loadAlarms(this)) {
                sb.append(alarmRecord.title).append(' ').append(alarmRecord.time).append('\n');
            }
        }
        // setText replaces all shown text, so a new intent never adds to the previous display.
        textView.setText(sb);
    }
}
