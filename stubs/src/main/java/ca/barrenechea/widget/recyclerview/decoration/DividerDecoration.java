// Stand-in for header-decor (ca.barrenechea.widget.recyclerview.decoration), a RecyclerView decoration library that no registry serves here.
package ca.barrenechea.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A line of the given height and colour under each item of a vertical list. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + (int) child.getTranslationY();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private float heightDp = 1f;
        private int color = 0xFFDDDDDD;

        public Builder(Context context) {
            this.context = context;
        }

        /** The line's height in dp. */
        public Builder setHeight(float heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = context.getResources().getColor(colorRes, context.getTheme());
            return this;
        }

        public DividerDecoration build() {
            int px = Math.max(1, Math.round(heightDp * context.getResources().getDisplayMetrics().density));
            return new DividerDecoration(px, color);
        }
    }
}
