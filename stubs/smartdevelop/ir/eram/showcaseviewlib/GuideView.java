// Stand-in for smartdevelop.ir.eram.showcaseviewlib.GuideView of the GuideView library
// (ShowCaseView), which no registry serves: only the Builder calls, show() and the dismissal the
// app uses.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A dimmed layer over the activity's content that frames the target view and shows a title and a
 * text next to it, above the target when the target sits in the lower half, below it otherwise.
 * A touch anywhere on the layer removes it and calls the listener with the target.
 */
public class GuideView extends FrameLayout {

    private final View target;
    private final Gravity gravity;
    private final DismissType dismissType;
    private final GuideListener guideListener;
    private final LinearLayout messageView;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private GuideView(Builder builder) {
        super(builder.context);
        target = builder.targetView;
        gravity = builder.gravity;
        dismissType = builder.dismissType;
        guideListener = builder.guideListener;
        setWillNotDraw(false);
        setBackgroundColor(0xB3000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        messageView = new LinearLayout(builder.context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        messageView.setBackgroundColor(Color.WHITE);
        messageView.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(builder.context);
        titleView.setText(builder.title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(builder.titleTextSize);
        TextView contentView = new TextView(builder.context);
        contentView.setText(builder.contentText);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(builder.contentTextSize);
        messageView.addView(titleView);
        messageView.addView(contentView);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Lays the guide over the content of the activity the builder was given.
     */
    public void show() {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        // Added to the activity's content view here; the library instead adds the guide to the
        // window's decor view and fades it in with an alpha animation.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissType == DismissType.anywhere && event.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        dismiss();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        int boxWidth = messageView.getMeasuredWidth();
        int boxHeight = messageView.getMeasuredHeight();
        int targetLeft = targetLeft();
        int targetTop = targetTop();
        int targetRight = targetLeft + target.getWidth();
        int targetBottom = targetTop + target.getHeight();

        int x;
        if (gravity == Gravity.center) {
            x = (targetLeft + targetRight - boxWidth) / 2;
        } else if ((targetLeft + targetRight) / 2 < width / 2) {
            x = targetLeft;
        } else {
            x = targetRight - boxWidth;
        }
        int y = (targetTop + targetBottom) / 2 < height / 2 ? targetBottom : targetTop - boxHeight;
        x = Math.max(0, Math.min(x, width - boxWidth));
        y = Math.max(0, Math.min(y, height - boxHeight));
        messageView.layout(x, y, x + boxWidth, y + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a frame is drawn round the target, which stays under the same dim layer as
        // everything else; the library instead clears the target's shape out of the dimmed
        // background and also draws an indicator line between the target and the message box.
        canvas.drawRect(targetLeft(), targetTop(), targetLeft() + target.getWidth(),
                targetTop() + target.getHeight(), framePaint);
    }

    private int targetLeft() {
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        return targetLocation[0] - ownLocation[0];
    }

    private int targetTop() {
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        return targetLocation[1] - ownLocation[1];
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity = Gravity.auto;
        private DismissType dismissType = DismissType.anywhere;
        private int titleTextSize = 20;
        private int contentTextSize = 14;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
