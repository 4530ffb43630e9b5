/*
 * Title bar built from R.layout.title_bar, holding a back control that finishes the host Activity
 * and a title that callers set.
 */
package com.welsavel.qsm.app.core.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsavel.qsm.wise.seller.R;

/**
 * 页面标题栏：返回按钮及标题
 */
public class TitleBarView extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        backView = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.tv_title);
        backView.setOnClickListener(v -> {
            // The back control closes something only when the view's context is an Activity; with
            // any other context the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the text exactly as setTitle does, and changes nothing about alignment.
     */
    public void setTitleCenter(String title) {
        titleView.setText(title);
    }

    public void showBackText() {
        // Only makes the back control visible; nothing in this class hides it again.
        backView.setVisibility(View.VISIBLE);
    }
}
