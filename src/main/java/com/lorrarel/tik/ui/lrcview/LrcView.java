/*
 * Draws lyrics directly onto a canvas: the current row is centred just above the vertical middle
 * in the highlight colour, and the neighbouring rows are stacked above and below it in the normal
 * colour until they leave the view. setLrc replaces the lines and resets the current row to 0;
 * setHignlightRow moves the current row; both call invalidate so that onDraw repaints. Font size,
 * padding and colours are plain fields that onDraw reads on each pass, so changing them takes
 * effect on the next redraw.
 */
package com.lorrarel.tik.ui.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class LrcView extends View implements LrcDisplay {
	private LrcListener listener;
	private List<LrcLine> lrcLines;
	private int highlightRowIndex = 10;
	private int currentRow = 0;
	private int rowSize = 15;
	private int highlightRowColor = Color.YELLOW;
	private int normalRowColor = Color.WHITE;
	private int accentColor = Color.CYAN;
	private int secondaryColor = Color.CYAN;
	private int minRowSize = 13;
	private int maxRowSize = 18;
	/**
	 * Used both as the text size and, together with paddingY, as the vertical step between rows.
	 */
	private int fontSize = 80;
	private int minFontSize = 15;
	private int maxFontSize = 35;
	private int paddingY = 30;
	private int touchOffsetX = 0, touchOffsetY = 0;
	private String loadingTipText = null;

	private int activePointerId = -1;
	private PointF firstPoint = new PointF();
	private PointF secondPoint = new PointF();
	private boolean zooming = false;

	public LrcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// paint is already built here, because field initializers run before the constructor body
		// even though the declaration comes later in the class.
		paint.setTextSize(fontSize);
	}

	public void setListener(LrcListener listener) {
		this.listener = listener;
	}

	public void setLoadingTipText(String text) {
		loadingTipText = text;
	}

	public void setLrcFontSize(int size) {
		// Only stores the size, with no invalidate; onDraw applies it to paint on the next redraw.
		fontSize = size;
	};

	private void setNewFontSize(int offset) {

		fontSize += offset;
		rowSize += offset;

		fontSize = Math.max(fontSize, minFontSize);
		fontSize = Math.min(fontSize, maxFontSize);
		rowSize = Math.max(rowSize, minRowSize);
		rowSize = Math.min(rowSize, maxRowSize);
	}

	public void setPaddingY(int px) {
		paddingY = px;
	}

	private void setTwoPointerLocation(MotionEvent event) {

		firstPoint.x = event.getX(0);
		firstPoint.y = event.getY(0);
		secondPoint.x = event.getX(1);
		secondPoint.y = event.getY(1);
	}

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	@Override
	protected void onDraw(Canvas canvas) {
		int canvasHeight = this.getHeight();
		int canvasWidth = this.getWidth();
		List<LrcLine> lines = lrcLines;

		// With no lines, only the loading tip is drawn, and only when one was set.
		if (lines == null || lines.size() == 0) {
			if (loadingTipText != null) {
				paint.setColor(highlightRowColor);
				paint.setTextSize(fontSize);
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(loadingTipText, canvasWidth / 2, canvasHeight
						/ 2 - fontSize, paint);
			}
		} else {

			int xDraw = canvasWidth / 2;
			// The baseline of the current row sits one font size above the middle, for example
			// 1000 - 80 = 420 with a 1000 px height and the default size of 80.
			int yDraw = canvasHeight / 2 - fontSize;

			String text = lrcLines.get(currentRow).text;
			paint.setColor(highlightRowColor);
			paint.setTextSize(fontSize);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(text, xDraw, yDraw, paint);

			// Rows above the highlighted one, until the top edge is passed
			int draw = yDraw;
			paint.setColor(normalRowColor);
			paint.setTextSize(fontSize);
			paint.setTextAlign(Paint.Align.CENTER);
			// Each step moves up by paddingY + fontSize; with defaults the baselines go 310, 200,
			// 90, -20, and the next one at -130 stops the loop because it is not above -fontSize.
			for (int i = currentRow - 1; (draw -= (paddingY + fontSize)) > -fontSize
					&& i >= 0; i--) {
				text = lrcLines.get(i).text;
				canvas.drawText(text, xDraw, draw, paint);
			}
			// Rows below the highlighted one, until the bottom edge is reached
			draw = yDraw;
			// Moving down from 420 by 110 gives 530 through 970; the next value, 1080, reaches the
			// 1000 px height and stops the loop.
			for (int i = currentRow + 1; (draw += (paddingY + fontSize)) < canvasHeight
					&& i < lrcLines.size(); i++) {
				text = lrcLines.get(i).text;
				canvas.drawText(text, xDraw, draw, paint);
			}
		}
	}

	public void setHignlightRow(int index) {
		// index must lie within the current lines, since onDraw reads that row directly whenever
		// the list is non-empty.
		currentRow = index;
		invalidate();
	}

	public void setHignlightRowColor(int color) {
		highlightRowColor = color;
	}

	public void setLrc(List<LrcLine> newLrcLines) {
		lrcLines = newLrcLines;
		// The row is reset so that an index from the previous list is not used against the new
		// one.
		currentRow = 0;
		invalidate();
	}

	public void setNormalRowColor(int color) {
		normalRowColor = color;
	}

}
