/*
 * Shows a date picker preset to the constructor's date. On confirm it passes the chosen date to
 * the listener as yyyy-MM-dd text and closes; cancel closes with no callback. The listener must be
 * set before the confirm button is pressed.
 */
package com.welsavel.qsm.app.core.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.welsavel.qsm.wise.seller.R;

import java.util.Locale;

/**
 * 日期选择对话框，确定后以 yyyy-MM-dd 格式回传所选日期
 */
public class DateTimePickerDialog extends Dialog {
    private final int year;
    private final int month;
    private final int day;
    private OnDateTimeSetListener onDateTimeSetListener;

    /**
     * 选择日期后的回调
     */
    public interface OnDateTimeSetListener {
        void onDateTimeSet(String dateText);
    }

    /**
     * @param month 月份，从0开始
     */
    public DateTimePickerDialog(Context context, int year, int month, int day) {
        super(context);
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_time_picker);
        DatePicker datePicker = findViewById(R.id.date_picker);
        // The month is zero-based here, as in DatePicker: month 0 shows January.
        datePicker.updateDate(year, month, day);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // getMonth is zero-based, hence the +1. Locale.US keeps ASCII digits, and the padding
            // prints month index 0 and day 7 as 01 and 07.
            onDateTimeSetListener.onDateTimeSet(String.format(Locale.US, "%04d-%02d-%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            dismiss();
        });
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }
}
