package com.bf.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bf.commonlib.util.dialog.BaseDialog;

/** Asks before leaving an unsaved edit: OK leaves, the other button stays. */
public class ExitConfirmDialog extends BaseDialog {

    public interface ConfirmDialogListener {
        void onOk();

        void onQuit();
    }

    private ConfirmDialogListener listen;

    public ExitConfirmDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(activity);
        message.setText("放弃当前编辑并退出？");
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(activity);
        Button quit = new Button(activity);
        quit.setText("取消");
        quit.setOnClickListener(v -> {
            if (listen != null) listen.onQuit();
        });
        Button ok = new Button(activity);
        ok.setText("退出");
        ok.setOnClickListener(v -> {
            if (listen != null) listen.onOk();
        });
        buttons.addView(quit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public ConfirmDialogListener getListen() {
        return listen;
    }

    public void setListen(ConfirmDialogListener listen) {
        this.listen = listen;
    }
}
