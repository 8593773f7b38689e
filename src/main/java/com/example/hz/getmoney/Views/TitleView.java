package com.example.hz.getmoney.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A screen's title bar: its title text, styled by the layout. */
public class TitleView extends TextView {

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
