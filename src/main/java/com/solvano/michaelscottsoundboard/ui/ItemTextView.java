/*
 * Text view that, when inflated from layout XML, loads a font file from the app's assets and sets
 * it as its typeface.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ItemTextView extends AppCompatTextView {

    public ItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyFont(context);
    }

    private void applyFont(Context context) {
        // The font is read from assets again for every view that is constructed.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/AmaticSC-Regular.ttf");
        setTypeface(typeface);
    }
}
