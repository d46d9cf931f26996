/*
 * Draws the 26 letters in equal-height cells and maps touch y positions back to cells. A letter is
 * reported only when the finger enters a new cell; current remembers the last one, and -1 means no
 * finger is down.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排字母索引条：按下或滑过某个字母时通知监听者
 */
public class BladeView extends View {

	public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public interface OnItemClickListener {
		void onItemClick(String s);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnItemClickListener listener;
	private int current = -1;

	public BladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each letter gets height/26. For example, a 520 px view gives 20 px cells, 16 px text,
		// and A's baseline at 16 px.
		float cell = (float) getHeight() / LETTERS.length();
		paint.setTextSize(cell * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The same cell math in reverse: y 130 in a 520 px view gives 6.5, truncated to 6, which
		// is G.
		int index = (int) (event.getY() / getHeight() * LETTERS.length());
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Clearing on lift lets the next press on the same letter report again.
			current = -1;
		} else if (index != current && index >= 0 && index < LETTERS.length()) {
			current = index;
			if (listener != null) {
				listener.onItemClick(LETTERS.substring(index, index + 1));
			}
		}
		// Consuming every event keeps MOVE events arriving after DOWN.
		return true;
	}
}
