/*
 * Draws a list of strings as a vertical wheel with five visible rows, the middle row being the
 * selected one. Dragging changes `offset`, the pixel shift of all rows. Each time the shift passes
 * half a row, `selected` steps by one, `offset` is pulled back by a whole row, and the listener's
 * `selecting` is called. On release the shift goes back to zero and `endSelect` reports the row in
 * the middle. `onDraw` places each row at its distance from `selected` plus the current shift.
 */
package com.cm.hunshijie.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A wheel of texts turned by dragging up and down: the row in the middle is the selected one. The
 * listener hears each row passing the middle while dragging, and the row it settles on at the end.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private ArrayList<String> data = new ArrayList<>();
    private int selected;
    /**
     * Pixels the rows are dragged away from their rest position. Between moves it stays within
     * half a row, except at the first or last row, where the loops stop stepping.
     */
    private float offset;
    private float lastY;
    private final float rowHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnSelectListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Row height and text size are in dp, so density 2 gives rows 72 px high.
        rowHeight = 36 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffcccccc);
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * Resets the drag shift. The index is used as given, with no check against the data size.
     */
    public void setDefault(int index) {
        selected = index;
        offset = 0;
        invalidate();
    }

    /**
     * Index of the selected row, or -1 when there is no data.
     */
    public int getSelected() {
        return data.isEmpty() ? -1 : selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is five rows, 180 px at density 1, and `resolveSize` lets an exact or
        // smaller parent size win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The start point from which the first move's distance is measured.
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down makes `offset` positive.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // dragging down brings the rows above into the middle
                while (offset > rowHeight / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight;
                    notifySelecting();
                }
                // Dragging up by 50 px with 36 px rows gives an offset of -50, which is below -18.
                // `selected` steps forward once and `offset` becomes -14. The size bound stops at
                // the last row.
                while (offset < -rowHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight;
                    notifySelecting();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel snaps to the row in the middle; there is no fling or animation.
                offset = 0;
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.endSelect(selected, data.get(selected));
                }
                break;
        }
        // Always consumes the event, so the moves and the release of a drag reach this view.
        return true;
    }

    private void notifySelecting() {
        if (listener != null) {
            listener.selecting(selected, data.get(selected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The two lines mark the middle row's band, half a row above and below the centre.
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - rowHeight / 2, getWidth(), middle - rowHeight / 2, linePaint);
        canvas.drawLine(0, middle + rowHeight / 2, getWidth(), middle + rowHeight / 2, linePaint);
        // The offset from a row's centre to the text baseline that centres the glyphs vertically
        // on `y`.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            // The selected row sits at the middle; row `i` is `i - selected` rows away, shifted by
            // the drag.
            float y = middle + (i - selected) * rowHeight + offset;
            // Only rows within one row of the view's edges are drawn, so long lists cost little
            // per frame.
            if (y > -rowHeight && y < getHeight() + rowHeight) {
                textPaint.setColor(i == selected ? 0xff333333 : 0xffaaaaaa);
                canvas.drawText(data.get(i), getWidth() / 2f, y + baseline, textPaint);
            }
        }
    }

    public interface OnSelectListener {

        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
