/*
 * Text view that, when constructed from attributes, loads a bundled font file from assets and
 * applies it as its typeface.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TitleTextView extends AppCompatTextView {
    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // Each instance loads the font file from assets again.
        final Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/AmaticSC-Bold.ttf");
        setTypeface(tf);
    }
}
