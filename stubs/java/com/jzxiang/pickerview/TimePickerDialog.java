// Stand-in for TimePickerDialog (com.jzxiang.pickerview): a dialog with year and month wheels (NumberPickers,
// ten years back to ten ahead, starting at the current month); "确定" hands the first millisecond of the chosen
// month to the callback.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String title = "";
    private final Calendar chosen = Calendar.getInstance();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker year = new NumberPicker(getContext());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        year.setMinValue(thisYear - 10);
        year.setMaxValue(thisYear + 10);
        year.setValue(chosen.get(Calendar.YEAR));
        final NumberPicker month = new NumberPicker(getContext());
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(chosen.get(Calendar.MONTH) + 1);
        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(year, params);
        wheels.addView(month, new LinearLayout.LayoutParams(params));
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    chosen.clear();
                    chosen.set(year.getValue(), month.getValue() - 1, 1, 0, 0, 0);
                    if (callBack != null) {
                        callBack.onDateSet(TimePickerDialog.this, chosen.getTimeInMillis());
                    }
                })
                .create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /**
         * The type is ignored and the dialog always shows year and month wheels, whereas the
         * library shows the wheels that the type names.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * The colour and text-size setters below are ignored here, whereas the library applies
         * them to its wheels and title.
         */
        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
