/*
 * Gives each item of a list in a linear layout a gap after it and paints the theme's list divider
 * in that gap. In a vertical list the gap is below the item; in any other orientation it is to the
 * right. `getItemOffsets` sizes the gap, and `onDraw` paints the drawable over it.
 */
package com.cm.hunshijie.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider after each item of a list laid out in the given orientation.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the `listDivider` drawable of the context's theme. The typed array must be
        // recycled after it is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Any orientation value other than `LinearLayoutManager.VERTICAL` is drawn as a
            // horizontal list.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider spans the list's width inside its padding and starts at the child's
                // bottom edge. For example, a child ending at y=100 with a divider 2 px high gets
                // bounds from 100 to 102, which is the gap reserved in `getItemOffsets`.
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mDivider.getIntrinsicHeight());
            } else {
                mDivider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Reserves the divider's own height below each item, so items never overlap the
            // painted line.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
