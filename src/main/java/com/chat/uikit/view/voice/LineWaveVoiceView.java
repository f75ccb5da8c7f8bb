package com.chat.uikit.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wave bars shown while a voice message records: the recorder's level goes in at the front of {@link #waveList}
 * (under {@link #lock}) and the view redraws. {@link #b()} stops it.
 */
public class LineWaveVoiceView extends View {
    private static final int BAR_COUNT = 20;
    public final Object lock = new Object();
    public final List<Integer> waveList = new ArrayList<>();
    public boolean isActive;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF1E88E5"));
        reset();
    }

    private void reset() {
        synchronized (lock) {
            waveList.clear();
            for (int i = 0; i < BAR_COUNT; i++) {
                waveList.add(2);
            }
        }
    }

    /** Starts showing the levels. */
    public void a() {
        reset();
        isActive = true;
        invalidate();
    }

    /** Stops and clears the bars. */
    public void b() {
        isActive = false;
        reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Integer> bars;
        synchronized (lock) {
            bars = new ArrayList<>(waveList);
        }
        if (bars.isEmpty()) {
            return;
        }
        float step = getWidth() / (float) bars.size();
        float mid = getHeight() / 2f;
        float unit = getResources().getDisplayMetrics().density * 2;
        paint.setStrokeWidth(step / 2);
        for (int i = 0; i < bars.size(); i++) {
            float x = step * i + step / 2;
            float h = bars.get(i) * unit;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
    }
}
