// Stand-in for TimePickerDialog (com.jzxiang.pickerview): told the chosen time when the picker is confirmed.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
