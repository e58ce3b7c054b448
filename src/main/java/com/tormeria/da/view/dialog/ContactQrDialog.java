/*
 * Shows a centered dialog with a contact QR code. The constructor sets the layout resource as
 * content, and onStart sizes and centers the window when it is shown.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogContactqrBinding;

/**
 * 通讯录二维码
 */
public class ContactQrDialog extends BaseDialog<DialogContactqrBinding> {

    public ContactQrDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_contactqr);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width comes from the display metrics so the dialog spans the screen; the height
        // already in the window attributes is kept, and the background is transparent.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
