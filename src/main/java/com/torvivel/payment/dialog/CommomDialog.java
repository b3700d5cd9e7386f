/*
 * Shows a message with one confirm button in a modal dialog whose layout, views and style all come
 * from resources looked up by name in the host app's package. The constructors store the message
 * and button text. onCreate loads the layout, makes the dialog non-cancelable, sizes its width
 * from ScreenSizeUtils and binds the texts once through initView. Tapping the confirm view calls
 * the optional listener, then dismisses the dialog.
 */
package com.torvivel.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * This is the custom dialog,which display a message and one confirm button.
 *
 **/
public class CommomDialog extends Dialog implements View.OnClickListener {

	private static final String ID_STRING = "id";
	/**
	 * Dialog width as a fraction of screen width; on a 1080-pixel-wide screen, 1080 * 0.85 gives
	 * 918 pixels.
	 */
	private static final float WIDTH_RATE = 0.85f;


	private OnConfirmListener listener;
	private TextView tvMessage;
	private TextView tvConfirm;
	private Context mContext;
	/**
	 * Copied into the view only in initView, so calling setMessage after the dialog is created
	 * does not change the displayed text.
	 */
	private String message;
	private String confirm;

	public CommomDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public CommomDialog(Context context,int themeResId, String msg, String con) {
		super(context,themeResId);
		this.mContext = context;
		this.message = msg;
		this.confirm = con;
	}

	public CommomDialog(Context context, int themeResId, String msg, String con, OnConfirmListener listener) {
		super(context,themeResId);
		this.mContext = context;
		this.message = msg;
		this.confirm = con;
		this.listener = listener;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public OnConfirmListener getOnConfirmListener() {
		return listener;
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolved by name at runtime; the layout must contain TextViews with the ids "message"
		// and "confirm" for initView to find.
		int identifier = mContext.getResources().getIdentifier("kbzsdk_dialog", "layout", mContext.getPackageName());
		this.setContentView(identifier);
		// Together with setCancelable(false), neither the back key nor a tap outside closes the
		// dialog; closing is left to the confirm button.
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int)(ScreenSizeUtils.getInstance(mContext).getScreenWidth() * WIDTH_RATE);
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp); 


		initView();
	}

	private void initView() {
		Resources resources = mContext.getResources();
		int messageId = resources.getIdentifier("message", ID_STRING, mContext.getPackageName());
		int confirmId = resources.getIdentifier("confirm", ID_STRING, mContext.getPackageName());
		tvMessage = (TextView)findViewById(messageId);
		tvConfirm = (TextView)findViewById(confirmId);
		tvConfirm.setOnClickListener(this);
		tvMessage.setText(message);
		tvConfirm.setText(confirm);
	}

	@Override
	public void onClick(View view) {
		// The id is looked up again by name and compared with the clicked view's id, so clicks
		// from any other view are ignored.
		int confirmId = mContext.getResources().getIdentifier("confirm", ID_STRING, mContext.getPackageName());
		if(confirmId == view.getId()){
			if (listener != null) {
				// The listener runs before dismiss; with a null listener, the button only closes
				// the dialog.
				listener.onClick(this);
			}
			this.dismiss();
		}
	}

	public interface OnConfirmListener {
		void onClick(Dialog dialog);
	}
}
