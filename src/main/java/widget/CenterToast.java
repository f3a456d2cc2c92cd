/*
 * Toast that shows the given text in an inflated custom layout at the center of the screen. The
 * public constructor fixes the duration to LENGTH_SHORT, and setDur changes it afterward and
 * returns the toast for chaining.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.julanling.common.R;

public class CenterToast extends Toast {
	private int duration;
	private String text;
	public CenterToast(Context context, String text) {
		this(context, text, Toast.LENGTH_SHORT);
		
	}
	private CenterToast(Context context, String text,int time) {
		super(context);
		this.text=text;
		this.duration=time;
		// text and duration must be set before init, which reads both.
		init(context);
	}
	private void init(Context context) {
		LayoutInflater inflater=LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.common_center_toast, null);
		// Zero offsets keep the toast exactly centered.
		setGravity(Gravity.CENTER, 0,0);
		TextView tvContent=(TextView) view.findViewById(R.id.tv_content);
		tvContent.setText(text);
		setDur(duration);
		setView(view);
	}
	
	public CenterToast setDur(int duration) {
		setDuration(duration);
		return this;
	}
}
