/*
 * Custom view that draws one month as a grid of seven columns and as many rows as the month needs,
 * showing spill-over days of neighbouring months in a separate text color, and lets the user pick
 * a day by tapping. fillDate rebuilds Row and Cell objects from the shown month, the marked-date
 * list and the selected date string; onMeasure sizes cells from the view width; onDraw has each
 * cell paint its circles and number, then draws grid lines. Taps, month changes and setDate all
 * rebuild the cells and redraw.
 */
package com.cm.hunshijie.business.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历customView
 * 
 */
public class CalendarView extends View {

	private OnCellClickListener mCellClickListener;
	private Cell mClickCell;
	private float mDownX;
	private float mDownY;
	/**
	 * 日历 组件宽度
	 */
	private int mCellWidth;
	/**
	 * 日历 组件高度
	 */
	private int mCellHeight;
	/**
	 * 绘制日历件的画笔
	 */
	private Paint mCirclePaint;
	/**
	 * 绘制文本的画笔
	 */
	private Paint mTextPaint;
	/**
	 * 绘制分割线的画笔
	 */
	private Paint mLinePaint;
	private int COLOR_ANOTHER_MONTH = 0xffe8e8e8;
	private int COLOR_CURRENT_MONTH = 0xff666666;
	private int COLOR_LINE = 0xffe9e9e9;
	/**
	 * Allocated once with six slots and reused; TOTAL_ROW may shrink below six, so slots past it
	 * can keep stale rows that drawing and hit-testing ignore.
	 */
	private Row[] rows;
	/**
	 * 列数
	 */
	private int TOTAL_COL = 7;
	/**
	 * 行数
	 */
	private int TOTAL_ROW = 6;
	private CustomDate mCustomDate;
	private int smallRadius;

	/**
	 * 被选中日期
	 */
	private String selectDateString = "";
	/**
	 * cell的类型
	 */
	private static final int STATE_SELECT = 0;// 被选中
	private static final int STATE_TODAY = 1;// TODAY
	private static final int STATE_BADGE = 4;// 本月日期，且在日期列表中
	private static final int STATE_NONE = 5;

	/**
	 * 需要显示的日期数据
	 */
	private List<String> dateList;

	/**
	 * Maximum finger travel in pixels between down and up for a touch to count as a tap.
	 */
	private int touchSlop;

	public CalendarView(Context context) {
		super(context);
		init(context);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CalendarView(Context context, OnCellClickListener listener) {
		super(context);
		mCellClickListener = listener;
		// Runs after the listener is stored, so changeDate fires for the initial month during
		// construction; the other constructors have no listener at that point.
		init(context); // initialization
	}

	private void init(Context context) {
		mCustomDate = new CustomDate();
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(COLOR_CURRENT_MONTH);
		mLinePaint.setColor(COLOR_LINE);
		rows = new Row[TOTAL_ROW];

		smallRadius = dp2px(4);

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		dateList = new ArrayList<String>();

		fillDate();

	}

	/**
	 * 填充cell
	 */
	private void fillDate() {

		/**
		 * 一号从星期几开始
		 */
		int monthDay = DateUtils.getWeekDayFromDate(mCustomDate.year,
				mCustomDate.month);
		/**
		 * 得到这个月多少天的下标 应该是30，31，29，28
		 */
		int currentMonthDays = DateUtils.getMonthDays(mCustomDate.year,
				mCustomDate.month);

		// Fires on every rebuild, including after each tap, not only when the month changes.
		if (mCellClickListener != null) {
			// 通知当前显示的月份
			mCellClickListener.changeDate(mCustomDate);
		}

		/**
		 * 获取正确应该显示的行数值
		 */
		int temp = monthDay + (currentMonthDays - 1);
		// temp is the 1-based cell index of the month's last day, and rows are temp divided by
		// seven rounded up: day one in cell 6 of a 31-day month gives 36, so 6 rows; day one in
		// cell 1 of a 28-day month gives 28, so 4 rows.
		if (temp % TOTAL_COL == 0) {
			TOTAL_ROW = temp / TOTAL_COL;
		} else {
			TOTAL_ROW = temp / TOTAL_COL + 1;
		}
		/**
		 * 开始日期
		 */
		int day = 1;
		for (int i = 0; i < TOTAL_ROW; i++) {
			rows[i] = new Row(i);
			for (int j = 0; j < TOTAL_COL; j++) {
				// day equals this cell's 1-based index, so the offset is 1 at cell monthDay and
				// falls to 0 and below for leading cells of the previous month.
				CustomDate dayCD = CustomDate.modifiDayForObject(mCustomDate,
						day - monthDay + 1);
				day++;
				int tdCount = TOTAL_COL * i + j + 1;
				// Only cells from day one to the last day count as this month; the rest get
				// isCurrentMonth false and STATE_NONE, so they are never marked or selected.
				if (tdCount >= monthDay
						&& tdCount < monthDay + currentMonthDays) {
					/**
					 * state表示当前cell的样子
					 */
					if (DateUtils.isToday(dayCD)) {
						/**
						 * 新建今天在日历上的cell
						 */
						rows[i].cells[j] = new Cell(i, j, dayCD, true, STATE_TODAY);
						if (mCellClickListener != null) {

							mCellClickListener.changeDate(dayCD);

						}
					}
					/**
					 * 不是今天，在对应日期显示角标
					 */
					else {
						// Marks match on CustomDate.toString, so dateList entries must use exactly
						// that format.
						if (dateList.contains(dayCD.toString())) {// 该日期在列表里
																	// 应该显示一个角标
							rows[i].cells[j] = new Cell(i, j, dayCD, true,
									STATE_BADGE);
						} else {
							rows[i].cells[j] = new Cell(i, j, dayCD, true,
									STATE_NONE);
						}
					}
					/**
					 * 设置好cell的样式（当前月份，无状态） 若有被选中的日期，则更改日期样式
					 */
					if (selectDateString.equals(dayCD.toString())) {
						// The selection check runs after the state was chosen, so selection
						// overrides both today and marker styling.
						if (rows[i].cells[j] != null) {
							// 修改该cell为SELECTED状态
							rows[i].cells[j].setState(STATE_SELECT);
						}

					}
				}
				else
				{
					rows[i].cells[j] =new Cell(i, j, dayCD, false, STATE_NONE);
					
				}
			}
		}
	}

	// 绘制组件的宽高
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		/**
		 * width  cellwidth 1.0 = 1.2 cellheight
		 */
		mCellWidth = width / TOTAL_COL;
		// Cells are 1.2 times wider than tall: a 700px width gives 100px cells 83px high, text
		// size 25px, and for 6 rows a measured height of 498px plus bottom padding.
		mCellHeight = (int) (mCellWidth * 1.0 / 1.2);
		mTextPaint.setTextSize(mCellWidth / 4);
		int pd = this.getPaddingBottom();
		setMeasuredDimension(width, mCellHeight * TOTAL_ROW + pd);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float disX = event.getX() - mDownX;
			float disY = event.getY() - mDownY;
			// Counts as a tap only when the finger moved less than touchSlop on both axes; the
			// cell comes from the down position, e.g. x=250 with 100px cells is column 2.
			if (Math.abs(disX) < touchSlop && Math.abs(disY) < touchSlop) {
				int col = (int) (mDownX / mCellWidth);
				int row = (int) (mDownY / mCellHeight);
				measureClickCell(col, row);
			}
			break;
		}
		// Returning true for every event keeps the up event arriving after the down.
		return true;
	}

	/**
	 * 选中被点击位置对应的cell
	 * 
	 * @param col
	 * @param row
	 */
	private void measureClickCell(int col, int row) {
		// Rejects taps beyond the seventh column or below the last used row, where slots may hold
		// stale rows.
		if (col >= TOTAL_COL || row >= TOTAL_ROW)
			return;
		if (rows[row] != null && rows[row].cells[col] != null) {

			CustomDate date = rows[row].cells[col].date;
			/**
			 * 获得被选中的日期
			 */
			selectDateString = date.toString();
			// Rebuilding applies the new selection; a tapped neighbouring-month day is still
			// reported to clickDate but gets no highlight, since only current-month cells take the
			// selected state.
			fillDate();
			invalidate();
			if (mCellClickListener != null) {
				mCellClickListener.clickDate(date);
			}
		}
	}

	/**
	 * 获取当前日期
	 * 
	 * @return
	 */
	public String getDate() {
		return mCustomDate.toString();
	}


	/**
	 * 更新日期时的接口
	 */
	public interface OnCellClickListener {

		void clickDate(CustomDate date);// 回调点击的日期

		void changeDate(CustomDate date);// 回调改变的日期

	}

	

	public void setDate(List<String> list) {
		// The list is kept by reference and must not be null, since fillDate calls contains on it.
		dateList = list;
		update();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < TOTAL_ROW; i++) {
			if (rows[i] != null)
				rows[i].draw(canvas);
		}
		// Four floats per line: one horizontal line under each row at y=(k+1)*cellHeight across
		// the full width, with none along the top.
		float[] lines_hline = new float[TOTAL_ROW * 4];
		for (int i = 0; i < lines_hline.length; i++) {
			if (i % 4 == 0)
				lines_hline[i] = 0;
			if (i % 4 == 1)
				lines_hline[i] = (i / 4 + 1) * mCellHeight;
			if (i % 4 == 2)
				lines_hline[i] = getWidth();
			if (i % 4 == 3)
				lines_hline[i] = (i / 4 + 1) * mCellHeight;
		}

		// 只绘制列之间的6条竖线
		float[] lines_vline = new float[24];
		// 24 floats give 6 vertical lines at x=cellWidth through 6*cellWidth, spanning only the
		// used rows; the outer edges get none.
		for (int i = 0; i < lines_vline.length; i++) {
			if (i % 4 == 0)
				lines_vline[i] = (i / 4 + 1) * mCellWidth;
			if (i % 4 == 1)
				lines_vline[i] = 0;
			if (i % 4 == 2)
				lines_vline[i] = (i / 4 + 1) * mCellWidth;
			if (i % 4 == 3)
				lines_vline[i] = mCellHeight * TOTAL_ROW;
		}

		canvas.drawLines(lines_hline, mLinePaint);
		canvas.drawLines(lines_vline, mLinePaint);

	}

	class Row {
		public Cell[] cells = new Cell[TOTAL_COL];
		int j;

		public Row(int j) {
			this.j = j;
		}

		public void draw(Canvas canvas) {
			for (int i = 0; i < cells.length; i++) {
				if (cells[i] != null)
					cells[i].draw(canvas);
			}
		}
	}

	class Cell {
		int i;
		int j;

		public Cell(int i, int j, CustomDate date, boolean isCurrentMonth,
				int state) {
			this.i = i;
			this.j = j;
			this.date = date;

			this.isCurrentMonth = isCurrentMonth;
			this.state = state;
		}

		CustomDate date;

		int state;
		/**
		 * 日期是否为本月
		 */
		boolean isCurrentMonth;

		public void setState(int state) {
			this.state = state;
		}

		public void draw(Canvas canvas) {

			switch (state) {
			case STATE_TODAY:

				// mCirclePaint is shared by all cells, so each branch sets its color before
				// drawing.
				mCirclePaint.setColor(0xfff9dbac);
				/**
				 * 绘制today的背景
				 */
				canvas.drawCircle((float) ((j + 0.5) * mCellWidth),
						(float) ((i + 0.5) * mCellHeight), mCellWidth / 4,
						mCirclePaint);
				break;
			case STATE_SELECT:

				mCirclePaint.setColor(0xffff70a7);

				// The main circle has radius cellWidth/4 around the cell center; the dot of
				// smallRadius sits cellWidth/4 right of and above that center.
				canvas.drawCircle((float) ((j + 0.5) * mCellWidth),
						(float) ((i + 0.5) * mCellHeight), mCellWidth / 4,
						mCirclePaint);

				/**
				 * 绘制选中的日期的背景
				 */
				canvas.drawCircle((float) ((j + 0.5) * mCellWidth + mCellWidth
						/ 4), (float) ((i + 0.5) * mCellHeight - mCellWidth / 4),
						smallRadius, mCirclePaint);

				break;
			case STATE_BADGE:

				// 角标和背景
				mCirclePaint.setColor(0xff8a93fd);
				canvas.drawCircle((float) ((j + 0.5) * mCellWidth),
						(float) ((i + 0.5) * mCellHeight), mCellWidth / 4,
						mCirclePaint);

				canvas.drawCircle((float) ((j + 0.5) * mCellWidth + mCellWidth
						/ 4), (float) ((i + 0.5) * mCellHeight - mCellWidth / 4),
						smallRadius, mCirclePaint);
				break;
			case STATE_NONE:
				break;
			}

			String content = String.valueOf(date.day);

			if (isCurrentMonth) {
				// 绘制本月日期的前景色
				mTextPaint.setColor(COLOR_CURRENT_MONTH);
			} else {
				// 绘制不属于本月日期的前景色
				mTextPaint.setColor(COLOR_ANOTHER_MONTH);

			}

			// Text is centered horizontally by its measured width; the baseline sits at 70% of the
			// cell height, raised by half the first character's width.
			canvas.drawText(content, (float) ((j + 0.5) * mCellWidth - mTextPaint.measureText(content) / 2),

			(float) ((i + 0.7) * mCellHeight - mTextPaint.measureText(content,0, 1) / 2),mTextPaint); // 绘制日期

		}

	}

	public void leftSlide() {

		// Wraps January back to December of the previous year; the selection is cleared because it
		// belonged to the old month.
		if (mCustomDate.month == 1) {
			mCustomDate.month = 12;
			mCustomDate.year--;
		} else {
			mCustomDate.month--;
		}
		selectDateString = "";
		update();
	}

	public void rightSlide() {
		System.out.println("right1," + mCustomDate.year + ","
				+ mCustomDate.month);
		if (mCustomDate.month == 12) {
			mCustomDate.month = 1;
			mCustomDate.year++;
		} else {
			mCustomDate.month++;
		}

		selectDateString = "";
		update();

	}

	public void update() {
		fillDate();
		// Needed because the new month may need a different row count and so a different measured
		// height.
		requestLayout();
		invalidate();
	}

	private int dp2px(int dip) {
		// Converts density-independent pixels for this display: 4dp is 8px at density 2.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, getContext().getResources().getDisplayMetrics());
	}

}
