// A stand-in for Android-PickerView 3.x's TimePickerView, not that library: what showDate uses, on DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder b;

    private TimePickerView(Builder b) {
        this.b = b;
    }

    public void show() {
        Calendar c = b.date != null ? b.date : Calendar.getInstance();
        DatePickerDialog d = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int day) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(y, m, day);
                b.listener.onTimeSelect(picked.getTime(), view);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (b.start != null) d.getDatePicker().setMinDate(b.start.getTimeInMillis());
        if (b.end != null) d.getDatePicker().setMaxDate(b.end.getTimeInMillis());
        d.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, d);
        d.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, d);
        d.setCanceledOnTouchOutside(b.outSideCancelable);
        d.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消", submitText = "确定";
        private boolean outSideCancelable = true;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The flags are ignored: this stub always shows a year-month-day DatePickerDialog, while
         * the library shows the wheels the flags select.
         */
        public Builder setType(boolean[] type) { return this; }
        public Builder setCancelText(String s) { cancelText = s; return this; }
        public Builder setSubmitText(String s) { submitText = s; return this; }
        /**
         * Sizes, colors and the center-label flag are ignored here, unlike the library, which
         * applies them.
         */
        public Builder setContentSize(int size) { return this; }
        public Builder setTitleSize(int size) { return this; }
        public Builder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }
        public Builder setSubmitColor(int color) { return this; }
        public Builder setCancelColor(int color) { return this; }
        public Builder setDate(Calendar c) { date = c; return this; }
        public Builder setRangDate(Calendar s, Calendar e) { start = s; end = e; return this; }
        public Builder isCenterLabel(boolean b) { return this; }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
